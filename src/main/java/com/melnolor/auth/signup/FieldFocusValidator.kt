/*
 * Each call passes the current text of valueState and false to validator.
 */
package com.melnolor.auth.signup

import androidx.compose.runtime.MutableState

class FieldFocusValidator(
    val validator: (String, Boolean) -> Unit,
    val valueState: MutableState<String>,
    val kind: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    // 0: password validation, otherwise mobile number validation
    when (kind) {
      // Both branches make the same call, so kind does not change what the validator receives.
      0 -> validator(valueState.value, false)
      else -> validator(valueState.value, false)
    }
  }
}
