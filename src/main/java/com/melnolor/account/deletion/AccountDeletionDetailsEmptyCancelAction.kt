package com.melnolor.account.deletion

/**
 * Passed as onCancel below; invoking it has no effect.
 */
internal object AccountDeletionDetailsEmptyCancelAction : () -> Unit {
  override fun invoke() {
  }
}
