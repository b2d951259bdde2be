package com.melnolor.compose.composables

// Invokes the captured callback, ignoring the received argument.
internal class ClickHandler(
    private val onClick: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 is never read, and every kind, including unknown ones, calls onClick.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onClick()
            else -> onClick()
        }
    }
}
