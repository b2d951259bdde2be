/*
 * Draws the cart screen. Mode 0 emits a full-screen box, then a column on the theme's background,
 * and fills the column from loadingState: first the error section, then either the weighted item
 * list with CartSummary, CheckoutButtonRow for an empty cart, or nothing, and afterwards
 * FadeVisibility and the optional login content. Any other mode calls f_2.h with the cart title
 * lambda and a remembered mode-0 copy of this class as content, so both modes share the same
 * captured values. Each layout node is built with the same sequence of group starts, node creation
 * or reuse and property writes, and those calls must stay balanced with the endRow and
 * endReplaceableGroup calls that follow.
 */
package com.melnolor.cart

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import helpers.ComposeHelpers

/**
 * loadingState supplies both the error and the data shown, state adds login content only when it
 * is non-null, actions backs every callback built here, and mode picks the branch.
 */
class CartScreenLambda(
    val loadingState: LoadingState<CartUiState>,
    val state: CartLoginState?,
    val actions: CartViewModel,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body is skipped only when changed masked with 11 equals 2 and the composer
                // allows skipping; for example, changed 2 skips, while changed 3 masks to 3 and
                // recomposes.
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = Modifier.fillMaxSize()
                    // Outer box filling the screen
                    composer.startReplaceableGroup(733328855)
                    val alignment = androidx.compose.ui.b_2.a
                    val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = materializerOf(fillMaxSize)
                    // The applier check runs once here, and its result is reused for the column
                    // and the weighted box, which share this composer.
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On the first composition the composer is inserting and builds a new node
                    // from factory; later passes reuse the node already in this slot.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs, so recompositions with an unchanged hash skip that write.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeHelpers.composeContent(0, skippableUpdate, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

                    // Column with the themed background
                    val columnModifier = androidx.compose.foundation.i_2.e(
                        fillMaxSize,
                        (composer.consume(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).n,
                        androidx.compose.ui.graphics.C_2.a
                    )
                    // The column reuses factory and the setter keys taken for the outer box; only
                    // its measure policy, locals, key hash and modifier materializer are computed
                    // again.
                    composer.startReplaceableGroup(-483455358)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m,
                        composer
                    )
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash2 = composer.compoundKeyHash
                    val compositionLocalMap2 = composer.currentCompositionLocalMap
                    val skippableUpdate2 = materializerOf(columnModifier)
                    if (!validApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap2, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                        ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
                    }
                    ComposeHelpers.composeContent(0, skippableUpdate2, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

                    val loading = loadingState
                    // The error section is composed before the data branch below and regardless of
                    // which branch runs, so an error can show alongside the list or the empty-cart
                    // row.
                    CartErrorSection(loading.error, CartViewModelAction(actions, 0), composer, 70)
                    val data = loading.data
                    // Each branch opens its own replaceable group with a distinct key, so
                    // switching branches replaces the previous content instead of reusing its
                    // slots.
                    if (data is CartUiStateLoaded) {
                        composer.startReplaceableGroup(-392891087)
                        if (!(1.0f > 0.0)) {
                            val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        // Weight 1.0 with fill set to true lets this box take the column height
                        // that its siblings leave free; coerceAtMost keeps the weight within
                        // Float.MAX_VALUE.
                        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                        composer.startReplaceableGroup(733328855)
                        val boxMeasurePolicy2 = androidx.compose.foundation.layout.o_2.c(alignment, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val currentCompositeKeyHash3 = composer.compoundKeyHash
                        val compositionLocalMap3 = composer.currentCompositionLocalMap
                        val skippableUpdate3 = materializerOf(weightElement)
                        if (!validApplier) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxMeasurePolicy2, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(compositionLocalMap3, setCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
                            ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash)
                        }
                        ComposeHelpers.composeContent(0, skippableUpdate3, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                        composer.startReplaceableGroup(-1454281365)
                        // The int state is created once, while the slot still holds
                        // Composer.Empty, and is then read back from the slot on every
                        // recomposition, so it keeps its value; it starts at 0.
                        var rememberedValue = composer.rememberedValue()
                        if (rememberedValue == Composer.Empty) {
                            rememberedValue = mutableIntStateOf(0)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val listState = rememberedValue as MutableIntState
                        composer.endReplaceableGroup()
                        // intValue is read during composition, so a change to that state
                        // recomposes this scope and hands LazyCartList the new value.
                        LazyCartList(fillMaxSize, data, listState.intValue, composer, 70)
                        ComposeHelpers.endRow(composer, false, true, false, false)
                        CartSummary(data.summary, composer, 0)
                        composer.endReplaceableGroup()
                    } else if (data == CartUiStateEmpty) {
                        composer.startReplaceableGroup(-982493641)
                        CheckoutButtonRow(CartScreenLambdaAction(actions), composer, 6)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-392468619)
                        composer.endReplaceableGroup()
                    }
                    ComposeHelpers.endRow(composer, false, true, false, false)
                    // FadeVisibility gets true only while loading is an InProgressState, and it is
                    // composed whichever data branch ran.
                    FadeVisibility(loading is InProgressState, composer, 0)
                    composer.startReplaceableGroup(-1364448646)
                    // Copied into a local before the null check, so the non-null value is what
                    // CartStateContent receives; it is given no uriHandler.
                    val localLoginState = state
                    if (localLoginState != null) {
                        CartStateContent(localLoginState, null, composer, 0)
                    }
                    ComposeHelpers.endRow(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // composableLambda keeps one lambda object under its key across recompositions
                    // and updates it with this fresh mode-0 instance, so the content always sees
                    // the current loadingState, state and actions. The cart title lambda comes
                    // from CartComposables.
                    androidx.work.impl.model.f_2.h(
                        null, CartComposables.cartTitleLambda, null, 0L, 0L,
                        composableLambda(composer, -1850597355, true, CartScreenLambda(loadingState, state, actions, 0)),
                        composer, 196656, 29
                    )
                }
            }
        }
    }
}
