/*
 * Builds a node with a 16f modifier and a policy from p_2.c, then lists one GatewayPaymentMethod
 * wrapping a default RefactorPaymentGateway through ExpressCheckoutContent.PaymentMethods.
 * Selection is handled by the no-op ExpressCheckoutPaymentGatewayLambda. The steps match the
 * order-total lambda, except that the modifier update is invoked directly before e0(2058660585).
 * If a_2 is not a d_2, it throws; otherwise it ends with a.A.
 */
package com.melnolor.checkout.payment

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import com.melnolor.expresscheckout.model.GatewayPaymentMethod
import com.norvotec.refactormodel.RefactorPaymentGateway
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object ExpressCheckoutLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(
        p0: j_2,
        p1: Int,
    ) {
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // Only 16f is supplied here, whereas the order-total lambda uses a.w with four
            // arguments.
            val modifier: Modifier = androidx.compose.foundation.layout.a.u(androidx.compose.ui.k_2.c, 16f)
            val composer = p0 as o_2
            // Emits a box layout node: measure policy, locals and composite key hash
            composer.e0(733328855)
            // The false flag and a.a are the only inputs besides the composer. The resulting
            // policy is written into the node by y_2.g below.
            val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.c(androidx.compose.ui.a.a, false, composer)
            composer.e0(-1323940314)
            val compositeKeyHash = v_2.K(composer)
            val localMap: k1_2 = composer.p()
            val factory = androidx.compose.ui.node.h_2.b
            val skippableUpdate = androidx.compose.ui.layout.r.l(modifier)
            // A non-d_2 value in a_2 runs v_2.N() and then throws, before any node is created or
            // reused.
            if (composer.a_2 !is androidx.compose.runtime.d_2) {
                v_2.N()
                throw NullPointerException()
            }
            composer.h0()
            // Create-or-reuse follows M, exactly as in the order-total lambda.
            if (composer.M) {
                composer.o(factory)
            } else {
                composer.r0()
            }
            y_2.g(composer, policy, androidx.compose.ui.node.h_2.g)
            y_2.g(composer, localMap, androidx.compose.ui.node.h_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.h_2.j
            // The hash is rewritten only when M is true or I() differs from the hash read earlier.
            if (composer.M || composer.I() != compositeKeyHash) {
                android.support.v4.media.a.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // Passing 0 as the last argument here, then calling e0(2058660585), stands in for the
            // single a.x call used in the order-total lambda.
            skippableUpdate.invoke(a2_2(composer), composer, 0)
            composer.e0(2058660585)
            // The arguments are 56, the composer, a one-element list and the selection callback.
            // An empty list would still reach PaymentMethods unchanged.
            ExpressCheckoutContent.PaymentMethods(
                56,
                composer,
                listOf(
                    GatewayPaymentMethod(RefactorPaymentGateway()),
                ),
                ExpressCheckoutPaymentGatewayLambda,
            )
            // This ends the sequence started by e0(733328855), using the same four flags as the
            // order-total lambda.
            android.support.v4.media.a.A(composer, false, true, false, false)
            return
        }
        (p0 as o_2).Y()
    }
}
