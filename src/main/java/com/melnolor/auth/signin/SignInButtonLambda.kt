/*
 * Draws SecondarySignInButton from the stored icon, text and click values; the changed argument is
 * ignored, and the stored flags, with their lowest bit set, pass through u.J.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u

class SignInButtonLambda(
    private val iconRes: Int,
    private val textRes: Int,
    private val onClick: Function0<Unit>,
    private val changedFlags: Int
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        val flags = u.J(changedFlags or 1)
        SecondarySignInButton(
            iconRes,
            textRes,
            onClick,
            composer,
            flags
        )
    }

}
