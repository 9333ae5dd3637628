/*
 * Builds the Export tab. The stored notes are narrowed by a range key and a set of types, turned
 * into CSV text, and handed to item composables that preview it and save, share or copy it. Range
 * and types live in remembered state, so any change recomposes the screen, which filters again and
 * rebuilds the CSV.
 */
package org.talsalin.idealog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate

/** The notes filtered by range and types, previewed as CSV and saved, shared or copied. */
@Composable
fun ExportScreen(store: Store) {
    val p = LocalPal.current
    val ctx = LocalContext.current
    // The screen starts on the seven-day range with every type included, and ExportFilterItem is
    // handed both states.
    val range = remember { mutableStateOf("week") }
    val types = remember { mutableStateOf(TYPES.toSet()) }
    val rows = exportRows(store.notes, range.value, types.value)
    val csv = csv(rows)
    // The picker returns null when the user backs out, and then nothing is written. The safe call
    // also skips a null stream, and use closes the stream even if write throws.
    val save = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        if (uri != null) ctx.contentResolver.openOutputStream(uri)?.use { it.write(csv.toByteArray()) }
    }
    ScreenList {
        item { with(ExportTitle(p)) { Title() } }
        item { ExportFilterItem(p, range, types) }
        item { ExportCsvPreviewItem(rows, p, csv) }
        item { with(ExportButtons(rows, save, csv, ctx)) { invoke() } }
    }
}

/** The notes of the included types whose day lies in range ("week": today and the six days before;
 *  "month": this calendar month; "all"), in date order. */
fun exportRows(notes: List<Note>, range: String, types: Set<String>): List<Note> {
    val now = LocalDate.now()
    return notes.filter {
        // ISO date strings sort in date order, so the week is a text range from six days back to
        // today, which leaves out future days. The month range keeps dates that start with today's
        // first eight characters: the year, the month and the dash. Any other range key adds no
        // date test.
        it.t in types && when (range) {
            "week" -> it.d >= now.minusDays(6).toString() && it.d <= now.toString()
            "month" -> it.d.startsWith(now.toString().take(8))
            else -> true
        }
    }.sortedBy { it.d }
}

/** A header line, then a line a row, each ended by CRLF; a field holding a comma, a quote or a line
 *  break is quoted, its quotes doubled. */
fun csv(rows: List<Note>): String =
    (listOf(listOf("date", "type", "text", "done")) + rows.map { listOf(it.d, it.t, it.x, "${it.done}") })
        .joinToString("") { r ->
            r.joinToString(",") { f ->
                if (f.any { it in ",\"\r\n" }) "\"" + f.replace("\"", "\"\"") + "\"" else f
            } + "\r\n"
        }
