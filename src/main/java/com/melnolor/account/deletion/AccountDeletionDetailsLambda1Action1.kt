package com.melnolor.account.deletion

/**
 * Passed as onCancel below; invoking it has no effect.
 */
internal object AccountDeletionDetailsLambda1Action1 : () -> Unit {
  override fun invoke() {
  }
}
