package com.melnolor.account.deletion

/**
 * Passed as doDelete to AccountDeletionDetails; invoking it has no effect.
 */
internal object AccountDeletionDetailsEmptyConfirmAction : () -> Unit {
  override fun invoke() {
  }
}
