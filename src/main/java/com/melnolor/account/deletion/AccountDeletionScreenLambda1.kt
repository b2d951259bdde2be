/*
 * Emits the account-deletion top bar. Unlike the phone screens, the title is the literal "Delete
 * Account" rather than a resource, and the colors come from p1.m(LocalTopAppBarColors).
 */
package com.melnolor.account.deletion

import androidx.compose.runtime.j_2
import com.melnolor.compose.LocalTopAppBarColors
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle
import qb.n_2

internal object AccountDeletionScreenLambda1 : n_2<j_2, Int, Unit> {
  override fun invoke(
    p1: j_2,
    p2: Int,
  ) {
    // For example, p2 = 2 masks to 2, so p1.Y() replaces the bar if p1.E() is true, while p2 = 7
    // masks to 3 and the bar is drawn.
    if (((p2 and 0xb) == 0x2) && p1.E()) {
      p1.Y()
    } else {
      TopAppBar(
        title = TopAppBarTitle("Delete Account"),
        null,
        colors = p1.m(LocalTopAppBarColors),
        null,
        null,
        false,
        null,
        false,
        0L,
        null,
        null,
        p1,
        197120,
        0,
        2010,
      )
    }
  }
}
