/*
 * Computes four counts over store.notes and draws them as equal-width tiles in one row, each a
 * large accent-coloured number above a small label. The counts are recomputed from the whole list
 * on every recomposition, with nothing remembered.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Item lambda in LogScreen (MainActivity.kt) showing a row of note statistics. */
internal class LogScreenStatsItem(
    private val store: Store,
    private val pal: Pal,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Counts distinct d values, not notes: three notes whose d values are A, A, B give 2.
        val days = store.notes.map { it.d }
            .distinct().size
        // Matching on t is exact and case-sensitive, so a t of "Idea" is not counted, and notes
        // with any other t appear in none of these counts.
        val ideas = store.notes.count { it.t == "idea" }
        val wins = store.notes.count { it.t == "win" }
        val done = store.notes.count { it.t == "todo" && it.done }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on each column splits the row width evenly among the four tiles, after
            // the 8dp gaps.
            listOf(
                "Days" to days,
                "Ideas" to ideas,
                "Wins" to wins,
                "Done" to done,
            ).forEach { (label, count) ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .background(pal.tint)
                        .padding(vertical = 12.dp),
                ) {
                    Text(
                        "$count",
                        color = pal.accent,
                        fontFamily = serif,
                        fontSize = 26.sp
                    )
                    Text(label, color = pal.soft, fontSize = 12.sp)
                }
            }
        }
    }
}
