/*
 * Packs the arguments of two unrelated composable bodies into one function object, and invoke
 * chooses the body by variant. Each constructor fixes variant and fills flag and the four Any?
 * slots in its own order. invoke casts the slots back in that order, so the type in a slot depends
 * on which constructor built the object. Variant 0 lays out the privacy rows, adding the account
 * deletion row only when flag is true, and variant 1 hands everything to PriceSection.
 */
package com.melnolor.account.privacy

import app.ui.actions.ActionRunner
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l0
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.node.g_2
import com.melnolor.ComposeViewOwner
import com.melnolor.account.composables.MyAccountItemViews
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.products.productdetail.price.ProductDetailPriceKt
import com.melnolor.products.productdetail.price.SupplierViewState
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import helpers.ComposeHelpers

/**
 * Composable content with two variants: 0 draws the privacy item column,
 * 1 draws the product detail price section.
 */
class PrivacyComposableLambda : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: the labels one sets 0 and the product one sets 1. invoke
     * treats any value other than 0 as the price variant.
     */
    val variant: Int
    /**
     * For variant 0 the slots hold labels, analytics repository, view model and navigation owner;
     * for variant 1 they hold product view model, supplier state and two strings. A mismatch
     * surfaces only at invoke, as a ClassCastException.
     */
    val primary: Any?
    val secondary: Any?
    val flag: Boolean
    val tertiary: Any?
    val quaternary: Any?

    constructor(
        labels: PrivacyLabels,
        analyticsRepository: AnalyticEventRepository,
        showAccountDeletion: Boolean,
        viewModel: PrivacyViewModel,
        navigationManager: ComposeViewOwner,
    ) {
        variant = 0
        primary = labels
        secondary = analyticsRepository
        flag = showAccountDeletion
        tertiary = viewModel
        quaternary = navigationManager
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as j_2
                // Only bits 0, 1 and 3 of the second argument are kept. For example, 6 and 0xb
                // gives 2, so when C() is also true only Q() runs and nothing is drawn, while 3
                // and 0xb gives 3 and the body always runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    val fillElement: FillElement = o0_2.c
                    val themeLocal: Y0_2 = i0_2.a
                    val composerImpl = composer as n_2
                    val modifier: Modifier =
                        i_2.q(i_2.e(fillElement, (composerImpl.m(themeLocal) as g0_2).p, C_2.a), i_2.o(composer))
                    composerImpl.X(-483455358)
                    val policy: MeasurePolicy =
                        u.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composerImpl)
                    composerImpl.X(-1323940314)
                    val compoundKeyHash = composerImpl.P
                    val localMap: l0 = composerImpl.p()
                    val nodeFactory = g_2.b
                    val materializer = r_2.i(modifier)
                    // If the composer's a field is not a d_2, u.x() is called and a
                    // NullPointerException follows, so none of the rows below are composed.
                    if (composerImpl.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, policy, g_2.g)
                    androidx.compose.runtime.u.H(composerImpl, localMap, g_2.f)
                    val setKeyHash = g_2.j
                    // The key hash helper runs on the O path, and also whenever L() no longer
                    // equals compoundKeyHash, which was read earlier from P.
                    if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                        ComposeHelpers.updateCompoundKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeMaterializer(0, materializer, A0_2(composerImpl), composerImpl, 2058660585)
                    val labels = primary as PrivacyLabels
                    val privacyPolicy = labels.privacyPolicy
                    val navigationManager = quaternary as ComposeViewOwner
                    // The privacy policy row is always drawn. Its action is an ActionRunner built
                    // from the view model and navigation owner, and both rows report through the
                    // same analytics repository.
                    val privacyPolicyAction = ActionRunner(tertiary as PrivacyViewModel, navigationManager)
                    val analyticsRepository = secondary as AnalyticEventRepository
                    MyAccountItemViews.MyAccountItem(
                        null, privacyPolicy, null, 2131231156, privacyPolicyAction, null, analyticsRepository, null,
                        composerImpl, 2097152, 165,
                    )
                    composerImpl.X(-453771113)
                    // flag carries showAccountDeletion from the constructor. When it is true, the
                    // row's action is type 0, which passes the account deletion deep link to the
                    // navigation owner.
                    if (flag) {
                        val deletionAction = AccountNavigationAction(navigationManager, 0)
                        MyAccountItemViews.MyAccountItem(
                            null, labels.accountDeletion, null, 2131231081, deletionAction, null, analyticsRepository,
                            null, composerImpl, 2097152, 165,
                        )
                    }
                    // These closing calls run on both outcomes of the flag check.
                    ComposeHelpers.endNodeGroups(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                }
                return Unit
            }

            else -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // tertiary is read as the first string and quaternary as the second, matching
                    // the order of firstText and secondText in the second constructor.
                    val text = quaternary as String
                    ProductDetailPriceKt.PriceSection(
                        primary as ProductDetailViewModel, flag, secondary as SupplierViewState, tertiary as String,
                        text, composer, 392,
                    )
                }
                return Unit
            }
        }
    }

    constructor(
        product: ProductDetailViewModel,
        flag: Boolean,
        supplier: SupplierViewState,
        firstText: String,
        secondText: String,
    ) {
        variant = 1
        primary = product
        this.flag = flag
        secondary = supplier
        tertiary = firstText
        quaternary = secondText
    }
}
