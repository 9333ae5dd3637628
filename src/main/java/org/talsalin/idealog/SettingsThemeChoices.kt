/*
 * Draws one tappable chip for each entry in THEMES, showing three colour dots and the theme name.
 * Tapping a chip passes that name to store.pickTheme. The chip whose name matches store.theme gets
 * a 2 dp accent border, and the others get a 1 dp line border. The chip frame and label use the
 * current palette p, while the dots use the theme's own colours, so each chip previews its theme.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SettingsThemeChoices(store: Store, p: Pal) {
    THEMES.forEach { t ->
        val sel = store.theme.equals(t.name, true)
        Column(
            Modifier.clip(RoundedCornerShape(14.dp))
                .clickable { store.pickTheme(t.name) }
                .border(if (sel) 2.dp else 1.dp, if (sel) p.accent else p.line, RoundedCornerShape(14.dp))
                .padding(10.dp)
                .semantics { contentDescription = "${t.name} theme" + (if (sel) ", selected" else "") },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Each dot is outlined in the theme's line colour, so it keeps a visible edge
                // against the chip.
                listOf(t.bg, t.accent, t.ink).forEach { c ->
                    Box(
                        Modifier.padding(horizontal = 2.dp).size(18.dp).clip(CircleShape).background(c)
                            .border(1.dp, t.line, CircleShape)
                    )
                }
            }
            Text(t.name, modifier = Modifier.padding(top = 6.dp), color = p.ink, fontSize = 13.sp)
        }
    }
}
