/*
 * Puts the export filter controls in a Card as a lazy list item, passing on the caller's shared
 * range and types states.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LazyItemScope.ExportFilterItem(
    pal: Pal,
    range: MutableState<String>,
    types: MutableState<Set<String>>,
) {
    Card { ExportFilterContent(pal, range, types) }
}
