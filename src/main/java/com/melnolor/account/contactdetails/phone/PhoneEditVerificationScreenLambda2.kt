/*
 * Emits the password field label by passing the text of R.string.password, through a.c0, to
 * b7_2.b, with the same arguments as the phone-number label.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.material3.b7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.j_2
import com.melnolor.R
import kotlin.reflect.full.a
import qb.n_2

internal object PhoneEditVerificationScreenLambda2 : n_2<j_2, Int, Unit> {
  override fun invoke(
    p1: j_2,
    p2: Int,
  ) {
    // Skips to p1.Y() only when both parts hold. For example, p2 = 10 masks to 2, while p2 = 1
    // masks to 1 and always draws.
    if (((p2 and 0xb) == 0x2) && p1.E()) {
      p1.Y()
    } else {
      b7_2.b(
        a.c0(R.string.password, p1),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        p1.m(t7_2.a).l,
        p1,
        0,
        0,
        65534,
      )
    }
  }
}
