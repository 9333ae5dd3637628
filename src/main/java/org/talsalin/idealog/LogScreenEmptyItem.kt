/*
 * Renders one placeholder line for the lazy list, picking its wording from the shared search
 * query.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

/** Item lambda in LogScreen (MainActivity.kt) shown when no notes are listed. */
internal class LogScreenEmptyItem(
    private val pal: Pal,
    private val query: MutableState<String>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A query of only whitespace counts as blank and gets the empty-log message; any other
        // text gets the no-match message.
        Text(
            text = if (query.value.isBlank()) "Your days will show up here." else "No notes match that search.",
            color = pal.soft,
            fontSize = 15.sp,
        )
    }
}
