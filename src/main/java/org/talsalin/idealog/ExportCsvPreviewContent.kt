/*
 * Shows how many notes a CSV export will hold and a monospaced preview of the start of the
 * generated CSV text. The count comes from rows, while the preview is cut from the csv string
 * itself.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.ExportCsvPreviewContent(rows: List<Note>, pal: Pal, csv: String) {
    Text(
        "${rows.size} ${if (rows.size == 1) "row" else "rows"}, " +
                "one per note.", color = pal.soft, fontSize = 14.sp)
    Spacer(Modifier.height(8.dp))
    // Trailing whitespace is dropped first so a final CRLF does not leave an empty last element.
    // Lines are split only on "\r\n", so the csv text must use CRLF line endings.
    val lines = csv.trimEnd().split("\r\n")
    // Shows at most 9 lines. For example, a 13-line csv shows its first 9 lines followed by "...".
    Text(lines.take(9).joinToString("\n") +
            if (lines.size > 9) "\n..." else "",
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
            .background(pal.bg).padding(10.dp),
        color = pal.ink, fontSize = 12.sp, fontFamily = FontFamily.Monospace,
        lineHeight = 17.sp)
}
