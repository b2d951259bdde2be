/*
 * Composable body for the upper recommendation belt, which takes a Boolean in the same way as
 * RecommendationBeltContent. When the Boolean is true, it builds an outer layout with 8f spacing.
 * Inside it is an inner layout holding the title text, a weighted element and, only when
 * showHeader is set, a second text in the accent color. Below that comes
 * ProductComposables.UpperRecommendationBelt with the given items and the view model's add-to-cart
 * and buy-now handlers. When the Boolean is false, it draws the same lone r2_2.c element as the
 * other belt.
 */
package com.melnolor.products.productdetail

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.r2_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import composables.ProductComposables
import helpers.ComposeHelpers
import com.melnolor.compose.composables.AppTheme

/**
 * Unlike RecommendationBeltContent, which reads its products from state during composition, this
 * class gets its list, title and showHeader flag when the instance is built. Changing any of them
 * needs a new instance.
 */
class UpperRecommendationBeltContent(
    val items: List<*>,
    val fragment: ProductDetailFragment,
    val title: String,
    val showHeader: Boolean
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(booleanValue: Boolean, rawComposer: Composer, intValue: Int) {
        var intValue1 = intValue
        val composerImpl = rawComposer as ComposerImpl
        // The change-flag handling matches RecommendationBeltContent: missing Boolean bits become
        // 4 or 2 from h. Skipping is possible only when the value masked with 91 is 18, as with an
        // intValue of 16 and h returning false.
        if ((intValue1 and 0x0000000e) == 0) {
            intValue1 = intValue1 or if (composerImpl.h(booleanValue)) 4 else 2
        }
        // Skip the group when the input is unchanged and the composer allows skipping
        if ((intValue1 and 91) == 18 && composerImpl.C()) {
            composerImpl.Q()
        } else if (booleanValue) {
            val composer = composerImpl
            composer.X(1515474355)
            val spacing = 8f
            val modifier = androidx.compose.foundation.layout.k_2.p(
                Modifier,
                spacing
            )
            // The 8f spacing is shared by the outer modifier, the outer arrangement and the inner
            // layout's modifier2.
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
            // A second layout is nested inside the first. It reuses nodeFactory and setKeyHash
            // from the outer layout but has its own policy and local map, and it reads its key
            // hash from P again after its own start key.
            val modifier2 = androidx.compose.foundation.layout.k_2.p(
                Modifier,
                spacing
            )
            val verticalAlignment = androidx.compose.ui.b_2.k
            composer.X(693286680)
            // The inner policy is built from j_2.a and b_2.k instead of the outer arrangement, so
            // the 8f spacing reaches the inner layout only through modifier2.
            val policy2 = androidx.compose.foundation.layout.j0_2.a(
                androidx.compose.foundation.layout.j_2.a,
                verticalAlignment,
                composer
            )
            composer.X(-1323940314)
            val compositeKeyHash2 = composer.P
            val localMap2 = composer.p()
            val materializer2 = androidx.compose.ui.layout.r_2.i(modifier2)
            if (composer.a !is androidx.compose.runtime.d_2) androidx.compose.runtime.u.x()
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, policy2, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap2, androidx.compose.ui.node.g_2.f)
            if (composer.O || composer.L() != compositeKeyHash2) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setKeyHash)
            }
            ComposeHelpers.invokeMaterializer(
                0,
                materializer2,
                A0_2(composer),
                composer,
                2058660585
            )
            // The title is the constructor's string, passed with no modifier. Its style is the n
            // field of L1_2.b(composer).
            G3_2.b(
                title,
                null,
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
                (L1_2.b(composer).n),
                composer,
                0,
                0,
                65534
            )
            // LayoutWeightElement needs a weight greater than zero. With the constant 1.0f this
            // throw is never reached.
            if (!(1.0f > 0.0f)) {
                throw IllegalArgumentException(
                    ("invalid weight " + 1.0f + "; must be greater than zero").toString()
                )
            }
            // The weighted element is emitted between the title and the optional text. With fill
            // set to true, it takes up the space left between them.
            androidx.compose.foundation.layout.k_2.d(
                composer,
                LayoutWeightElement(
                    kotlin.ranges.a_2.V(1.0f, Float.MAX_VALUE),
                    true
                )
            )
            composer.X(1873328715)
            // When showHeader is false, no second text is drawn, but the title and the weighted
            // element are still laid out.
            if (showHeader) {
                val text = ProductComposables.stringResource(composer, 2132017908)
                // The color comes from AppTheme.colors(composer).accent. The style is the l field
                // of L1_2.b, not the n field used for the title.
                G3_2.b(
                    text,
                    null,
                    AppTheme.colors(composer).accent,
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
                    (L1_2.b(composer).l),
                    composer,
                    0,
                    0,
                    65530
                )
            }
            // This closing call uses the flags false, false, true, false, unlike the others. It
            // comes right after the inner layout's content, so the belt below is emitted after the
            // title line, outside the inner layout.
            ComposeHelpers.endGroups(composer, false, false, true, false)
            composer.t(false)
            val detailFragment = fragment
            // No empty-list check is made on items here. The handlers are bound to the view model
            // that the fragment holds at this point.
            ProductComposables.UpperRecommendationBelt(
                items = items as List<*>,
                onAddToCart = detailFragment.productViewModel::onAddToCart,
                onBuyNow = detailFragment.productViewModel::onBuyNow,
                modifier = null,
                composer = composer,
                ChangedVal = 8
            )
            // This closing call and t(false) come after the belt, ending the outer layout opened
            // at the top of this branch.
            ComposeHelpers.endGroups(composer, false, true, false, false)
            composer.t(false)
        } else {
            // This matches the false branch of RecommendationBeltContent: a container built from
            // o0_2.d(1.0f) and k_2.p(16f) that holds only r2_2.c with a 32f modifier. Title,
            // showHeader and items are not used here.
            val composer = composerImpl
            composer.X(1516578575)
            val modifier3 = androidx.compose.foundation.layout.k_2.p(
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
            val materializer = androidx.compose.ui.layout.r_2.i(modifier3)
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
            // As in the outer layout of the true branch, the key hash is updated only when O is
            // set or when L() differs from the hash read from P.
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
            val modifier4 = o0_2.n(
                Modifier,
                32f
            )
            r2_2.c(
                0f,
                0,
                6,
                28,
                (composer.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).a,
                0L,
                composer,
                modifier4,
            )
            ComposeHelpers.endGroups(composer, false, true, false, false)
            composer.t(false)
        }
    }
}
