/*
 * Calls TopAppBar for the gift card screen with a title from R.string.gift_cards_toolbar_title;
 * apart from that resource, its arguments match those of the e-voucher bar.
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

internal object RedeemGiftCardScreenLambda1 : Lambda<Unit>(2), (j_2, Int) -> Unit {
  override fun invoke(composer1: j_2, i: Int) {
    // Y() runs only when i has bit 2 set and bits 1 and 8 clear (for example i = 2 or 6) and E()
    // is true; otherwise the bar is built.
    if ((i and 11) == 2 && (composer1 as o_2).E()) {
      composer1.Y()
    } else {
      TopAppBar(
        TopAppBarTitle(a.c0(R.string.gift_cards_toolbar_title, composer1)),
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
