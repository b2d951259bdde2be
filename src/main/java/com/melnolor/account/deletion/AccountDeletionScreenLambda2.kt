/*
 * Renders AccountDeletionScreen with the objects AccountDeletionScreenEmptyConfirmAction and
 * AccountDeletionScreenEmptyCancelAction as callbacks.
 */
package com.melnolor.account.deletion

import androidx.compose.runtime.j_2
import qb.n_2

internal object AccountDeletionScreenLambda2 : n_2<j_2, Int, Unit> {
  override fun invoke(
    p1: j_2,
    p2: Int,
  ) {
    if (((p2 and 0xb) == 0x2) && p1.E()) {
      p1.Y()
    } else {
      // initialProfile repeats the placeholder UserProfile used in AccountDeletionDetailsLambda1,
      // so both previews show the same sample account.
      AccountDeletionScreen(
        onDeleteConfirmed = AccountDeletionScreenEmptyConfirmAction,
        onDeleteCancelled = AccountDeletionScreenEmptyCancelAction,
        initialProfile = UserProfile(name = "A User", email = "preview.user@mail.example", "google.com/image", 32, previewProfileExtras()),
        p1,
        54,
      )
    }
  }
}
