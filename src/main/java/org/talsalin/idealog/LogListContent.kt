package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** List content of the log screen; hands the captured values to [logScreenItems]. */
class LogListContent(
    val list: List<String>,
    val text: String,
    val pal: Pal,
    val store: Store,
    val state: MutableState<String>,
    val secondState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    /**
     * Forwards every captured value in declaration order with the scope last, because
     * logScreenItems takes them by position.
     */
    override fun invoke(scope: LazyListScope) {
        logScreenItems(list, text, pal, store, state, secondState, scope)
    }
}
