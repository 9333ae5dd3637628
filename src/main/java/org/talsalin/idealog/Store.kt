package org.talsalin.idealog

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONObject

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

/** A short readable form of an ISO date: weekday, day, month ("Wed 16 Dec"). */
fun nice(d: String): String = LocalDate.parse(d).format(DateTimeFormatter.ofPattern("EEE d MMM"))

/** One note: d is its ISO day, t a TYPES key, x the text; done matters for to-dos. */
data class Note(val id: Long, val d: String, val t: String, val x: String, val done: Boolean = false)

/**
 * The notes and the chosen theme's name. Both are Compose state, saved to prefs on every change and
 * loaded from them at start.
 */
class Store(private val prefs: SharedPreferences) {
    var notes by mutableStateOf(load())
        private set
    var theme by mutableStateOf(prefs.getString("theme", null) ?: THEMES[0].name)
        private set

    fun pickTheme(name: String) {
        theme = name
        save()
    }

    fun add(d: String, t: String, x: String) {
        notes = notes + Note((notes.maxOfOrNull { it.id } ?: 0) + 1, d, t, x.trim())
        save()
    }

    fun toggle(note: Note) = update(note) { it.copy(done = !it.done) }

    fun edit(note: Note, text: String) = update(note) { it.copy(x = text.trim()) }

    fun delete(note: Note) {
        notes = notes.filter { it.id != note.id }
        save()
    }

    private fun update(note: Note, change: (Note) -> Note) {
        notes = notes.map { if (it.id == note.id) change(it) else it }
        save()
    }

    private fun load(): List<Note> {
        val a = JSONArray(prefs.getString("notes", "[]"))
        return List(a.length()) { i ->
            a.getJSONObject(i).run { Note(getLong("id"), getString("d"), getString("t"), getString("x"), getBoolean("done")) }
        }
    }

    private fun save() {
        val a = JSONArray(notes.map {
            JSONObject().put("id", it.id).put("d", it.d).put("t", it.t).put("x", it.x).put("done", it.done)
        })
        prefs.edit().putString("notes", a.toString()).putString("theme", theme).apply()
    }
}
