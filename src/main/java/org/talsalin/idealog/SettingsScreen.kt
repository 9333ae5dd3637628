/*
 * Lays out the Settings tab as a title and the theme picker, both in the current palette.
 */
package org.talsalin.idealog

import androidx.compose.runtime.Composable

/** The settings: the colour theme picker. */
@Composable
fun SettingsScreen(store: Store) {
    val p = LocalPal.current
    ScreenList {
        item { SettingsTitleItem(p) }
        item { SettingsThemeItem(p, store) }
    }
}
