package org.talsalin.idealog

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** A colour theme: ink reads on bg and card, onAccent on accent; line rings cards, tint fills chips. */
class Pal(
    val name: String,
    val bg: Color,
    val card: Color,
    val ink: Color,
    val soft: Color,
    val accent: Color,
    val onAccent: Color,
    val line: Color,
    val tint: Color,
)

/** The first is the default; its bg is the window's il_cream. */
val THEMES = listOf(
    Pal("Cream", Color(0xFFFBF5E9), Color(0xFFFFFFFF), Color(0xFF2B2118), Color(0xFF75665A),
        Color(0xFF8A4B22), Color(0xFFFFFFFF), Color(0xFFE6DCCB), Color(0xFFF2E7D3)),
    Pal("Night", Color(0xFF15171C), Color(0xFF1F232B), Color(0xFFECEFF4), Color(0xFF9AA3B2),
        Color(0xFFF2B950), Color(0xFF1A1A1A), Color(0xFF343B48), Color(0xFF262B35)),
    Pal("Sea", Color(0xFFEEF6F7), Color(0xFFFFFFFF), Color(0xFF12343B), Color(0xFF557379),
        Color(0xFF1F6F7A), Color(0xFFFFFFFF), Color(0xFFCFE2E5), Color(0xFFDDEDEF)),
)

/** The titles' font. */
val serif = FontFamily.Serif

/** The palette of the chosen theme, provided by MainActivity to every screen and widget. */
val LocalPal = staticCompositionLocalOf { THEMES[0] }
