/*
 * Drives the Export tab of a running MainActivity under Robolectric. Each test seeds the store,
 * opens the tab and reads either the CSV preview or the result of a save, share or copy. The
 * expected CSV is built from the same now, with CRLF line ends. A save is completed by hand: the
 * test gives the launcher a fake document result, and the shadow content resolver captures what is
 * written to it.
 */
package org.talsalin.idealog

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val now = LocalDate.now()
    private val plainCsv = "date,type,text,done\r\n$now,idea,Plain,false\r\n"

    /**
     * The notes are all ideas and are added before the tab opens, so the screen first composes
     * with them already in the store.
     */
    private fun openExport(vararg notes: Pair<LocalDate, String>) {
        notes.forEach { (d, x) -> rule.activity.store.add(d.toString(), "idea", x) }
        rule.onNodeWithText("Export").performClick()
    }

    /**
     * Finds the single node whose text holds the CSV header and returns its whole text. The lookup
     * fails if no node, or more than one, matches.
     */
    private fun preview(): String = rule.onNode(hasText("date,type,text,done", substring = true))
        .fetchSemanticsNode().config[SemanticsProperties.Text].single().text

    @Test fun rangeAndTypesPickTheRowsAndThePreviewCountsThem() {
        val first = now.withDayOfMonth(1)
        // Six days back is the week's first day and seven days back falls outside it. Tomorrow
        // falls outside too, because the week ends today. The month's first day and the day before
        // it test the month range.
        openExport(now.minusDays(6) to "In week", now.minusDays(7) to "Before week", now.plusDays(1) to "Tomorrow",
            first to "Month start", first.minusDays(1) to "Last month")
        rule.activity.store.add(now.toString(), "win", "Ran 5k")
        // The win is added outside the UI after the tab is open, so the test waits for the screen
        // to recompose before reading.
        rule.waitForIdle()
        assertTrue("In week" in preview() && "Ran 5k" in preview())
        assertFalse("Before week" in preview() || "Tomorrow" in preview())
        rule.onNodeWithText("This month").performClick()
        assertTrue("Month start" in preview() && "Last month" !in preview())
        rule.onNodeWithText("All time").performClick()
        // Under all time, the five ideas and the win make six rows. Switching Ideas off leaves
        // only the win, one row.
        rule.onNodeWithText("6 rows, one per note.").assertExists()
        rule.onNodeWithText("Ideas").performClick()
        rule.onNodeWithText("1 row, one per note.").assertExists()
    }

    @Test fun thePreviewShowsNineLinesAtMost() {
        // All twelve notes share today's date, and sortedBy is stable, so the rows keep insertion
        // order and the eighth row is Note h. The preview is expected to end with a ... line after
        // it, ten lines in all.
        openExport(*('a'..'l').map { now to "Note $it" }.toTypedArray())
        val lines = preview().split("\n")
        assertEquals(listOf("date,type,text,done", "$now,idea,Note h,false", "..."),
            listOf(lines[0], lines[8], lines[9]))
        assertEquals(10, lines.size)
    }

    @Test fun aFieldWithACommaAndAQuoteIsOneQuotedField() {
        openExport(now to "Say \"hi\", then go")
        // The inner quotes are doubled, and the whole field is quoted once because it holds both a
        // comma and quotes.
        assertTrue("$now,idea,\"Say \"\"hi\"\", then go\",false" in preview())
    }

    @Test fun saveWritesTheCsvToTheChosenDocument() {
        openExport(now to "Plain")
        rule.onNodeWithText("Save CSV file").performClick()
        val activity = shadowOf(rule.activity)
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://docs/idea-log.csv")
        val out = ByteArrayOutputStream()
        shadowOf(rule.activity.contentResolver).registerOutputStream(uri, out)
        // Completes the document request as if a file had been picked, which runs the launcher's
        // callback and writes the CSV to out.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
        assertEquals(plainCsv, out.toString())
    }

    @Test fun shareStartsTheChooserWithTheCsvAsText() {
        openExport(now to "Plain")
        rule.onNodeWithText("Share").performClick()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, which carries the CSV as plain text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(plainCsv, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun copyPutsTheCsvOnTheClipboard() {
        openExport(now to "Plain")
        rule.onNodeWithText("Copy to clipboard").performClick()
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(plainCsv, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test fun withNoRowsTheButtonsDoNothing() {
        openExport()
        rule.onNodeWithText("0 rows, one per note.").assertExists()
        // Each button is tapped with no rows present. None may start an activity, show a toast or
        // set a clip.
        listOf("Save CSV file", "Share", "Copy to clipboard").forEach { rule.onNodeWithText(it).performClick() }
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(rule.activity.getSystemService(ClipboardManager::class.java)!!.hasPrimaryClip())
    }
}
