/*
 * Supplies five preview cases, each pairing an input state built with the empty validator with an
 * optional label. The cases are empty, prefilled, error only, error with text, and prefilled with
 * no label.
 */
package com.melnolor.input

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.input.validations.InputValidators

class MelnolorTextInputPreviewParameterProvider : PreviewParameterProvider<Pair<InputState, String?>> {
    /**
     * The getter builds new states on every read, so each preview gets its own mutable flows.
     */
    override val values: Sequence<Pair<InputState, String?>>
        get() = sequenceOf(
            MutableInputState(InputValidators.emptyValidator()) to "Label",
            MutableInputState(InputValidators.emptyValidator(), initialText = "Example text") to "Label",
            MutableInputState(InputValidators.emptyValidator()).apply {
                error.value = "Example error"
            } to "Label",
            MutableInputState(InputValidators.emptyValidator()).apply {
                error.value = "Example error"
                text.value = "Example text"
            } to "Label",
            MutableInputState(InputValidators.emptyValidator(), initialText = "Example text") to null,
        )
}
