package com.melnolor.orderhistory.list.writereview

import com.melnolor.input.TextFieldState

// Kind 0 ignores the rating value; any other kind forwards the text to the title input state.
internal class ReviewInputCallback(
    private val capturedState: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> Unit
            else -> {
                // Throws ClassCastException if a non-String value arrives or capturedState is not
                // a TextFieldState.
                val text = value as String
                val titleInputState = capturedState as TextFieldState
                titleInputState.onTextChanged(text)
            }
        }
    }
}
