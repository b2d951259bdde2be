/*
 * Does nothing when invoked; an empty () -> Unit action.
 */
package com.melnolor.account.password

private object ChangePasswordContentPreviewAction : () -> Unit {
  override fun invoke() {
  }
}
