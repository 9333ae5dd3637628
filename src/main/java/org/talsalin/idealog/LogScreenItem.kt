package org.talsalin.idealog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LazyItemScope.LogScreenItem(
    i: Int,
    days: List<String>,
    nd: List<Note>,
    p: Pal,
    onDate: (String) -> Unit,
    query: MutableState<String>,
) {
    // i must be a valid index into days.
    val d = days[i]
    val dn = nd.filter { it.d == d }
    val todos = dn.filter { it.t == "todo" }
    Card {
        LogCardContent(d, dn, todos, p, query, onDate)(this)
    }
}
