/*
 * Composable body that takes a Boolean and draws one of two layouts for the recommendation belt.
 * When the Boolean is true, it lays out with 8f spacing a text from a string resource, followed by
 * ProductComposables.RecommendationBelt. The belt is fed from the shared state's list and from the
 * view model's add-to-cart and buy-now handlers. When the Boolean is false, it draws only r2_2.c
 * inside a container built with 1.0f and 16f modifiers. The Int argument holds the change flags
 * that decide whether the call can be skipped.
 */
package com.melnolor.products.productdetail

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.r2_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.X0_2
import androidx.compose.ui.Modifier
import com.melnolor.list.product.TallProductSize
import composables.ProductComposables
import helpers.ComposeHelpers

class RecommendationBeltContent(
    val productDataState: X0_2<*>,
    val fragment: ProductDetailFragment
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(booleanValue: Boolean, rawComposer: Composer, intValue: Int) {
        var intValue1 = intValue
        val composerImpl = rawComposer as ComposerImpl
        // When the caller leaves the Boolean's bits (mask 0xe) unset, they are filled in from
        // h(booleanValue): 4 when h returns true and 2 when it returns false. For example,
        // intValue 0 becomes 4 or 2.
        if ((intValue1 and 0x0000000e) == 0) {
            intValue1 = intValue1 or if (composerImpl.h(booleanValue)) 4 else 2
        }
        // Skip the group when the input is unchanged and the composer allows skipping
        if ((intValue1 and 91) == 18 && composerImpl.C()) {
            // This is reached only when intValue1 masked with 91 equals 18. An intValue of 16 with
            // h returning false gives 18 and can skip here. An intValue of 0 with h returning true
            // gives 4 and always goes on to compose.
            composerImpl.Q()
        } else if (booleanValue) {
            val composer = composerImpl
            composer.X(-1761421037)
            // The same 8f value sets both the outer modifier and the arrangement passed to the
            // layout policy, and the text below reuses it for its own modifier.
            val spacing = 8f
            val modifier = androidx.compose.foundation.layout.k_2.p(Modifier, spacing)
            val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            composer.X(-483455358)
            val policy = androidx.compose.foundation.layout.u.a(arrangement, androidx.compose.ui.b_2.m, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val materializer = androidx.compose.ui.layout.r_2.i(modifier)
            if (composer.a !is androidx.compose.runtime.d_2) androidx.compose.runtime.u.x()
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            // The policy and then the local map are applied, each paired with its own g_2 field.
            // The same order is used in both branches.
            androidx.compose.runtime.u.H(composer, policy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setKeyHash = androidx.compose.ui.node.g_2.j
            // The key hash is updated when O is set, or when L() no longer matches the hash read
            // from P at the start of this layout. On the non-O path an unchanged hash is left
            // alone.
            if (composer.O || composer.L() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ComposeHelpers.invokeMaterializer(
                0,
                materializer,
                A0_2(composer),
                composer,
                2058660585
            )
            // The text comes from ProductComposables.stringResource with a fixed resource id. Its
            // last styling argument is the n field of the V3_2 read for X3_2.a, and most other
            // arguments are 0, null or false.
            G3_2.b(
                ProductComposables.stringResource(composer, 2132017870),
                androidx.compose.foundation.layout.k_2.p(Modifier, spacing),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composer.m(X3_2.a) as V3_2).n,
                composer,
                48,
                0,
                65532
            )
            val detailFragment = fragment
            // The products must be a List, or the cast throws ClassCastException; kind 0 of
            // ProductDetailRecommendationSelector always returns a list. The bound references read
            // productViewModel once, here, so the handlers act on the view model the fragment held
            // at this point.
            ProductComposables.RecommendationBelt(
                products = productDataState.value as List<*>,
                onAddToCart = detailFragment.productViewModel::onAddToCart,
                onBuyNow = detailFragment.productViewModel::onBuyNow,
                modifier = null,
                trackingInfo = TallProductSize(true, true),
                composer = composer,
                changed = 8,
                changed1Mask = 8
            )
            // Both branches finish their content with the same endGroups flags and t(false), so a
            // change to the groups opened in one branch needs the same change in the other.
            ComposeHelpers.endGroups(composer, false, true, false, false)
            composer.t(false)
        } else {
            val composer = composerImpl
            composer.X(-1760705061)
            val modifier1 = androidx.compose.foundation.layout.k_2.p(
                o0_2.d(Modifier, 1.0f),
                16f
            )
            val alignment = androidx.compose.ui.b_2.e
            composer.X(733328855)
            val policy = androidx.compose.foundation.layout.o_2.c(alignment, false, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val materializer = androidx.compose.ui.layout.r_2.i(modifier1)
            if (composer.a !is androidx.compose.runtime.d_2) androidx.compose.runtime.u.x()
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, policy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ComposeHelpers.invokeMaterializer(
                0,
                materializer,
                A0_2(composer),
                composer,
                2058660585
            )
            // The 32f modifier is passed last to r2_2.c. The a field of the g0_2 value read for
            // i0_2.a goes in fifth place.
            val modifier2 = o0_2.n(Modifier, 32f)
            r2_2.c(
                0f,
                0,
                6,
                28,
                (composer.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).a,
                0L,
                composer,
                modifier2,
            )
            ComposeHelpers.endGroups(composer, false, true, false, false)
            composer.t(false)
        }
    }
}
