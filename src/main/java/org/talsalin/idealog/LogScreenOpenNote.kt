package org.talsalin.idealog

/** Lambda in LogScreen (MainActivity.kt) that passes d to onOpen. */
internal class LogScreenOpenNote(
    private val onOpen: (String) -> Unit,
    private val d: String,
) : () -> Unit {

    override fun invoke() {
        // d is fixed at construction, so every call passes that same value.
        onOpen(d)
    }
}
