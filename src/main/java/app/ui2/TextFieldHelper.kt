/*
 * Forwards its arguments to ProtoComposeHelpers.AddressTextField together with fixed keyboard
 * options. Each parameter has a three-bit slot in the change flags, and the function fills in any
 * slot the caller left at zero. The widened flags then decide whether the field call runs or
 * composer.Q() is called. Afterwards, when composer.v() is non-null, a TextFieldLambda holding the
 * same arguments is stored in its d field.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.util2.ProtoComposeHelpers

/**
 * Text field with fixed keyboard options; [changed] carries the Compose change flags of the caller.
 */
fun TextFieldContent(
    modifier: Modifier?,
    text: String,
    onTextChange: (String) -> Unit,
    onFocused: (() -> Unit)?,
    onUnfocused: () -> Unit,
    placeholderText: String,
    supportingText: String?,
    scope: Composer?,
    changed: Int
) {
    // The cast throws when scope is null or is some other Composer, so callers must pass a
    // ComposerImpl.
    val composer = scope as ComposerImpl
    composer.Y(410013564)
    var changedFlags = changed
    // Modifier owns bits 1 to 3, text owns bits 4 to 6, and so on up to supportingText at bits 19
    // to 21; a zero slot takes its first value when the composer check returns true and its second
    // otherwise, e.g. changed 0 with g(modifier) false sets 2.
    if ((changed and 14) == 0) changedFlags = changed or if (composer.g(modifier)) 4 else 2
    if ((changed and 112) == 0) changedFlags = changedFlags or if (composer.g(text)) 32 else 16
    if ((changed and 896) == 0) changedFlags = changedFlags or if (composer.i(onTextChange)) 256 else 128
    if ((changed and 7168) == 0) changedFlags = changedFlags or if (composer.i(onFocused)) 2048 else 1024
    if ((changed and 57344) == 0) changedFlags = changedFlags or if (composer.i(onUnfocused)) 16384 else 8192
    if ((changed and 458752) == 0) changedFlags = changedFlags or if (composer.g(placeholderText)) 131072 else 65536
    if ((changed and 3670016) == 0) changedFlags = changedFlags or (if (composer.g(supportingText)) 1048576 else 524288)
    
    // The mask keeps bit 0 plus the lowest and highest bit of each slot, and it equals 599186 only
    // when bit 0 is clear and every slot has its lowest bit set and its highest bit clear, as the
    // second values 2, 16, 128 up to 524288 give; in that case the field is built only if
    // composer.C() returns false.
    if ((changedFlags and 2995931) != 599186 || !composer.C()) {
        val keyboardOptions = KeyboardOptions(0, KeyboardType.f(), 7, 19, false)
        val f = true
        val flags = (changedFlags and 14)
        val flags2 = (changedFlags and 112)
        val flags3 = (changedFlags and 896)
        val flags4 = (changedFlags and 7168)
        val flags5 = (changedFlags and 57344)
        val flags6 = (changedFlags and 458752)
        val flags7 = (changedFlags and 3670016)
        // Each slot is passed on in its own bit position, OR'd with the constant 0x6c00000, with
        // keyboardOptions, f and false inserted after supportingText.
        ProtoComposeHelpers.AddressTextField(modifier, text, onTextChange, onFocused, onUnfocused, placeholderText, supportingText, keyboardOptions, f, false, composer,
            0x6c00000 or flags or flags2 or flags3 or flags4 or flags5 or flags6 or flags7, 512)
    } else {
        composer.Q()
    }

    val updateScope = composer.v()
    if (updateScope != null) {
        // The stored lambda captures changed as the caller passed it, not the widened
        // changedFlags, and takes 1 as its last argument.
        updateScope.d = TextFieldLambda(modifier, text, onTextChange, onFocused, onUnfocused, placeholderText, supportingText, changed, 1)
    }
}
