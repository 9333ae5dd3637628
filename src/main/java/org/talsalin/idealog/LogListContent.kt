package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** List content of the log screen; hands the captured values to [logScreenItems]. */
class LogListContent(
    val days: List<String>,
    val term: String,
    val pal: Pal,
    val store: Store,
    val query: MutableState<String>,
    val openDay: MutableState<String?>,
) : (LazyListScope) -> Unit {
    /**
     * Forwards every captured value in declaration order with the scope last, because
     * logScreenItems takes them by position.
     */
    override fun invoke(scope: LazyListScope) {
        logScreenItems(days, term, pal, store, query, openDay, scope)
    }
}
