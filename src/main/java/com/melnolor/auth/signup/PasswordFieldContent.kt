/*
 * Builds a password input field inside a v_2 scope. The field uses a full-width modifier, its text
 * comes from valueState, and its content description is a string resource. Keyboard options are
 * built from KeyboardType.g(). Edits flow back into the state through ValueChangeLambda with kind
 * 7, and a focus change runs FieldFocusValidator with kind 1. Both callbacks are remembered the
 * same way as in EmailFieldContent, and everything goes to InputTextField.
 */
package com.melnolor.auth.signup

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.text.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import ui.composables.ValueChangeLambda
import inputfield.InputTextFieldKt
import resources.StringResources

class PasswordFieldContent(
    val onImeAction: () -> Unit,
    val onValidate: (String, Boolean) -> Unit,
    val label: String,
    val valueState: MutableState<String>,
) : Function3<v_2, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(scope: v_2, composer: Composer, changed: Int) {
    // When changed masked with 0x0051 equals 16 and C() returns true, Q() is called and the field
    // is not rebuilt on this pass.
    val skipping: Boolean = (changed and 0x0051) == 16 && (composer as ComposerImpl).C()
    if (skipping) {
      (composer as ComposerImpl).Q()
      return
    }
    val modifier: Modifier = o0_2.d(androidx.compose.ui.m_2.a, 1.0f)
    val value: String = valueState.value
    // The string resource is read through the uncast composer before the ComposerImpl cast that
    // the remember steps below rely on.
    val contentDescription: String = StringResources.stringResource(composer, 2132017725)
    val keyboardType: Int = KeyboardType.g()
    val keyboardOptions = y_2(0, keyboardType, 0, 27, false)
    val composerImpl = composer as ComposerImpl
    composerImpl.X(1943888640)
    var rememberedValueChange: Any? = composerImpl.L()
    val empty = i_2.a
    // A new lambda is built only when L() returns the very object i_2.a; otherwise the stored one
    // is reused.
    if (rememberedValueChange === empty) {
      rememberedValueChange = ValueChangeLambda(7, valueState)
      composerImpl.i0(rememberedValueChange)
    }
    val onValueChange = rememberedValueChange as (String) -> Unit
    composerImpl.t(false)
    composerImpl.X(1943891128)
    val validatorChanged: Boolean = composerImpl.g(onValidate)
    var rememberedFocusChange: Any? = composerImpl.L()
    // This callback is rebuilt when g(onValidate) returns true as well as on the first pass.
    if (validatorChanged || rememberedFocusChange === empty) {
      rememberedFocusChange = FieldFocusValidator(onValidate, valueState, 1)
      composerImpl.i0(rememberedFocusChange)
    }
    val onFocusChange = rememberedFocusChange as () -> Unit
    composerImpl.t(false)
    // onImeAction and label pass straight through unremembered, together with the y_2 options
    // built above and the two false flags.
    InputTextFieldKt.InputTextField(
        modifier,
        value,
        onValueChange,
        onImeAction,
        onFocusChange,
        contentDescription,
        label,
        keyboardOptions,
        false,
        false,
        composerImpl,
        113246598,
        512,
    )
  }
}
