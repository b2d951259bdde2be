package com.melnolor.account.deletion

/**
 * Passed as doCancel to AccountDeletionDetails; invoking it has no effect.
 */
internal object AccountDeletionDetailsEmptyCancelAction : () -> Unit {
  override fun invoke() {
  }
}
