/*
 * Shows the Log heading as a lazy list item, in the accent colour at 34sp, using the shared serif
 * family.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** The Log screen's serif title. */
class LogTitle(private val pal: Pal) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text("Log", color = pal.accent, fontSize = 34.sp, fontFamily = serif)
    }
}
