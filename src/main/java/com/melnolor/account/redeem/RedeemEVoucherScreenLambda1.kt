/*
 * Calls TopAppBar for the e-voucher redemption screen with a title from R.string.redeem_evoucher,
 * branching on i and E() in the same way as the other lambdas here.
 */
package com.melnolor.account.redeem

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2

import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle

import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.a

internal object RedeemEVoucherScreenLambda1 : Lambda<Unit>(2), (j_2, Int) -> Unit {
  override fun invoke(composer1: j_2, i: Int) {
    if ((i and 11) == 2 && (composer1 as o_2).E()) {
      composer1.Y()
    } else {
      // The NavigationManager comes from LocalNavigationManager through a non-null cast, which
      // throws if the lookup yields null or a value of another type.
      TopAppBar(
        TopAppBarTitle(a.c0(R.string.redeem_evoucher, composer1)),
        null,
        (composer1 as o_2).m(LocalNavigationManager) as NavigationManager,
        null,
        null,
        false,
        null,
        false,
        0L,
        null,
        null,
        composer1,
        197120,
        0,
        2010,
      )
    }
  }
}
