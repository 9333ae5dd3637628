/*
 * Wraps the CSV preview in a Card so it can sit as an item in a lazy list.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ExportCsvPreviewItem(rows: List<Note>, pal: Pal, csv: String) {
    Card { ExportCsvPreviewContent(rows, pal, csv) }
}
