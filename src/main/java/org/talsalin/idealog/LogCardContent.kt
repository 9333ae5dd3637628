package org.talsalin.idealog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class LogCardContent(
    private val d: String,
    private val ns: List<Note>,
    private val td: List<Note>,
    private val p: Pal,
    private val query: MutableState<String>,
    private val onOpen: (String) -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The title's weight of 1f takes all leftover width, which pushes the done count to the
        // row's right end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                nice(d),
                modifier = Modifier.weight(1f),
                color = p.ink,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Counts the td entries whose done flag is set, so two done out of five reads "2 of 5
            // done"; the count is skipped when td is empty.
            if (td.isNotEmpty()) {
                Text(
                    "${td.count { it.done }} of ${td.size} done",
                    color = p.soft,
                    fontSize = 13.sp
                )
            }
        }
        ns.filter { it.t != "todo" }.take(4).forEach { n ->
            Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.Top) {
                // The fixed 64dp label column lines the note texts up; TYPE_ONE must hold a label
                // for every shown type, since !! throws on a missing one.
                Text(
                    TYPE_ONE[n.t]!!,
                    modifier = Modifier.width(64.dp),
                    color = p.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(n.x, color = p.ink, fontSize = 15.sp)
            }
        }
        // To-do entries are only listed while a search query is active
        if (query.value.isNotBlank()) {
            ns.filter { it.t == "todo" }.take(3).forEach { n ->
                Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.Top) {
                    Text(
                        "To do",
                        modifier = Modifier.width(64.dp),
                        color = p.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(n.x, color = p.ink, fontSize = 15.sp)
                }
            }
        }
        // clip comes before clickable so the press ripple keeps the rounded corners, and the
        // vertical padding after clickable lies inside the touch area.
        Text(
            "Open this day",
            modifier = Modifier
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = LogScreenOpenNote(onOpen, d))
                .padding(vertical = 8.dp),
            color = p.accent,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

}
