/*
 * Lays out the winning offer's add-to-cart and buy-now buttons in one layout node. invoke first
 * builds a dirty mask from the scope and may return early. Otherwise it picks side padding from a
 * value read off the scope, sets up the node, and then, for each button, reuses or rebuilds a
 * click action before calling MelnolorButton. Both actions turn winner into a CartItem, and both
 * buttons share one modifier and width policy.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.views.MelnolorButtonPrimaryStyle
import com.melnolor.views.MelnolorButtonVariant

internal class BuyBoxWinnerContent(
    private val addToCart: (CartItem) -> Unit,
    private val winner: WinnerOffer,
    private val buyNow: (CartItem) -> Unit
) : qb.o_2<s, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(boxWithConstraintsScope: s, composer: j_2, n: Int) {
        // Skip when the scope is unchanged and the composer allows skipping
        val dirty = if ((n and 0xe) == 0) n or (if ((composer as o_2).g(boxWithConstraintsScope)) 4 else 2) else n
        // 0x5b keeps bits 0, 1, 3, 4 and 6, so 18 passes this check, while 20 masks to 16 and goes
        // on to draw.
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as o_2
            if (skippingComposer.E()) {
                skippingComposer.Y()
                return
            }
        }
        val runtimeCallback = androidx.compose.runtime.p_2.a_2
        // The comparison is strictly greater than 380, so a value of 400 gives 16f and exactly 380
        // gives 4f.
        val horizontalPadding = if ((boxWithConstraintsScope as t_2).b() > 380.0f) 16f else 4f
        val baseModifier = androidx.compose.ui.k_2.c
        val modifier: Modifier =
            androidx.compose.foundation.layout.a.v(l1_2.e(baseModifier, 1.0f), horizontalPadding, 20f)
        val arrangement = androidx.compose.foundation.layout.k_2.h
        val impl = composer as o_2

        // Layout node holding the add-to-cart and buy-now buttons
        impl.e0(693286680)
        val measurePolicy: MeasurePolicy = f1_2.a(arrangement, androidx.compose.ui.a.j, impl)
        impl.e0(-1323940314)
        val keyHash = v_2.K(impl)
        val locals = impl.p()
        val nodeFactory = androidx.compose.ui.node.h_2.b
        val modifierContent = r.l(modifier)
        // When impl.a_2 is not a d_2, the method stops here with a NullPointerException and draws
        // nothing.
        if (impl.a_2 !is androidx.compose.runtime.d_2) {
            v_2.N()
            throw NullPointerException()
        }
        impl.h0()
        // M chooses between creating the node from nodeFactory and calling r0.
        if (impl.M) {
            impl.o(nodeFactory)
        } else {
            impl.r0()
        }
        y_2.g(impl, measurePolicy, androidx.compose.ui.node.h_2.g)
        y_2.g(impl, locals, androidx.compose.ui.node.h_2.f)
        val keyUpdater = androidx.compose.ui.node.h_2.j
        // keyHash is written through keyUpdater only when M is set or the value from I() differs
        // from it.
        if (impl.M || impl.I() != keyHash) {
            android.support.v4.media.a.w(keyHash, impl, keyHash, keyUpdater)
        }
        android.support.v4.media.a.x(0, modifierContent, a2_2(impl), impl, 2058660585)

        val buttonModifier = l1_2.f(baseModifier, 48f)
        val addToCartStyle = MelnolorButtonPrimaryStyle(MelnolorButtonVariant.MelnolorButtonColorVariant.MaterialSecondary)
        val widthPolicy = MelnolorButtonWidthPolicy.Wrap

        // Reuse the remembered click action unless its inputs changed
        impl.e0(967433278)
        // Boolean `or` does not short-circuit, so i and g both run on every pass, even when the
        // first returns true.
        val addToCartChanged = impl.i(addToCart) or impl.g(winner)
        var addToCartAction = impl.I()
        val emptyValue = androidx.compose.runtime.i_2.a
        // A new action is stored with p0 when an input changed or nothing was stored yet.
        // Otherwise the instance from I() is reused, so the button keeps the same action object
        // across passes.
        if (addToCartChanged || addToCartAction === emptyValue) {
            addToCartAction = WinnerAddToCartAction(addToCart, winner)
            impl.p0(addToCartAction)
        }
        impl.v(false)
        MelnolorButton(
            addToCartAction as () -> Unit,
            buttonModifier,
            false,
            addToCartStyle,
            widthPolicy,
            BuyBoxComposableSingletons.addToCartContent,
            impl,
            221232,
            4
        )

        val buyNowStyle = MelnolorButtonPrimaryStyle(MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary)
        impl.e0(967433787)
        val buyNowChanged = impl.i(buyNow) or impl.g(winner)
        var buyNowAction = impl.I()
        // The same rule applies here, with buyNow in place of addToCart and the same emptyValue
        // used for the not-yet-stored check.
        if (buyNowChanged || buyNowAction === emptyValue) {
            buyNowAction = WinnerBuyNowAction(buyNow, winner)
            impl.p0(buyNowAction)
        }
        impl.v(false)
        MelnolorButton(
            buyNowAction as () -> Unit,
            buttonModifier,
            false,
            buyNowStyle,
            widthPolicy,
            BuyBoxComposableSingletons.buyNowContent,
            impl,
            221232,
            4
        )
        android.support.v4.media.a.A(impl, false, true, false, false)
    }
}
