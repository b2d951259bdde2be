/*
 * Submit action for the change-password form. Each invocation first passes the view model and the
 * hint and error states to resetErrorStates. It then sends the current, new and confirmed
 * passwords to the view model's onPasswordUpdate. The form state is held in Compose MutableState
 * objects captured at construction, so every call sees the latest input.
 */
package com.melnolor.account.password

import androidx.compose.runtime.MutableState

private class ChangePasswordUpdateAction(
  private val viewModel: ChangePasswordViewModel,
  private val currentPassword: MutableState<String>,
  private val newPassword: MutableState<String>,
  private val confirmedNewPassword: MutableState<String>,
  private val currentPasswordHint: MutableState<String>,
  private val newPasswordHint: MutableState<String>,
  private val confirmedNewPasswordHint: MutableState<String>,
  private val isCurrentPasswordHasError: MutableState<Boolean>,
  private val isNewPasswordHasError: MutableState<Boolean>,
  private val isConfirmedNewPasswordHasError: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    resetErrorStates(
        viewModel = viewModel,
        currentPasswordHint = currentPasswordHint,
        newPasswordHint = newPasswordHint,
        confirmedNewPasswordHint = confirmedNewPasswordHint,
        isCurrentPasswordHasError = isCurrentPasswordHasError,
        isNewPasswordHasError = isNewPasswordHasError,
        isConfirmedNewPasswordHasError = isConfirmedNewPasswordHasError
    )
    // Runs after the reset; the .value reads happen at click time, not when the action was built.
    viewModel.onPasswordUpdate(
        currentPassword.value,
        newPassword.value,
        confirmedNewPassword.value
    )
  }
}
