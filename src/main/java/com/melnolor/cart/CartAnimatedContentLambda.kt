/*
 * Emits a full-size column node by hand through the composer and fills it with a single call to
 * material3 j_2.a, which receives the dismiss action and the cart footer lambda. The steps run in
 * a fixed order: open a replaceable group, build the measure policy, create or reuse the node,
 * write its measure policy, composition locals and key hash, compose the modifier content, then
 * add the children and finish with ComposeHelpers.endRow.
 */
package com.melnolor.cart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import helpers.ComposeHelpers
import resources.TextResources

class CartAnimatedContentLambda(
    action: CartViewModelAction
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The CartViewModelAction is kept only as a plain () -> Unit, so it must be usable as a
     * function that takes no arguments.
     */
    val onDismiss: () -> Unit = action

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        val modifier = Modifier.fillMaxSize()
        val spacing = androidx.compose.foundation.layout.j_2.h(8)
        val horizontal = androidx.compose.ui.b_2.n
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.u.a(spacing, horizontal, composer)
        composer.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val skippableUpdate = materializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // While the composer is inserting on the first composition, a new node is built from
        // ComposeUiNode.Constructor; on later passes the node already at this slot is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is rewritten only for a new node or when the remembered hash differs from
        // the current one.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.composeContent(0, skippableUpdate, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        TextResources.getString(composer, 2132017800)
        val footerComposable = CartComposables.cartFooterLambda
        androidx.compose.material3.j_2.a(
            onDismiss,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            footerComposable,
            composer, 805306368, 510
        )
        ComposeHelpers.endRow(composer, false, true, false, false)
    }
}
