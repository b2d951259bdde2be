/*
 * Calls TopAppBar for the privacy screen with a title from R.string.privacy and the
 * NavigationManager taken from LocalNavigationManager; when the bit check on i passes and E()
 * returns true, Y() is called instead.
 */
package com.melnolor.account.privacy

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2

import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle

import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.a

internal object PrivacyScreenLambda1 : Lambda<Unit>(2), (j_2, Int) -> Unit {
  override fun invoke(composer1: j_2, i: Int) {
    // For example, i = 6 gives (6 and 11) = 2, so E() decides; i = 3 gives 3, so E() is never
    // called and the bar is built.
    if ((i and 11) == 2 && (composer1 as o_2).E()) {
      composer1.Y()
    } else {
      TopAppBar(
        TopAppBarTitle(a.c0(R.string.privacy, composer1)),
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
        12583424,
        0,
        1914,
      )
    }
  }
}
