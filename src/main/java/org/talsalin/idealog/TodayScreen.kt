/*
 * Shows one day's notes of one type and lets the user step between days, switch type and add
 * notes. The day and type come from the caller along with callbacks to change them, so each change
 * recomposes with a fresh filter. The new-note text, the id being edited and its draft are
 * remembered here and handed to every row. Rows get the store through TodayItemContent, so ticks,
 * edits and deletes act on it directly.
 */
package org.talsalin.idealog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

/** One day's notes of one type: write new ones, then tick, edit or delete them. */
@Composable
fun TodayScreen(
    store: Store,
    day: String,
    onDayChange: (String) -> Unit,
    type: String,
    onTypeChange: (String) -> Unit,
) {
    val p = LocalPal.current
    val text = remember { mutableStateOf("") }
    // This is a single nullable id, so at most one note can be named as being edited at a time.
    // draft holds that note's text in progress.
    val editingId = remember { mutableStateOf<Long?>(null) }
    val draft = remember { mutableStateOf("") }
    // The to-dos of a day also hold the earlier days' to-dos that are not done yet.
    val items = store.notes.filter { it.t == type && (it.d == day || type == "todo" && !it.done && it.d < day) }
    ScreenList {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RoundIcon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Previous day") {
                    // day must be an ISO date string, or parse throws. LocalDate handles month and
                    // year ends, so stepping back from the first of a month lands on the last day
                    // of the month before.
                    onDayChange(LocalDate.parse(day).minusDays(1).toString())
                }
                Text(nice(day), Modifier.weight(1f), color = p.accent, fontSize = 30.sp, fontFamily = serif,
                    textAlign = TextAlign.Center)
                RoundIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Next day") {
                    onDayChange(LocalDate.parse(day).plusDays(1).toString())
                }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // TYPE_NAME must hold every entry of TYPES, or the !! throws when the chips are
                // drawn. The same holds for TYPE_HINT and TYPE_TIP below.
                TYPES.forEach { t -> Chip(TYPE_NAME[t]!!, t == type) { onTypeChange(t) } }
            }
        }
        item {
            Card {
                Box {
                    // BasicTextField has no placeholder, so the hint is drawn beneath it in the
                    // same Box and disappears once any character is typed.
                    if (text.value.isEmpty()) Text(TYPE_HINT[type]!!, color = p.soft, fontSize = 16.sp)
                    BasicTextField(text.value, { text.value = it },
                        Modifier.fillMaxWidth().semantics { contentDescription = "New note" },
                        textStyle = TextStyle(color = p.ink, fontSize = 16.sp), cursorBrush = SolidColor(p.accent))
                }
                Spacer(Modifier.height(14.dp))
                Big("Add", primary = true) {
                    // Whitespace-only text is ignored and left in the field. Any other text is
                    // stored as typed, untrimmed, and the field is cleared.
                    if (text.value.isNotBlank()) {
                        store.add(day, type, text.value)
                        text.value = ""
                    }
                }
                Text(TYPE_TIP[type]!!, Modifier.padding(top = 10.dp), color = p.soft, fontSize = 13.sp)
            }
        }
        // The key lambda reads the note id, so a row keeps its state when notes before it are
        // added or removed. The content type is the note type, so rows of the same type can be
        // reused for each other.
        items(items.size, key = ItemKeyLambda({ (it as Note).id }, items),
            contentType = ItemContentTypeLambda({ (it as Note).t }, items)) { i ->
            TodayItemContent(items, p, store, editingId, draft, day)(this, i)
        }
    }
}
