package com.melnolor.account.deletion

/**
 * Passed as onConfirm below; invoking it has no effect.
 */
internal object AccountDeletionDetailsEmptyConfirmAction : () -> Unit {
  override fun invoke() {
  }
}
