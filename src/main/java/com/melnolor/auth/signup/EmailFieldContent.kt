/*
 * Builds an address text field inside a v_2 scope. The field's text comes from valueState, and
 * edits go back into that same state through a ValueChangeLambda. A focus change runs a
 * FieldFocusValidator of kind 0 that wraps onValidate. Both callbacks are kept through the
 * composer's L and i0 calls, then passed with onImeAction and label to AddressTextField.
 */
package com.melnolor.auth.signup

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.ui.Modifier
import ui.composables.ValueChangeLambda
import resources.StringResources
import textfield.AddressTextFieldKt

class EmailFieldContent(
    val onImeAction: () -> Unit,
    val onValidate: (String, Boolean) -> Unit,
    val label: String,
    val valueState: MutableState<String>,
) : Function3<v_2, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(scope: v_2, composer: Composer, changed: Int) {
    // When changed masked with 0x0051 equals 16 and C() returns true, Q() is called and nothing
    // else is built on this pass.
    val skipping: Boolean = (changed and 0x0051) == 16 && (composer as ComposerImpl).C()
    if (skipping) {
      (composer as ComposerImpl).Q()
      return
    }
    val modifier: Modifier = o0_2.d(androidx.compose.ui.m_2.a, 1.0f)
    val value: String = valueState.value
    val composerImpl = composer as ComposerImpl
    composerImpl.X(851295640)
    var rememberedValueChange: Any? = composerImpl.L()
    val empty = i_2.a
    // A new lambda is made only when L() returns the very object i_2.a; on every later pass the
    // stored one is reused.
    if (rememberedValueChange === empty) {
      rememberedValueChange = ValueChangeLambda(6, valueState)
      composerImpl.i0(rememberedValueChange)
    }
    val onValueChange = rememberedValueChange as (String) -> Unit
    composerImpl.t(false)
    composerImpl.X(851297996)
    val validatorChanged: Boolean = composerImpl.g(onValidate)
    var rememberedFocusChange: Any? = composerImpl.L()
    // This callback is also rebuilt whenever g(onValidate) returns true, so it keeps following the
    // onValidate argument.
    if (validatorChanged || rememberedFocusChange === empty) {
      rememberedFocusChange = FieldFocusValidator(onValidate, valueState, 0)
      composerImpl.i0(rememberedFocusChange)
    }
    val onFocusChange = rememberedFocusChange as () -> Unit
    composerImpl.t(false)
    val contentDescription: String = StringResources.stringResource(composerImpl, 2132017947)
    // onImeAction is forwarded as given rather than remembered, so a new lambda from the caller
    // reaches the field on every pass.
    AddressTextFieldKt.AddressTextField(modifier, value, onValueChange, onImeAction, onFocusChange, contentDescription, label, composerImpl, 390)
  }
}
