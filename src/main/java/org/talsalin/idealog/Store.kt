package org.talsalin.idealog

import java.time.LocalDate

/**
 * Each map below must have an entry for every key listed here.
 */
val TYPES = listOf("todo", "win", "idea")
val TYPE_NAME = mapOf("todo" to "To do", "win" to "Wins", "idea" to "Ideas")
val TYPE_ONE = mapOf("todo" to "To do", "win" to "Win", "idea" to "Idea")
val TYPE_HINT = mapOf(
    "todo" to "What do you need to do?",
    "win" to "What good did you do today?",
    "idea" to "Write an idea down..."
)
val TYPE_TIP = mapOf(
    "todo" to "Tap the circle when it's done. Tap the words to edit.",
    "win" to "Small wins count. Tap one to edit it.",
    "idea" to "Raw ideas. Tap one to edit it."
)

/**
 * ISO yyyy-MM-dd in the default time zone, so these strings sort by date.
 */
fun today(): String = LocalDate.now().toString()
