/*
 * Draws the "Export" heading as a lazy list item, in the palette's accent colour and serif font.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class ExportTitle(private val p: Pal) {
    @Composable fun LazyItemScope.Title() {
        Text("Export", color = p.accent, fontSize = 34.sp, fontFamily = serif)
    }
}
