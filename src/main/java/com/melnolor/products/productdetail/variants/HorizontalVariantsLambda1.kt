/*
 * Composable lambda that emits one layout node by hand through ComposerImpl and composes
 * HorizontalVariants inside it. The group state is built from previewVariants(true), "Display
 * Size", "65" and 0, and the callback is HorizontalVariantsLambda1Item, which ignores every
 * selection. The modifier is built first. The groups and the node are then opened, set up with the
 * policy, locals and key hash, and filled, in that order.
 */
package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.text.v_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.k_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r
import androidx.compose.ui.node.h_2
import com.melnolor.products.productdetail.product.VariantGroupUiState

internal object HorizontalVariantsLambda1 : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Returns early only when bits 0xb of changed equal 2 and the composer reports it may
        // skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The node calls below are made on ComposerImpl, so any other Composer implementation
        // fails this cast with ClassCastException.
        val composerImpl = composer as ComposerImpl
        val modifier: Modifier = androidx.compose.foundation.layout.a.w(
            g_2.e(
                l1_2.f(k_2.c, 300f),
                composerImpl.consume(p0_2.a).a(),
                z_2.a_2
            ),
            16f,
            0.0f,
            2
        )
        // Column node emitted by hand through the composer
        composerImpl.startReplaceableGroup(-483455358)
        val policy: MeasurePolicy =
            u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.a.m, composer)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = v_2.K(composer)
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = h_2.b
        val materializer = r.l(modifier)
        if (composerImpl.applier !is Applier<*>) {
            v_2.N()
        }
        composerImpl.startReusableNode()
        // On first composition a new node is made from h_2.b. On later passes the node already at
        // this slot is reused, so the emit order must stay the same between passes.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        y_2.g(composer, policy, h_2.g)
        y_2.g(composer, localMap, h_2.f)
        val setKeyHash = h_2.j
        // The key hash is handed on only on insertion or when it differs from the remembered
        // value, so an unchanged hash skips that call.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            android.support.v4.media.a.w(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // The materializer built from the modifier runs only after the node's policy and locals
        // are set.
        materializer.invoke(a2_2(composer), composer, 0)
        composerImpl.startReplaceableGroup(2058660585)
        HorizontalVariants(
            VariantGroupUiState(previewVariants(true), "Display Size", "65", 0),
            HorizontalVariantsLambda1Item,
            composer,
            56
        )
        // This call takes the composer and four flags after HorizontalVariants returns. No other
        // line closes the groups or the node opened above.
        android.support.v4.media.a.A(composerImpl, false, true, false, false)
    }
}
