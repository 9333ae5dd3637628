/*
 * Checks the theme choice by drawing the window and reading one pixel near the top-left corner,
 * which is expected to show the palette's bg. Also checks that notes and the chosen theme come
 * back after the activity is recreated. Native graphics mode is needed for the drawn bitmap to
 * hold real colours.
 */
package org.talsalin.idealog

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun corner(): Int {
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        // Five pixels in from the corner is expected to fall on the window background rather than
        // on screen content.
        return shot.getPixel(5, 5)
    }

    @Test fun pickingAThemeMarksItAndRecoloursTheApp() {
        assertEquals(THEMES[0].bg.toArgb(), corner())
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithContentDescription("Cream theme, selected").assertExists()
        // The picker names each theme by content description and adds ", selected" to the chosen
        // one.
        rule.onNodeWithContentDescription("Night theme").performClick()
        rule.onNodeWithContentDescription("Night theme, selected").assertExists()
        rule.onNodeWithContentDescription("Cream theme").assertExists()
        rule.onNodeWithText("Today").performClick()
        assertEquals(THEMES[1].bg.toArgb(), corner())
    }

    @Test fun notesAndThemeAreBackAfterTheActivityIsRecreated() {
        rule.onNodeWithContentDescription("New note").performTextInput("Buy milk")
        rule.onNodeWithText("Add").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithContentDescription("Sea theme").performClick()
        // Recreation runs onCreate again with fresh tab, day and type states, so whatever survives
        // must come from the store.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Buy milk").assertIsDisplayed()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithContentDescription("Sea theme, selected").assertExists()
    }
}
