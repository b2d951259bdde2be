/*
 * Draws ProtoComposeHelpers.AddressTextField with fixed keyboard options, enabled set to true and
 * multiline set to false. It first builds change bits for its seven parameters, taking them from
 * the caller or, where the caller left a field at zero, from composerImpl.g or composerImpl.i. If
 * the resulting pattern allows it and C returns true, it calls Q instead of drawing. Either way it
 * ends by storing a kind 0 TextFieldLambda, so the same call can be replayed.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.util2.ProtoComposeHelpers
import com.melnolor.auth.loginstart.AutofillFocusAction
import com.melnolor.auth.loginstart.ClickAction

fun PlaceholderTextField(
    modifier: Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onFocused: AutofillFocusAction,
    onUnfocused: ClickAction,
    placeholderText: String,
    labelText: String?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Y(-727996268)

    // Each parameter has a three-bit field: 14 covers bits 1 to 3 for modifier, 112 covers bits 4
    // to 6 for text, and so on up to 3670016 for labelText. A field is filled only when the caller
    // left it zero. It gets the higher value (4, 32, 256, ...) when g or i returns true, otherwise
    // the lower one (2, 16, 128, ...).
    var bits = changed
    if ((changed and 14) == 0) {
        bits = bits or (if (composerImpl.g(modifier)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        bits = bits or (if (composerImpl.g(text)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        bits = bits or (if (composerImpl.i(onTextChange)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        bits = bits or (if (composerImpl.i(onFocused)) 2048 else 1024)
    }
    if ((changed and 57344) == 0) {
        bits = bits or (if (composerImpl.i(onUnfocused)) 16384 else 8192)
    }
    if ((changed and 458752) == 0) {
        bits = bits or (if (composerImpl.g(placeholderText)) 131072 else 65536)
    }
    if ((changed and 3670016) == 0) {
        bits = bits or (if (composerImpl.g(labelText)) 1048576 else 524288)
    }

    // The mask 2995931 keeps bit 0 plus the lowest and highest bit of each field. It equals 599186
    // only when bit 0 is clear and every field has its lowest bit set and its highest bit clear,
    // for example modifier at 2 rather than 4.
    if ((bits and 2995931) == 599186 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        // These options are built anew on each pass that is not skipped, and they cannot be
        // changed by callers.
        val keyboardOptions = KeyboardOptions(0, KeyboardType.c(), 7, 19, false)

        ProtoComposeHelpers.AddressTextField(
            modifier = modifier,
            text = text,
            onTextChange = onTextChange,
            onFocused = onFocused,
            onUnfocused = onUnfocused,
            placeholderText = placeholderText,
            labelText = labelText,
            keyboardOptions = keyboardOptions,
            isEnabled = true,
            isMultiline = false,
            composer = composerImpl,
            // Passes on the change bits of the forwarded parameters
            changed = 0x6c00000 or (bits and 14) or (bits and 112) or (bits and 896) or (bits and 7168) or (57344 and bits) or (458752 and bits) or (bits and 3670016),
            defaults = 512
        )
    }

    // This runs on both the skipped path and the drawn path. When v returns non-null, its d gets
    // the original changed value rather than the computed bits, and kind 0 routes back to this
    // function.
    val scopeUpdate = composerImpl.v()
    if (scopeUpdate != null) {
        scopeUpdate.d = TextFieldLambda(
            modifierOrItems = modifier,
            text = text,
            onTextChange = onTextChange,
            onFocused = onFocused,
            onUnfocused = onUnfocused,
            placeholderText = placeholderText,
            labelOrOnSuggestionClicked = labelText,
            changed = changed,
            kind = 0
        )
    }
}
