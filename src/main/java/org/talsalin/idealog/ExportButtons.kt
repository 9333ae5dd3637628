/*
 * Renders a column of three export actions over one CSV string fixed at construction: saving
 * through a launcher the caller registered, sending the text to a share chooser, and copying it to
 * the clipboard. Each is enabled only while rows is non-empty.
 */
package org.talsalin.idealog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The three ways to get the CSV export out: file, share sheet, copy.
 *  Each is disabled while there are no rows. */
class ExportButtons(
    private val rows: List<Note>,
    private val save: ManagedActivityResultLauncher<String, Uri?>,
    private val csv: String,
    private val ctx: Context,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Big("Save CSV file", primary = true, enabled = rows.isNotEmpty()) {
            // Only starts the launcher with a dated name; what happens with the returned Uri is
            // decided where the launcher was registered.
            save.launch("idea-log-${today()}.csv")
        }
        Big("Share", enabled = rows.isNotEmpty()) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Idea Log export")
                .putExtra(Intent.EXTRA_TEXT, csv)
            // Wrapping in a chooser shows the app picker every time instead of reusing a
            // remembered default.
            ctx.startActivity(Intent.createChooser(send, "Share your Idea Log"))
        }
        Big("Copy to clipboard", enabled = rows.isNotEmpty()) {
            val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("Idea Log", csv))
            // In the shown code, the toast is the only feedback the copy gives.
            Toast.makeText(ctx, "Copied", Toast.LENGTH_SHORT).show()
        }
        }
    }
}
