/*
 * Passes the text from R.string.evoucher_enter_code_hint to b7_2.b and leaves the other arguments
 * null, zero or false; when (i and 11) is 2 and E() returns true, Y() runs instead.
 */
package com.melnolor.account.redeem

import androidx.compose.material3.b7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2

import com.melnolor.R

import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.a

internal object RedeemEVoucherScreenLambda2 : Lambda<Unit>(2), (j_2, Int) -> Unit {
  override fun invoke(composer1: j_2, i: Int) {
    if ((i and 11) == 2 && (composer1 as o_2).E()) {
      composer1.Y()
    } else {
      b7_2.b(
        a.c0(R.string.evoucher_enter_code_hint, composer1),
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
        null,
        composer1,
        0,
        0,
        131070,
      )
    }
  }
}
