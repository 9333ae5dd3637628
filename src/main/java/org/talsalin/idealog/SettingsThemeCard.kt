/*
 * Lays out the colour-theme section of settings. It shows a bold, spaced heading, leaves a 10 dp
 * gap, then places the theme chips in a FlowRow that wraps them with 10 dp spacing both ways.
 */
package org.talsalin.idealog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * FlowRow is an experimental layout in Compose foundation, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.SettingsThemeCard(p: Pal, store: Store) {
    Text("COLOUR THEME", color = p.soft, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    Spacer(Modifier.height(10.dp))
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // SettingsThemeChoices has FlowRowScope as its receiver, so it can only be called inside
        // this FlowRow.
        SettingsThemeChoices(store, p)
    }
}
