/*
 * Draws a rounded search row whose text field reads and writes a caller-owned MutableState, so
 * whatever reads that state recomposes on each keystroke. An icon and spacer sit left of a
 * weighted box that stacks a placeholder under the field; the placeholder shows only while the
 * query is empty.
 */
package org.talsalin.idealog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The Log search box; the query it edits filters the log as you type. */
class LogSearchField(
    private val pal: Pal,
    private val query: MutableState<String>,
) {
    /**
     * As an extension on LazyItemScope, this can only be invoked inside a lazy list item, with
     * this instance also in scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                .background(pal.card).border(1.dp, pal.line, RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null description marks the icon as decorative; the text field below carries the
            // accessible label.
            Icon(Icons.Filled.Search, null, modifier = Modifier.size(18.dp), tint = pal.soft)
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the box all the width left after the 18dp icon and the 10dp spacer.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // Drawn before the field, so the field lies over it at the same top-start corner.
                if (query.value.isEmpty()) {
                    Text("Search all your notes", color = pal.soft, fontSize = 16.sp)
                }
                BasicTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    singleLine = true,
                    textStyle = TextStyle(color = pal.ink, fontSize = 16.sp),
                    cursorBrush = SolidColor(pal.accent),
                    modifier = Modifier.fillMaxWidth().semantics { contentDescription = "Search notes" },
                )
            }
        }
    }
}
