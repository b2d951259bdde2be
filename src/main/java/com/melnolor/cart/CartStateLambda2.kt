/*
 * Restarts one of two login-state composables: mode 0 calls CartStateContent with uriHandler as
 * given, and other modes call CartStateMessage, which needs a non-null uriHandler and throws
 * NullPointerException at the !! otherwise. Both pass changedFlags with its lowest bit set.
 */
package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.UriHandler

class CartStateLambda2(
    val state: CartLoginState,
    val uriHandler: UriHandler?,
    val changedFlags: Int,
    val mode: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> CartStateContent(state, uriHandler, composer, updateChangedFlags(changedFlags or 1))
            else -> CartStateMessage(state, uriHandler!!, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
