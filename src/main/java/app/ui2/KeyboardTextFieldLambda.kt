/*
 * Captures every argument of ProtoComposeHelpers.AddressTextField, including keyboard options and
 * both flags, and calls it again with a supplied composer. This lets the field be redrawn from its
 * stored state.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import app.util2.ProtoComposeHelpers

class KeyboardTextFieldLambda(
    private val modifier: Modifier,
    private val text: String,
    private val onTextChange: Function1<String, Unit>,
    private val onFocused: Function0<Unit>,
    private val onUnfocused: Function0<Unit>,
    private val placeholderText: String,
    private val labelText: String?,
    private val keyboardOptions: KeyboardOptions,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed parameter is shadowed by the field of the same name. The field this.changed, not
     * the argument, supplies the bits that are ORed with 1 before u.J.
     */
    override fun invoke(composer: Composer, changed: Int) {

        // Unlike PlaceholderTextField, which fixes isEnabled to true, this forwards the stored
        // enabled value and the caller's keyboard options.
        ProtoComposeHelpers.AddressTextField(

            modifier = modifier,
            text = text,
            onTextChange = onTextChange,
            onFocused = onFocused,
            onUnfocused = onUnfocused,
            placeholderText = placeholderText,
            labelText = labelText,
            keyboardOptions = keyboardOptions,
            isEnabled = enabled,
            isMultiline = singleLine,
            composer = composer,
            changed = u.J(this.changed or 1),
            defaults = defaults
        )

    }
}
