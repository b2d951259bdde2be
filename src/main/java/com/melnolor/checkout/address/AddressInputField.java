/*
 * Renders the suburb text field of an address form as a two-argument composable lambda. It reads
 * suburbField from the captured AddressFormViewModel, labels the field with the localized suburb
 * string and applies the captured modifier. The enabled and readOnly flags aren't passed to the
 * field itself and only pick a keyboard option value. It draws only when the masked change flags
 * differ from 2 or C() returns false, and otherwise calls Q().
 */
package com.melnolor.checkout.address;

import app.address.AddressFormViewModel;
import util.ResourceUtils;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.melnolor.input.InputComposables;
import com.melnolor.input.TextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressInputField implements Function2 {
    public final AddressFormViewModel state;
    public final boolean enabled;
    public final boolean readOnly;
    public final Modifier modifier;

    public AddressInputField(AddressFormViewModel addressFormViewModel, boolean enabled, boolean readOnly, Modifier modifier) {
        this.state = addressFormViewModel;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composerScope = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
            String stringRes = ResourceUtils.getStringRes(composerScope, R.string.suburb);
            TextFieldState textFieldState = this.state.suburbField;
            Modifier modifier = this.modifier;
            boolean enabled = this.enabled;
            boolean readOnly = this.readOnly;
            // The third KeyboardOptions argument is 6 only when the field is enabled and not
            // read-only, and 1 otherwise. For example, enabled=true and readOnly=true gives 1.
            InputComposables.TextFieldWithError(textFieldState, modifier, stringRes, null, new KeyboardOptions(0, 0, (enabled && !readOnly) ? 6 : 1, 23, false), null, null, false, composerScope, 56, 232);
        } else {
            ((ComposerImpl) composerScope).Q();
        }
        return Unit.INSTANCE;
    }
}
