package com.melnolor.account.deletion

/**
 * Passed as onConfirm below; invoking it has no effect.
 */
internal object AccountDeletionDetailsLambda1Action2 : () -> Unit {
  override fun invoke() {
  }
}
