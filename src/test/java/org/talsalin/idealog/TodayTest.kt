/*
 * Drives the Today tab on a running MainActivity. Notes are typed into the new-note field and
 * added, then ticked, edited, deleted or looked for on other days, and the results are checked
 * both on screen and in the store. The app starts on to-dos, so the to-do hint and tip show until
 * a test switches type.
 */
package org.talsalin.idealog

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isNotSelected
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodayTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Input is appended to whatever the field holds. Add then stores it and clears the field,
     * unless the text is blank.
     */
    private fun add(text: String) {
        rule.onNodeWithContentDescription("New note").performTextInput(text)
        rule.onNodeWithText("Add").performClick()
    }

    /**
     * Reads note texts straight from the store, to confirm what was saved and not just what is
     * drawn.
     */
    private fun texts() = rule.activity.store.notes.map { it.x }

    @Test fun addsANoteAndClearsTheFieldButNotABlankOne() {
        add("Buy milk")
        rule.onNodeWithText("Buy milk").assertIsDisplayed()
        // The hint shows again only because the field was cleared after the add.
        rule.onNodeWithText("What do you need to do?").assertIsDisplayed()
        add("   ")
        // Three spaces fail the isNotBlank check, so the store still holds only the first note.
        assertEquals(listOf("Buy milk"), texts())
    }

    @Test fun ticksAndUnticksAToDo() {
        add("Buy milk")
        // A to-do row is found by its text as content description, and its selected state mirrors
        // done, so one click ticks it and the next unticks it.
        rule.onNode(hasContentDescription("Buy milk") and isNotSelected()).performClick()
        rule.onNode(hasContentDescription("Buy milk") and isSelected()).performClick()
        rule.onNode(hasContentDescription("Buy milk") and isNotSelected()).assertExists()
        assertEquals(false, rule.activity.store.notes.single().done)
    }

    @Test fun editsByTextOrPencilSavesByTickOrDoneAndCancelKeepsTheText() {
        add("Buy milk")
        rule.onNodeWithText("Buy milk").performClick()
        // Tapping the text opens the editor. This step and the ones after it use each way to start
        // and end an edit: the tick button, the pencil labelled with the note, the keyboard
        // action, and cancel, which drops the draft.
        rule.onNodeWithContentDescription("Edit note").performTextReplacement("Buy oat milk")
        rule.onNodeWithContentDescription("Save changes").performClick()
        rule.onNodeWithContentDescription("Edit: Buy oat milk").performClick()
        rule.onNodeWithContentDescription("Edit note").performTextReplacement("Buy rice")
        rule.onNodeWithContentDescription("Edit note").performImeAction()
        rule.onNodeWithText("Buy rice").performClick()
        rule.onNodeWithContentDescription("Edit note").performTextReplacement("Nothing")
        rule.onNodeWithContentDescription("Cancel editing").performClick()
        rule.onNodeWithText("Buy rice").assertIsDisplayed()
        assertEquals(listOf("Buy rice"), texts())
    }

    @Test fun deletes() {
        add("Buy milk")
        rule.onNodeWithContentDescription("Delete: Buy milk").performClick()
        rule.onNodeWithText("Buy milk").assertDoesNotExist()
        assertEquals(emptyList<String>(), texts())
    }

    @Test fun switchingTypeShowsThatTypesNotesAndHint() {
        add("Buy milk")
        rule.onNodeWithText("Wins").performClick()
        rule.onNodeWithText("Small wins count. Tap one to edit it.").assertIsDisplayed()
        // Notes are listed per type, so the to-do is hidden on the wins list, and later the win is
        // hidden on the to-do list.
        rule.onNodeWithText("Buy milk").assertDoesNotExist()
        add("Ran 5k")
        rule.onNodeWithText("To do").performClick()
        rule.onNodeWithText("Buy milk").assertIsDisplayed()
        rule.onNodeWithText("Ran 5k").assertDoesNotExist()
        assertEquals("win", rule.activity.store.notes.last().t)
    }

    @Test fun previousAndNextDayShowThatDaysNotes() {
        // Ideas are picked because only open to-dos carry over to later days. As an idea, the note
        // stays on its own day.
        rule.onNodeWithText("Ideas").performClick()
        rule.onNodeWithContentDescription("Previous day").performClick()
        add("Sell jam")
        rule.onNodeWithContentDescription("Next day").performClick()
        rule.onNodeWithText(nice(today())).assertIsDisplayed()
        rule.onNodeWithText("Sell jam").assertDoesNotExist()
        rule.onNodeWithContentDescription("Previous day").performClick()
        rule.onNodeWithText("Sell jam").assertIsDisplayed()
    }

    @Test fun anOpenToDoOfYesterdayShowsTodayMarkedFrom() {
        rule.onNodeWithContentDescription("Previous day").performClick()
        add("Old task")
        add("Done task")
        // Ticking the second to-do leaves only Old task open. The next day is therefore expected
        // to list it with a from label naming its own day, and to leave out the done one.
        rule.onNode(hasContentDescription("Done task") and isNotSelected()).performClick()
        rule.onNodeWithContentDescription("Next day").performClick()
        rule.onNodeWithText("from ${nice(LocalDate.now().minusDays(1).toString())}").assertIsDisplayed()
        rule.onNodeWithText("Done task").assertDoesNotExist()
    }
}
