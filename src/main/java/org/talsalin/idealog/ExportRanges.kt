/*
 * Draws three export range chips in a flow row. Tapping one stores its key in the shared range
 * state.
 */
package org.talsalin.idealog

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ExportRanges(private val range: MutableState<String>) {
    @Composable fun FlowRowScope.Ranges() {
        // Only keys are stored. A chip is selected when its key equals the current state value.
        listOf("week" to "Last 7 days", "month" to "This month", "all" to "All time").forEach { (k, l) ->
            Chip(l, range.value == k) { range.value = k }
        }
    }
}

/** The range chips that ExportRanges draws. */
@Composable
fun FlowRowScope.ExportRangeChips(range: MutableState<String>) = with(ExportRanges(range)) { Ranges() }
