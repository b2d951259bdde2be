/*
 * Lays out the alternative sign-in list as a column that holds one option, wired to the
 * sign_in_cant_access_phone string and the cantAccessPhone action. The steps run in a fixed order.
 * First the measure policy and materializer are prepared. Next, either o(constructor) or r0()
 * runs. Then the policy and local map go to y_2.g and the key hash goes through the w call. The
 * content runs after that, and the A call comes last.
 */
package com.melnolor.auth.signin

import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.layout.MeasurePolicy
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal class AlternativeSignInListLambda2 : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val composerImpl = composer as o_2
        // Column layout with a single sign-in option
        composerImpl.e0(-483455358)
        val modifier = androidx.compose.ui.k_2.c
        val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c,
            androidx.compose.ui.a.m, composerImpl)
        composerImpl.e0(-1323940314)
        val compositeKeyHash = v_2.K(composerImpl)
        val localMap: k1_2 = composerImpl.p()
        val constructor = androidx.compose.ui.node.h_2.b
        val materializer = androidx.compose.ui.layout.r.l(modifier)
        // v_2.N() runs only when a_2 is not a d_2; in both cases the steps below continue.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            v_2.N()
        }
        composerImpl.h0()
        if (composerImpl.M) {
            composerImpl.o(constructor)
        } else {
            composerImpl.r0()
        }
        y_2.g(composerImpl, measurePolicy, androidx.compose.ui.node.h_2.g)
        y_2.g(composerImpl, localMap, androidx.compose.ui.node.h_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.h_2.j
        // The w call runs when M is true, or when the value from I() differs from
        // compositeKeyHash; when M is false and the two values match, it is skipped.
        if (composerImpl.M || composerImpl.I() != compositeKeyHash) {
            android.support.v4.media.a.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        android.support.v4.media.a.x(0, materializer, a2_2(composerImpl), composerImpl, 2058660585)
        AlternativeSignInOption.item(w_2.a_2, R.string.sign_in_cant_access_phone, AlternativeSignInActions.cantAccessPhone, composerImpl, 438)
        android.support.v4.media.a.A(composerImpl, false, true, false, false)
    }

    companion object {
        @JvmField
        val INSTANCE = AlternativeSignInListLambda2()
    }
}
