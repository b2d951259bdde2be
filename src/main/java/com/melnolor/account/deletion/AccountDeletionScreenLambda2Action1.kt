package com.melnolor.account.deletion

internal object AccountDeletionScreenLambda2Action1 : () -> Unit {
  override fun invoke() {
  }
}
