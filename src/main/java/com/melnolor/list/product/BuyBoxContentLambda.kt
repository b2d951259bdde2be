/*
 * Emits one of two composable bodies from arguments captured at construction. Variant 0 lays out a
 * SelectionCheckbox bound to onClick and a ProductSummary of a RefactorProduct, under a
 * MeasurePolicy from j0_2.a, and closes the content through ComposeGroups. Variant 1 passes a
 * LoadingState to an animated container whose content is a BuyBoxAnimatedContentLambda built from
 * the BuyBoxViewModel and the selected flag. Fields source and payload are typed Any?, so each
 * branch casts them back to what its constructor stored.
 */
package com.melnolor.list.product

import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.layout.MeasurePolicy
import com.melnolor.compose.composables.AnimationLambda
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.buybox.BuyBoxAnimatedContentLambda
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.norvotec.refactormodel.RefactorProduct
import composeutil.ComposeGroups

/**
 * Composable content shared by two call sites; [variant] selects which body runs.
 */
class BuyBoxContentLambda private constructor(
    val variant: Int,
    val selected: Boolean,
    val source: Any?,
    val payload: Any?
) : (j_2, Int) -> Unit {

    /**
     * Variant 1 keeps loadingState in source and the view model in payload. Because the primary
     * constructor is private, only variants 0 and 1 can exist, so the else branch always means
     * variant 1.
     */
    constructor(loadingState: LoadingState<*>, buyBoxViewModel: BuyBoxViewModel, selected: Boolean) :
        this(1, selected, loadingState, buyBoxViewModel)

    constructor(selected: Boolean, onClick: () -> Unit, product: RefactorProduct) :
        this(0, selected, onClick, product)

    override fun invoke(composer: j_2, changed: Int) {
        when (variant) {
            0 -> {
                // When changed and 0xb equals 2 (e.g. changed 2 or 6, but not 3) and C() on the
                // composer is true, only Q() is called and nothing below is emitted.
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    val composerImpl = composer as n_2
                    composerImpl.X(693286680)
                    val modifier = androidx.compose.ui.m_2.a
                    val policy: MeasurePolicy = androidx.compose.foundation.layout.j0_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        androidx.compose.ui.b_2.j, composerImpl
                    )
                    composerImpl.X(-1323940314)
                    // P is read here, before the node calls below, so it can be compared with L()
                    // afterwards.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val constructor = androidx.compose.ui.node.g_2.b
                    val materialized = androidx.compose.ui.layout.r_2.i(modifier)
                    // A composer whose a field is not a d_2 stops here with u.x() followed by a
                    // NullPointerException.
                    if (composerImpl.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, policy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The hash is written again when O is set or when L() no longer equals the
                    // value read into compositeKeyHash.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        ComposeGroups.updateCompositeKeyHash(
                            compositeKeyHash, composerImpl, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    ComposeGroups.startSkippableContent(0, materialized, A0_2(composerImpl), composerImpl, 2058660585)
                    // This cast holds because only the variant 0 constructor puts onClick in
                    // source; the checkbox is emitted before the summary.
                    @Suppress("UNCHECKED_CAST")
                    ComposableWidgets.SelectionCheckbox(
                        null, null, selected, source as () -> Unit, false, null, composerImpl, 0,
                        51
                    )
                    ProductTiles.ProductSummary(payload as RefactorProduct, null, composerImpl, 0, 2)
                    ComposeGroups.endRowContent(composerImpl, false, true, false, false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // source must be the LoadingState stored by the variant 1 constructor, and
                    // payload and selected become the animated body through
                    // BuyBoxAnimatedContentLambda.
                    androidx.compose.animation.d_2.a(
                        androidx.compose.animation.core.b_2.q(
                            source as LoadingState<*>,
                            "Buy box animated content", composer, 56, 0
                        ), null, AnimationLambda(18), null, AnimationLambda(19),
                        androidx.compose.runtime.internal.g_2.b(
                            composer, -1537612781, true,
                            BuyBoxAnimatedContentLambda(payload as BuyBoxViewModel, selected)
                        ), composer, 221568, 5
                    )
                }
            }
        }
    }
}
