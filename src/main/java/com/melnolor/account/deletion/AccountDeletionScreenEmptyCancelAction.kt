/*
 * A stateless cancel callback whose invoke does nothing at all.
 */
package com.melnolor.account.deletion

internal object AccountDeletionScreenEmptyCancelAction : () -> Unit {
  override fun invoke() {
  }
}
