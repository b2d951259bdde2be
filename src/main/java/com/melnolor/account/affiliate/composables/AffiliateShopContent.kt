/*
 * Draws the affiliate shop screen from shared state holders and picks one of four outcomes on each
 * pass: a progress view while isLoading is true, an error screen while hasError is true, the shop
 * content while isContentReady is true, and nothing otherwise. These are checked in that order, so
 * loading wins over error and error wins over ready. The ready case nests an outer column, an
 * inner column, and a box that holds a pull-to-refresh lazy list and its indicator. A bottom
 * button area follows only while isDetailsExpanded is false. One reorder state, built from
 * AffiliateShopReorderHandler, supplies the list state through its q field and is also passed to
 * the list modifier and to AffiliateShopListContent. Every nested layout repeats the same emit
 * sequence, so each opened group and node must stay paired with its closing helper call.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.layout.M_2
import com.melnolor.account.affiliate.AffiliateShopState
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.compose.composables.ComposableWidgets
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function2
import ui.UiComponents
import widgets.CommonWidgets

/**
 * Implements Function2<Composer, Int, Unit>, so an instance is invoked with a composer and a
 * change mask. The constructor takes every holder as e0_2, but most of them are stored as X0_2.
 */
class AffiliateShopContent(
    isLoading: e0_2,
    hasError: e0_2,
    isContentReady: e0_2,
    viewModel: AffiliateShopViewModel,
    detailsState: e0_2,
    isDetailsExpanded: e0_2
) : Function2<Composer, Int, Unit> {
    val isLoading: X0_2 = isLoading
    val hasError: X0_2 = hasError
    val isContentReady: X0_2 = isContentReady
    val viewModel: AffiliateShopViewModel = viewModel
    val detailsState: X0_2 = detailsState
    /**
     * Unlike the three flags above, this holder is read below with a Boolean cast, so it must
     * always hold a non-null Boolean. The other flags treat null as false through their == true
     * comparisons.
     */
    val isDetailsExpanded: e0_2 = isDetailsExpanded

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs when changed and 11 is not 2, or when C() returns false. For example,
        // changed = 3 gives 3 and always runs the body, while changed = 2 or 6 gives 2 and leaves
        // the choice to C(). The else branch calls Q() instead of running the body.
        if (changed and 11 != 2 || !(composer as ComposerImpl).C()) {
            // Each flag is compared with true, so a null or false value counts as not set.
            val loading = isLoading.getValue() == true
            val error = hasError.getValue() == true
            val ready = isContentReady.getValue() == true
            val composerImpl = composer as ComposerImpl
            composerImpl.X(-183610449)
            // The branch order fixes precedence: if isLoading and hasError are both true, only the
            // progress view is emitted.
            if (loading) {
                composerImpl.X(-1914395066)
                androidx.work.impl.model.f_2.f(null, false, composerImpl, 0, 3)
                composerImpl.t(false)
            } else if (error) {
                composerImpl.X(783351396)
                // An error without a message is not tolerated: a null from errorMessage.d() throws
                // IllegalStateException in the middle of composition.
                val message = viewModel.errorMessage.d()
                    ?: throw IllegalStateException("Required value was null.".toString())
                // The error screen receives viewModel::fetchAffiliateShop as its action, which is
                // the same call the pull gesture triggers further down.
                ComposableWidgets.errorScreen(0, 2, composerImpl, null, message as String, viewModel::fetchAffiliateShop)
                composerImpl.t(false)
            } else if (ready) {
                composerImpl.X(-1914386816)
                composerImpl.X(1723727566)
                val state = detailsState

                // Both URLs are required. A null state or a null field throws
                // IllegalArgumentException, so isContentReady must not be true before detailsState
                // holds both values.
                val logoUrl = (state.getValue() as AffiliateShopState?)?.logoUrl
                    ?: throw IllegalArgumentException("Required value was null.".toString())
                val bannerUrl = (state.getValue() as AffiliateShopState?)?.bannerUrl
                    ?: throw IllegalArgumentException("Required value was null.".toString())
                // This state is created once here and then shared. Its q field becomes the lazy
                // list state, and the same object goes to the list modifier and to
                // AffiliateShopListContent, so dragging and scrolling work on one list.
                val reorderState = org.burnoutcrew.reorderable.a_2.d(
                    AffiliateShopReorderHandler(viewModel, 0),
                    composerImpl
                )

                val content = Modifier
                val fillMaxSize = o0_2.c

                // Outer column filling the screen
                composerImpl.X(-483455358)

                val arrangement = androidx.compose.foundation.layout.j_2.c
                val alignment = androidx.compose.ui.b_2.m
                val columnMeasurePolicy = androidx.compose.foundation.layout.u.a(arrangement, alignment, composerImpl)

                composerImpl.X(-1323940314)

                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val layoutConstructor = androidx.compose.ui.node.g_2.b
                val materializer = androidx.compose.ui.layout.r_2.i(fillMaxSize)
                // The applier is checked only once and the result is reused for every nested node
                // below. Each node throws NullPointerException if the applier is not a d_2.
                val hasApplier = composerImpl.a is androidx.compose.runtime.d_2

                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }

                composerImpl.a0()

                if (composerImpl.O) {
                    composerImpl.o(layoutConstructor)
                } else {
                    composerImpl.l0()
                }

                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.u.H(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                val setCompositionLocalMap = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.u.H(composerImpl, localMap, setCompositionLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j

                // The hash is written again only when O is set or L() no longer matches the hash
                // captured before this node was emitted.
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }

                M_2.t(composerImpl, materializer, composerImpl, 0, 2058660585)

                val columnScope = androidx.compose.foundation.layout.w_2.a
                val weightedModifier = androidx.compose.animation.core.F_2.I(columnScope, content, 1.0F)

                val colorSchemeLocal = i0_2.a
                val listBackground = (composerImpl.m(colorSchemeLocal) as g0_2).n
                val rectangleShape = C_2.a

                // The inner column's modifier starts from the outer column scope with 1.0F, then
                // takes the color scheme's n color on a rectangle shape as its background.
                val listModifier = o0_2.d(
                    androidx.compose.foundation.i_2.e(weightedModifier, listBackground, rectangleShape),
                    1.0F
                )

                // Inner column holding the pull-to-refresh list
                composerImpl.X(-483455358)

                val columnMeasurePolicy2 = androidx.compose.foundation.layout.u.a(arrangement, alignment, composerImpl)

                composerImpl.X(-1323940314)

                val compositeKeyHash2 = composerImpl.P
                val localMap2 = composerImpl.p()
                val materializer2 = androidx.compose.ui.layout.r_2.i(listModifier)

                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }

                composerImpl.a0()

                if (composerImpl.O) {
                    composerImpl.o(layoutConstructor)
                } else {
                    composerImpl.l0()
                }

                androidx.compose.runtime.u.H(composerImpl, columnMeasurePolicy2, setMeasurePolicy)
                androidx.compose.runtime.u.H(composerImpl, localMap2, setCompositionLocalMap)

                if (composerImpl.O || composerImpl.L() != compositeKeyHash2) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
                }

                M_2.t(composerImpl, materializer2, composerImpl, 0, 2058660585)

                // isLoading is read again here, and this one value feeds both the pull-refresh
                // state and the indicator at the bottom of the box, so the two agree. The pull
                // gesture calls fetchAffiliateShop.
                val refreshing = isLoading.getValue() == true
                val pullRefreshState = androidx.compose.material.pullrefresh.f_2.a(
                    refreshing,
                    { viewModel.fetchAffiliateShop() },
                    0.0F,
                    composerImpl,
                    0,
                    12
                )
                val pullRefreshModifier = androidx.compose.material.pullrefresh.c_2.a(content, pullRefreshState, true)

                // Box wrapping the list and the refresh indicator
                composerImpl.X(733328855)

                val topStart = androidx.compose.ui.b_2.a
                val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.c(topStart, false, composerImpl)

                composerImpl.X(-1323940314)

                val compositeKeyHash3 = composerImpl.P
                val localMap3 = composerImpl.p()
                val materializer3 = androidx.compose.ui.layout.r_2.i(pullRefreshModifier)

                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }

                composerImpl.a0()

                if (composerImpl.O) {
                    composerImpl.o(layoutConstructor)
                } else {
                    composerImpl.l0()
                }

                androidx.compose.runtime.u.H(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                androidx.compose.runtime.u.H(composerImpl, localMap3, setCompositionLocalMap)

                if (composerImpl.O || composerImpl.L() != compositeKeyHash3) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash3, composerImpl, compositeKeyHash3, setCompositeKeyHash)
                }

                M_2.t(composerImpl, materializer3, composerImpl, 0, 2058660585)

                val boxScope = androidx.compose.foundation.layout.r_2.a
                val listState = reorderState.q

                // The list only becomes reorderable while the flag is set
                androidx.compose.foundation.lazy.a_2.a(
                    if (isDetailsExpanded.getValue() as Boolean) org.burnoutcrew.reorderable.a_2.e(reorderState) else content,
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    AffiliateShopListContent(viewModel, isDetailsExpanded, logoUrl, bannerUrl, reorderState),
                    composerImpl,
                    0,
                    252
                )

                // The indicator is emitted after the list inside the same box and placed with
                // b_2.b, so it is drawn over the list rather than beside it.
                androidx.compose.material.pullrefresh.b_2.a(
                    refreshing,
                    pullRefreshState,
                    boxScope.a(content, androidx.compose.ui.b_2.b),
                    0L,
                    0L,
                    false,
                    composerImpl,
                    64,
                    56
                )

                // These two calls close the box and the inner column. Because of that, the button
                // area below is built in the outer column's scope.
                ComposeHelpers.endLayout(composerImpl, false, true, false, false)
                ComposeHelpers.endLayout(composerImpl, false, true, false, false)

                composerImpl.X(947502554)

                // The button area appears only while details are not expanded, which is the
                // inverse of the condition that makes the list reorderable.
                if (!(isDetailsExpanded.getValue() as Boolean)) {
                    CommonWidgets.separator(0, 1, composerImpl, null)

                    // The button container fills the width, uses the color scheme's p color as
                    // background, gets 16f of padding through k_2.r, and is aligned in the outer
                    // column with b_2.n.
                    val buttonContainerModifier = columnScope.a(
                        androidx.compose.foundation.layout.k_2.r(
                            o0_2.d(
                                androidx.compose.foundation.i_2.e(
                                    content,
                                    (composerImpl.m(colorSchemeLocal) as g0_2).p,
                                    rectangleShape
                                ),
                                1.0F
                            ),
                            0.0F,
                            16f,
                            1
                        ),
                        androidx.compose.ui.b_2.n
                    )

                    composerImpl.X(733328855)

                    val boxMeasurePolicy2 = androidx.compose.foundation.layout.o_2.c(topStart, false, composerImpl)

                    composerImpl.X(-1323940314)

                    val compositeKeyHash4 = composerImpl.P
                    val localMap4 = composerImpl.p()
                    val materializer4 = androidx.compose.ui.layout.r_2.i(buttonContainerModifier)

                    if (!hasApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }

                    composerImpl.a0()

                    if (composerImpl.O) {
                        composerImpl.o(layoutConstructor)
                    } else {
                        composerImpl.l0()
                    }

                    androidx.compose.runtime.u.H(composerImpl, boxMeasurePolicy2, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, localMap4, setCompositionLocalMap)

                    if (composerImpl.O || composerImpl.L() != compositeKeyHash4) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash4, composerImpl, compositeKeyHash4, setCompositeKeyHash)
                    }

                    M_2.t(composerImpl, materializer4, composerImpl, 0, 2058660585)

                    val buttonModifier = boxScope.a(content, androidx.compose.ui.b_2.e)

                    // A click calls viewModel::startRefreshing, and the button's content comes
                    // from the shared AffiliateShopLambdas.buttonContent.
                    UiComponents.button(
                        viewModel::startRefreshing,
                        buttonModifier,
                        false,
                        null,
                        null,
                        AffiliateShopLambdas.buttonContent,
                        composerImpl,
                        196608,
                        28
                    )

                    ComposeHelpers.endLayout(composerImpl, false, true, false, false)
                }

                // These closing calls must stay paired with the groups and nodes started in the
                // ready branch. Adding or removing a nested layout means adjusting them as well.
                ComposeHelpers.endLayout(composerImpl, false, false, true, false)
                ComposeHelpers.endGroups(composerImpl, false, false, false)
            } else {
                // None of the three flags is set, so an empty group is emitted and nothing is
                // drawn.
                composerImpl.X(783577944)
                composerImpl.t(false)
            }
            // This call runs after every branch and balances the X(-183610449) call made before
            // the branch was chosen.
            composerImpl.t(false)
        } else {
            (composer as ComposerImpl).Q()
        }
    }
}
