/*
 * Hosts the app. The activity owns one Store over private shared preferences and holds the tab,
 * day and note-type states. It picks the palette from the stored theme name and provides it to
 * everything AppContent draws. The Log screen turns a tapped day card into a call of onOpenDay,
 * and logScreenItems lays out that screen's title, search field, stats, empty message and day
 * cards.
 */
package org.talsalin.idealog

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class MainActivity : ComponentActivity() {
    /**
     * The store is created on first use, inside setContent, and tests also reach it through
     * rule.activity.store.
     */
    val store by lazy { Store(getSharedPreferences("idealog", MODE_PRIVATE)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These states are made in onCreate, outside composition. They outlive recompositions but
        // start over when the activity is recreated: the tab goes back to today, the day to
        // today's date and the type to the first type.
        val tab = mutableStateOf("today")
        val day = mutableStateOf(today())
        val type = mutableStateOf(TYPES[0])
        setContent {
            // Themes are matched by name with case ignored, and a name that matches none falls
            // back to the first theme.
            val pal = THEMES.firstOrNull { it.name.equals(store.theme, true) } ?: THEMES[0]
            CompositionLocalProvider(LocalPal provides pal) {
                AppContent(pal, store, tab, day, type)()
            }
        }
    }
}

/** The Log: stats, search, and a card a day with notes that match the search. */
@Composable
fun LogScreen(store: Store, onOpenDay: (String) -> Unit) {
    val query = remember { mutableStateOf("") }
    val openDay = remember { mutableStateOf<String?>(null) }
    // The effect is keyed on the chosen day, so it runs again only when openDay changes. Null, the
    // starting value, sends nothing.
    LaunchedEffect(openDay.value) { openDay.value?.let(onOpenDay) }
    val term = query.value.trim()
    // A blank term is contained in every text, so it keeps all days. Sorting ISO day strings in
    // descending order puts the newest first.
    val days = store.notes.filter { it.x.contains(term, true) }.map { it.d }.distinct().sortedDescending()
    ScreenList(LogListContent(days, term, LocalPal.current, store, query, openDay))
}

/**
 * The Log's items: days are those with a note whose text holds term (case ignored; a blank term
 * holds all), newest first; query is the search field's state; openDay takes the day a card opens.
 */
fun logScreenItems(
    days: List<String>,
    term: String,
    pal: Pal,
    store: Store,
    query: MutableState<String>,
    openDay: MutableState<String?>,
    scope: LazyListScope,
) = with(scope) {
    // Only the matching notes are handed to each card, so a search narrows what a card lists as
    // well as which cards show.
    val nd = store.notes.filter { it.x.contains(term, true) }
    item { with(LogTitle(pal)) { invoke() } }
    item { with(LogSearchField(pal, query)) { invoke() } }
    item { LogScreenStatsItem(store, pal)(this) }
    // This item shows only when no day is left, whether the log is empty or the search matched
    // nothing.
    if (days.isEmpty()) item { LogScreenEmptyItem(pal, query)(this) }
    items(days.size, key = ItemKeyLambda({ it }, days), contentType = ItemNullContentTypeLambda) { i ->
        LogScreenItem(i, days, nd, pal, { openDay.value = it }, query)
    }
}
