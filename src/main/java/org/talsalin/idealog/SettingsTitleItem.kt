/*
 * Shows the 34 sp "Settings" heading as a lazy list item, in the palette's accent colour and the
 * serif font.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.SettingsTitleItem(p: Pal) {
    Text("Settings", color = p.accent, fontSize = 34.sp, fontFamily = serif)
}
