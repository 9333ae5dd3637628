/*
 * Draws one row of a lazy list for the note at a given index, switching between a display mode and
 * an inline edit mode. The row picks its mode by comparing the note's id with the shared
 * editingId. Tapping the title or the edit icon copies note.x into draft, then sets editingId. The
 * Done key or the save icon passes draft to store.edit and clears editingId, while the close icon
 * clears it without saving. Toggling and deleting go straight to store and leave the shared state
 * untouched.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws one note row per call. All rows share editingId and draft, so at most one
 * note (the one whose id editingId holds) is in edit mode, and all rows share a single
 * draft.
 */
class TodayItemContent(
    val items: List<Note>,
    val p: Pal,
    val store: Store,
    val editingId: MutableState<Long?>,
    val draft: MutableState<String>,
    val day: String
) {
    /**
     * i must be a valid index into items, since items[i] throws for any other value.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val note = items[i]
        // Setting editingId to another note's id closes this row's editor without saving,
        // and that row then reseeds the shared draft.
        val editing = editingId.value == note.id
        // The same 14dp rounded shape is used for the clip and the border, so the card's
        // background and outline share one edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(p.card)
                .border(1.dp, p.line, RoundedCornerShape(14.dp))
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (note.t == "todo") {
                // Clickable check circle (44dp target)
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .clickable(onClick = { store.toggle(note) })
                        .semantics {
                            // The visible check icon has no description, so this label and the
                            // selected state carry the note's text and done status for screen
                            // readers.
                            contentDescription = note.x
                            selected = note.done
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // A done note shows a circle filled and bordered in p.accent, and an open note
                    // shows a transparent circle with a p.soft border.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(if (note.done) p.accent else Color.Transparent)
                            .border(2.dp, if (note.done) p.accent else p.soft, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        if (note.done) Icon(
                            Icons.Filled.Check,
                            null,
                            Modifier.size(16.dp),
                            tint = p.onAccent
                        )
                    }
                }
            } else {
                // 16dp of padding on each side plus the 8dp dot gives 40dp of width, close to the
                // 44dp check target, so titles line up across both kinds of row.
                Box(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(p.accent)
                )
            }
            if (editing) {
                // The requester lives inside the editing branch, so it is created when the row
                // enters edit mode and dropped when it leaves.
                val focusRequester = remember { FocusRequester() }
                // The effect runs after composition, once the focusRequester modifier is attached,
                // and keying on note.id keeps it from firing again on each keystroke's
                // recomposition.
                LaunchedEffect(note.id) { focusRequester.requestFocus() }
                // weight(1f) gives the field all the width left after the leading marker and the
                // two icons.
                Box(Modifier.weight(1f).padding(vertical = 8.dp)) {
                    // Each keystroke goes only into draft, and store is untouched until the user
                    // saves.
                    BasicTextField(
                        value = draft.value,
                        onValueChange = { draft.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .semantics { contentDescription = "Edit note" },
                        textStyle = TextStyle(color = p.ink, fontSize = 16.sp),
                        cursorBrush = SolidColor(p.accent),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                store.edit(note, draft.value)
                                editingId.value = null
                            }
                        )
                    )
                }
                // Saving works the same way as the Done key, and store.edit reads draft before
                // editingId is cleared.
                RoundIcon(
                    Icons.Filled.Check, "Save changes",
                    onClick = {
                        store.edit(note, draft.value)
                        editingId.value = null
                    }
                )
                // Cancelling leaves the edited text in draft, and it is discarded because the next
                // edit start copies note.x into draft again.
                RoundIcon(
                    Icons.Filled.Close, "Cancel editing",
                    onClick = { editingId.value = null }
                )
            } else {
                // Title area: tap to start editing (long text wraps, nothing hidden)
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(onClick = {
                            draft.value = note.x
                            editingId.value = note.id
                        })
                        .semantics { contentDescription = note.x }
                        .padding(vertical = 8.dp)
                ) {
                    // Done notes are drawn in p.soft with a strike-through.
                    Text(
                        note.x, color = if (note.done) p.soft else p.ink,
                        fontSize = 16.sp,
                        textDecoration = if (note.done) TextDecoration.LineThrough else null
                    )
                    // The extra line appears only when note.d differs from day, and it shows
                    // note.d after passing it through nice.
                    if (note.d != day) {
                        Text(
                            "from ${nice(note.d)}",
                            color = p.soft,
                            fontSize = 12.sp
                        )
                    }
                }
                // Like the title tap, this sets draft before editingId, so the field opens with
                // this note's text and not text left over from another note.
                RoundIcon(
                    Icons.Filled.Edit, "Edit: ${note.x}",
                    onClick = {
                        draft.value = note.x
                        editingId.value = note.id
                    }
                )
                // Deleting calls store.delete at once, and putting note.x in the label tells the
                // delete buttons of different rows apart.
                RoundIcon(
                    Icons.Filled.Close, "Delete: ${note.x}",
                    onClick = { store.delete(note) }
                )
            }
        }
    }
}
