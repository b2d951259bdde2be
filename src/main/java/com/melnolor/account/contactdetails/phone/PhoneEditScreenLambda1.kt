/*
 * Emits the phone-number edit screen's top bar: a TopAppBar titled from
 * R.string.update_phone_number_screen_title through a.c0, with colors from
 * p1.m(LocalTopAppBarColors), unless the check below takes the p1.Y() branch.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.runtime.j_2
import com.melnolor.R
import com.melnolor.compose.LocalTopAppBarColors
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle
import kotlin.reflect.full.a
import qb.n_2

internal object PhoneEditScreenLambda1 : n_2<j_2, Int, Unit> {
  override fun invoke(
    p1: j_2,
    p2: Int,
  ) {
    // Only bits 0, 1 and 3 of p2 are tested. For example, p2 = 6 masks to 2, so p1.Y() runs when
    // p1.E() is true, while p2 = 3 masks to 3 and always draws.
    if (((p2 and 0xb) == 0x2) && p1.E()) {
      p1.Y()
    } else {
      TopAppBar(
        title = TopAppBarTitle(a.c0(R.string.update_phone_number_screen_title, p1)),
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
