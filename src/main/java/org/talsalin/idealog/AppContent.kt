/*
 * Renders the whole app from three shared states. The active tab picks which screen fills the
 * space above the nav bar. The selected day and entry type feed the today screen and are written
 * back through its callbacks. Opening a day from the log sets that day and switches to the today
 * tab.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Top-level app routing: switches between Today / Log / Export /
 *  Settings by the active tab, then renders the bottom nav. */
class AppContent(
    private val pal: Pal,
    private val store: Store,
    private val tab: MutableState<String>,
    private val day: MutableState<String>,
    private val type: MutableState<String>,
) {
    /**
     * As an operator, an instance is called like a function, for example AppContent(...)().
     * Reading the state values here recomposes the screen when any of them changes.
     */
    @Composable operator fun invoke() {
        Column(Modifier.fillMaxSize().background(pal.bg), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives this box all the height the nav bar leaves, which keeps the nav bar
            // pinned at the bottom.
            Box(Modifier.weight(1f).fillMaxWidth().statusBarsPadding()) {
                // Any tab value besides the three named ones, including "today", falls through to
                // the today screen.
                when (tab.value) {
                    "settings" -> SettingsScreen(store)
                    "export" -> ExportScreen(store)
                    "log" -> LogScreen(store,
                        onOpenDay = { d -> day.value = d; tab.value = "today" })
                    else -> TodayScreen(store, day.value,
                        onDayChange = { day.value = it },
                        type = type.value, onTypeChange = { type.value = it })
                }
            }
            // Switching back to "today" also resets the selected day to the current date.
            NavBar(tab.value, { tab.value = it; if (it == "today") day.value = today() })
        }
    }
}
