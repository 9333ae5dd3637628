/*
 * Renders the export filters: a set of date range chips and one checkbox row per note type. Both
 * edit MutableState objects owned by the caller, range and types, so every change goes straight
 * back to whoever holds those states.
 */
package org.talsalin.idealog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.ExportFilterContent(
    pal: Pal,
    range: MutableState<String>,
    types: MutableState<Set<String>>,
) {
    Text("DATE RANGE", color = pal.soft, fontSize = 12.sp, fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp)
    Spacer(Modifier.height(8.dp))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chips get the caller's range state as is, so any selection they make lands in that
        // shared state.
        ExportRangeChips(range)
    }
    Spacer(Modifier.height(14.dp))
    Text("INCLUDE", color = pal.soft, fontSize = 12.sp, fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp)
    // Draws one row per entry of TYPES. TYPE_NAME must have a key for each entry, or the !! below
    // throws.
    for (t in TYPES) {
        Row(
            Modifier.fillMaxWidth().clickable { types.value =
                if (t in types.value) types.value - t else types.value + t },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onCheckedChange is null so only the row's click handler toggles the type. A second
            // handler here could flip it twice on one tap.
            Checkbox(checked = t in types.value, onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = pal.accent,
                    uncheckedColor = pal.soft, checkmarkColor = pal.onAccent))
            Text(TYPE_NAME[t]!!, color = pal.ink, fontSize = 16.sp)
        }
    }
}
