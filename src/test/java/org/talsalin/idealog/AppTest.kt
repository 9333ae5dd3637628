/*
 * Checks under Robolectric that the app opens on Today with today's date and the to-do hint, and
 * that each tab shows a text only its own screen has. Coming back to Today finds today's date
 * again, so the day state survives tab switches.
 */
package org.talsalin.idealog

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startsOnTodayAndTabsSwitchScreens() {
        rule.onNodeWithText(nice(today())).assertIsDisplayed()
        rule.onNodeWithText("What do you need to do?").assertIsDisplayed()
        rule.onNodeWithText("Log").performClick()
        rule.onNodeWithText("Search all your notes").assertIsDisplayed()
        rule.onNodeWithText("Export").performClick()
        rule.onNodeWithText("Save CSV file").assertIsDisplayed()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("COLOUR THEME").assertIsDisplayed()
        rule.onNodeWithText("Today").performClick()
        rule.onNodeWithText(nice(today())).assertIsDisplayed()
    }
}
