package com.melnolor.account.deletion

internal object AccountDeletionScreenLambda2Action2 : () -> Unit {
  override fun invoke() {
  }
}
