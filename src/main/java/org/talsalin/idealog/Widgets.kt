/*
 * Provides the building blocks every screen is made of: the scrolling list that screens add items
 * to, a card, a wide button, a chip, an icon button and the bottom tab bar. Each one reads its
 * colours from LocalPal when drawn, so a theme change reaches all of them through the one provided
 * palette. Buttons, chips and tabs are plain Text with click or selection modifiers rather than
 * material buttons.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The scrolling column each screen is laid out in. */
@Composable
fun ScreenList(content: LazyListScope.() -> Unit) {
    // Every screen's items get 20 dp of padding around the list and 14 dp between them. content is
    // the item-adding block the screen passes in.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp), content = content)
}

/** A rounded card in the palette's card and line colours, holding a Column of its content. */
@Composable
fun Card(content: @Composable ColumnScope.() -> Unit) {
    val p = LocalPal.current
    // Clipping comes before the background so the fill is rounded. The border uses the same shape,
    // and the padding comes last so the content sits 16 dp inside the border.
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(p.card)
        .border(1.dp, p.line, RoundedCornerShape(18.dp)).padding(16.dp), content = content)
}

/** A full-width button, filled in the accent when primary; dimmed and inert when not enabled. */
@Composable
fun Big(label: String, primary: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) {
    val p = LocalPal.current
    // Modifier order matters here. alpha dims everything, border and text included. clickable
    // comes before padding, so the whole padded area takes taps, and with enabled false the click
    // is ignored. primary swaps the colours: an accent fill with onAccent text, otherwise a card
    // fill with accent text.
    Text(label,
        Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.4f).clip(RoundedCornerShape(14.dp))
            .background(if (primary) p.accent else p.card).border(1.dp, p.accent, RoundedCornerShape(14.dp))
            .clickable(enabled = enabled, onClick = onClick).padding(14.dp),
        color = if (primary) p.onAccent else p.accent, fontSize = 16.sp, fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center)
}

/** A small selectable pill. */
@Composable
fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    val p = LocalPal.current
    Text(label,
        Modifier.clip(CircleShape).background(if (selected) p.accent else p.tint)
            .selectable(selected, onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (selected) p.onAccent else p.ink, fontSize = 14.sp)
}

/** A round icon button; description is its content description. */
@Composable
fun RoundIcon(icon: ImageVector, description: String, onClick: () -> Unit) {
    // The description is the button's accessible name, and tests use it to find the previous-day
    // and next-day arrows.
    IconButton(onClick) { Icon(icon, description, tint = LocalPal.current.soft) }
}

/** The bottom bar of the four tabs; onTab gets the key of the tab tapped. */
@Composable
fun NavBar(tab: String, onTab: (String) -> Unit) {
    val p = LocalPal.current
    Row(Modifier.fillMaxWidth().background(p.card).navigationBarsPadding()) {
        // Each pair holds the key handed to onTab and the label shown. Weight 1f gives the four
        // tabs equal widths, and the row is padded clear of the system navigation bar.
        listOf("today" to "Today", "log" to "Log", "export" to "Export", "settings" to "Settings").forEach { (k, l) ->
            Text(l, Modifier.weight(1f).selectable(tab == k) { onTab(k) }.padding(vertical = 16.dp),
                color = if (tab == k) p.accent else p.soft, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center)
        }
    }
}
