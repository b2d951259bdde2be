/*
 * Shows an error icon in an animated-visibility slot. A painter for R.drawable.ic_error and the
 * R.string.error text go to g_2.c, together with a modifier built from k_2.c and 20f.
 */
package com.melnolor.account.password.set

import androidx.compose.animation.n_2
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal class SetPasswordScreenLambda2 : Lambda<Unit>(3), (n_2, j_2, Int) -> Unit {

    /**
     * No check on changed comes first, so every call runs all three steps.
     */
    override fun invoke(animatedVisibilityScope: n_2, composer: j_2, changed: Int) {
        val painter = v_2.U(R.drawable.ic_error, composer)
        val modifier: Modifier = l1_2.i(k_2.c, 20f)
        g_2.c(painter, kotlin.reflect.full.a.c0(R.string.error, composer), modifier, null, null, 0.0f, null, composer, 392,
            120)
    }

    companion object {
        @JvmField
        val INSTANCE = SetPasswordScreenLambda2()
    }
}
