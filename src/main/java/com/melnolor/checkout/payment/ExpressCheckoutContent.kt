/*
 * Lays out the express checkout panel as a column: a title, then one ExpressCheckoutButton per
 * payment method in list order. The typed invoke can return early when the composer is skipping.
 * Otherwise it opens replaceable groups, creates or reuses one layout node, sets its measure
 * policy, composition locals and key hash, then composes the children. Each button gets its own
 * ExpressCheckoutMethodClick, so a tap reports to onMethodClick which method was chosen.
 */
package com.melnolor.checkout.payment

import android.content.Context
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.text.v_2
import androidx.compose.material3.Typography
import androidx.compose.material3.b7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.h_2
import androidx.compose.ui.platform.j0_2
import com.melnolor.expresscheckout.model.PaymentMethod
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal class ExpressCheckoutContent(
    @JvmField val methods: List<PaymentMethod>,
    @JvmField val onMethodClick: (PaymentMethod) -> Unit,
) : Lambda<Unit>(2), ComposableFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked change flags equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val horizontalAlignment = androidx.compose.ui.a.n
        val spacing = 16f
        // The same 16f spacing feeds both the modifier and the vertical arrangement, so padding
        // and gaps stay equal.
        val modifier = androidx.compose.foundation.layout.a.u(Modifier, spacing)
        val verticalArrangement = androidx.compose.foundation.layout.k_2.g(spacing)
        val composerImpl = composer as ComposerImpl
        // Column with a single layout node holding the title and one button per method
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy: MeasurePolicy = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = v_2.K(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = h_2.b
        val skippableUpdate = androidx.compose.ui.layout.r.l(modifier)
        if (composerImpl.applier !is Applier<*>) {
            v_2.N()
        }
        composerImpl.startReusableNode()
        // While inserting, a new node is built from factory; on recomposition the existing node is
        // reused instead.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        y_2.g(composerImpl, measurePolicy, h_2.g)
        y_2.g(composerImpl, localMap, h_2.f)
        val setCompositeKeyHash = h_2.j
        // The key hash write is skipped when not inserting and the remembered value already equals
        // compositeKeyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            android.support.v4.media.a.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        android.support.v4.media.a.x(0, skippableUpdate, a2_2(composerImpl), composerImpl, 2058660585)
        b7_2.b(
            "Express Checkout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.consume(t7_2.a) as Typography).m, composerImpl, 6, 0, 65534,
        )
        // This Context is needed because each method resolves its icon description through it.
        val context = composerImpl.consume(j0_2.b) as Context
        composerImpl.startReplaceableGroup(570391120)
        // An empty methods list still composes the title; only the buttons are absent.
        for (method in methods) {
            val icon = method.icon()
            // A null description becomes an empty string, so the button always receives a non-null
            // String.
            val description = method.iconDescription(context) ?: ""
            ExpressCheckoutButton(
                icon,
                description,
                ExpressCheckoutMethodClick(onMethodClick, method),
                method.color(composerImpl),
                composerImpl,
                0,
            )
        }
        android.support.v4.media.a.A(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()
    }
}
