/*
 * Supplies the content of a button row: a single text showing the signIn string resource, read
 * through MelnolorAppUtils.
 */
package com.melnolor.home

import androidx.compose.material3.G3_2
import app.melnolor.util.MelnolorAppUtils

object SignInButtonLabel : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        // The row scope is only cast, not used, so any other type throws ClassCastException.
        rowScope as androidx.compose.foundation.layout.k0_2
        val composerRef = composer as androidx.compose.runtime.j_2
        val changedFlags = (changed as Number).toInt()
        // When the flag check and C() both pass, the text is not drawn and Q() runs instead.
        if ((changedFlags and 0x51) == 16 && (composerRef as androidx.compose.runtime.n_2).C()) {
            (composerRef as androidx.compose.runtime.n_2).Q()
        } else {
            G3_2.b(
                MelnolorAppUtils.resourceString(composerRef, R.string.signIn),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerRef, 0, 0, 131070
            )
        }
        return Unit
    }
}
