/*
 * Emits the top bar for the password step of changing the phone number, titled from
 * R.string.update_phone_number_password_screen_title, with colors from p1.m(LocalTopAppBarColors).
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.runtime.j_2
import com.melnolor.R
import com.melnolor.compose.LocalTopAppBarColors
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle
import kotlin.reflect.full.a
import qb.n_2

internal object PhoneEditVerificationScreenLambda1 : n_2<j_2, Int, Unit> {
  override fun invoke(
    p1: j_2,
    p2: Int,
  ) {
    // When p2 and 0xb equals 0x2 (for example p2 = 2 or 6) and p1.E() is true, only p1.Y() runs
    // and no bar is emitted.
    if (((p2 and 0xb) == 0x2) && p1.E()) {
      p1.Y()
    } else {
      TopAppBar(
        title = TopAppBarTitle(a.c0(R.string.update_phone_number_password_screen_title, p1)),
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
