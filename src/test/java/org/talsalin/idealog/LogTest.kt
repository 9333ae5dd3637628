/*
 * Checks the Log tab against a fixed seed: yesterday an idea and a win, today two ideas and two
 * to-dos, one of which is ticked done. The stats, card order, done counts, search and opening a
 * day are each checked on the live screen.
 */
package org.talsalin.idealog

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val yesterday = LocalDate.now().minusDays(1).toString()

    private fun openLog(seed: Boolean = true) {
        if (seed) with(rule.activity.store) {
            add(yesterday, "idea", "Sell jam")
            add(yesterday, "win", "Fixed the bike")
            add(today(), "idea", "Paint the fence")
            add(today(), "idea", "Call Ann")
            add(today(), "todo", "Buy milk")
            add(today(), "todo", "Pay rent")
            // Ticks the last note in the store, so one of today's two to-dos counts as done.
            toggle(notes.last())
        }
        rule.onNodeWithText("Log").performClick()
    }

    @Test fun statsCountDaysIdeasWinsAndDoneToDos() {
        openLog()
        // Days 2 counts yesterday and today, and Ideas 3 is one idea from yesterday plus two from
        // today. Each number is matched only where it sits beside its label.
        for ((label, n) in listOf("Days" to 2, "Ideas" to 3, "Wins" to 1, "Done" to 1)) {
            rule.onNode(hasText("$n") and hasAnySibling(hasText(label))).assertExists()
        }
    }

    @Test fun dayCardsShowTheirNotesAndDoneToDosNewestFirst() {
        openLog()
        rule.onNodeWithText("1 of 2 done").assertIsDisplayed()
        rule.onNodeWithText("Paint the fence").assertIsDisplayed()
        rule.onNodeWithText("Fixed the bike").assertIsDisplayed()
        // With no search, the open to-do is expected not to be listed on its card, while the done
        // count still includes it among the two.
        rule.onNodeWithText("Buy milk").assertDoesNotExist()
        val top = { d: String -> rule.onNodeWithText(nice(d)).fetchSemanticsNode().boundsInRoot.top }
        // A smaller top means higher on screen, so today's card must come before yesterday's.
        assertTrue(top(today()) < top(yesterday))
    }

    @Test fun searchKeepsMatchingDaysAndToDosOrSaysNoneMatch() {
        openLog()
        // Upper-case input checks that matching ignores case.
        rule.onNodeWithContentDescription("Search notes").performTextInput("MILK")
        rule.onNodeWithText("Buy milk").assertIsDisplayed()
        rule.onNodeWithText("Paint the fence").assertDoesNotExist()
        // Yesterday has no matching note, so its whole card drops out.
        rule.onNodeWithText(nice(yesterday)).assertDoesNotExist()
        rule.onNodeWithContentDescription("Search notes").performTextReplacement("zzz")
        rule.onNodeWithText("No notes match that search.").assertIsDisplayed()
    }

    @Test fun anEmptyLogSaysWhereDaysWillShow() {
        openLog(seed = false)
        rule.onNodeWithText("Your days will show up here.").assertIsDisplayed()
    }

    @Test fun openThisDayShowsThatDayInToday() {
        openLog()
        // Index 1 is the second card, which is yesterday's because cards run newest first.
        rule.onAllNodesWithText("Open this day")[1].performClick()
        rule.onNodeWithText(nice(yesterday)).assertIsDisplayed()
        rule.onNodeWithText("What do you need to do?").assertIsDisplayed()
    }
}
