/*
 * A stateless confirm callback whose invoke does nothing at all.
 */
package com.melnolor.account.deletion

internal object AccountDeletionScreenEmptyConfirmAction : () -> Unit {
  override fun invoke() {
  }
}
