/*
 * Wraps the theme settings section in a Card as one lazy list item.
 */
package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SettingsThemeItem(p: Pal, store: Store) {
    Card {
        SettingsThemeCard(p, store)
    }
}
