/*
 * Click handler that hides the software keyboard, when a controller exists, then calls the update
 * callback.
 */
package com.melnolor.account.password

import androidx.compose.ui.platform.SoftwareKeyboardController

private class ChangePasswordButtonClickAction(
  private val keyboardController: SoftwareKeyboardController?,
  private val onUpdateClicked: () -> Unit
) : () -> Unit {
  override fun invoke() {
    keyboardController?.hide()
    onUpdateClicked()
  }
}
