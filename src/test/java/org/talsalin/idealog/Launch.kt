/*
 * Setting the activity up and idling the main looper let composition and layout finish, so the
 * decor view has a size and content to draw. Native graphics mode makes the drawn pixels real. PNG
 * is lossless, so the quality value has no effect, and the output path is relative to the working
 * directory.
 */
package org.talsalin.idealog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (mvn -q test -Dtest=Launch), outside the test run: starts MainActivity
 * under Robolectric and saves the screen it shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test fun start() {
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen to target/screen.png")
    }
}
