package app.util4

import Q4.p0_2
import U0.r_2
import actions.ActionLambdas
import androidx.compose.animation.core.F_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.J_2
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l0
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.m_2
import androidx.compose.ui.platform.G_2
import androidx.compose.ui.text.E_2
import careoptions.OptionSelectionHandler
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.melnolor.account.acknowledge.AcknowledgeInputLambdas
import com.melnolor.account.acknowledge.AcknowledgeLambdas
import com.melnolor.account.affiliate.AffiliateContentLambdas
import com.melnolor.account.affiliate.AffiliateLambdas
import com.melnolor.account.affiliate.AffiliateViewModel
import com.melnolor.account.contactdetails.ContactDetailsLambdas
import com.melnolor.account.contactdetails.email.EmailLambdas
import com.melnolor.auth.signin.SignInLambdas
import com.melnolor.cart.CartActionLambdas
import com.melnolor.cart.CartLambdas
import com.melnolor.cart.care.CareComposables
import com.melnolor.cart.care.CareListContent
import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.checkout.address.AddressLambdas
import com.melnolor.checkout.payment.PaymentLambdas
import com.melnolor.compose.composables.Composables
import com.melnolor.home.swipetolike.SwipeToLikeLambdas
import com.melnolor.input.TextInputState
import com.melnolor.list.headers.BannerState
import com.melnolor.list.headers.HeaderLambdas
import com.melnolor.orderhistory.list.writereview.CharacterCounterContent
import com.melnolor.orderhistory.list.writereview.ReviewAction
import com.melnolor.orderhistory.list.writereview.ReviewButtonsRestarter
import com.melnolor.orderhistory.list.writereview.ReviewCallback
import com.melnolor.orderhistory.list.writereview.ReviewInputRestarter
import com.melnolor.orderhistory.list.writereview.ReviewScaffoldContent
import com.melnolor.orderhistory.list.writereview.SubmitReviewAction
import com.melnolor.orderhistory.list.writereview.ValueChangeLambdas
import com.melnolor.orderhistory.list.writereview.WriteReviewComposables
import com.melnolor.orderhistory.list.writereview.WriteReviewStrings
import com.melnolor.orderhistory.list.writereview.WriteReviewUiState
import com.melnolor.richtext.RichTextViews
import com.melnolor.views.FilledButtonVariant
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.melnolor.views.OutlinedButtonVariant
import com.norvotec.refactormodel.RestBanner
import extendedcare.ExtendedCareItems
import extendedcare.ExtendedCareRestarters
import inputs.InputRestarters
import inputs.PlaceholderLambdas
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import selection.SelectionLambdas
import com.melnolor.compose.composables.AppTheme as KoganTheme
import toolbar.ToolbarTitle

// Lowered composables moved out of AppHelpers.kt. Each is another copy of a screen that is built in
// source-level Compose: BannerList (list/headers banners), ReviewActionButtons, PurchaseInfo,
// ReviewTitleInput, ReviewContentInput, ReviewInputSection, ReviewScreenContent, ReviewScreenScaffold
// (orderhistory/list/writereview/WriteReviewScreen.kt), ExtendedCareSheet, ContinueButtonRow,
// ExtendedCareOptionItem, ExtendedCareList, ExtendedCareCoverItem (cart/care/ExtendedCareOptions.kt),
// AffiliateScreen and EmailWithAction. They use some forty classes that never existed; the file is
// kept out of the build (README, reason a).
abstract class AppHelpersScreens {

    companion object {

        /**
         * Stacks the banners in a column with spacing 8. This function has no skip check, so its
         * body always runs.
         */
        @JvmStatic
        fun BannerList(
            state: BannerState,
            function: Function2<*, *, *>,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            // The cast has no check, so a composer of any other type throws ClassCastException
            // here, before composer.Y is called. Every function in this file starts with the same
            // cast.
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-179898268)
            // spacing is used twice: as the gap given to j_2.g, and as the first and third values
            // passed to k_2.t. The fourth value of k_2.t comes from b_2.w, called with the
            // composer and a fixed integer.
            val spacing = 8f
            val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            val baseModifier = m_2.a
            val modifier = androidx.compose.foundation.layout.k_2.t(
                baseModifier,
                spacing,
                0f,
                spacing,
                com.google.firebase.b_2.w(composer, 2131166074),
                2
            )
            composer.X(-483455358)
            // The column's measure policy is built from the 8 gap and b_2.m before any node
            // exists. It is written into the node further down through u.H with g_2.g.
            val measurePolicy: MeasurePolicy = u.a(arrangement, androidx.compose.ui.b_2.m, composer)
            composer.X(-1323940314)
            // compositeKeyHash is read from composer.P before the node is set up. Further down,
            // F_2.c_2.B runs only when composer.O is true or composer.L() differs from this value.
            val compositeKeyHash = composer.P
            val localMap: l0 = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val modifierContent = androidx.compose.ui.layout.r_2.i(modifier)
            // When composer.a is not a d_2, u.x() is called and a NullPointerException is thrown,
            // so no layout node is set up. The same guard appears before every node in this file.
            if (composer.a !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            // composer.O picks one of two paths. When it is true, the node is created from
            // nodeFactory through composer.o; otherwise composer.l0() is called.
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            // The measure policy and then localMap are written with u.H through two different g_2
            // fields. Both writes come after the node branch above and before the key hash step.
            androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // C receives the content built by r_2.i from the padded modifier and an A0_2 wrapping
            // the composer. The banners below are emitted after this call.
            F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
            composer.X(707034551)
            // state.painters is read at the same index as state.banners, so it must hold at least
            // as many entries.
            state.banners.forEachIndexed { index, element ->
                val banner = element as RestBanner
                // Each element is cast to RestBanner and each painter to m_2. An element of any
                // other type throws ClassCastException and stops the loop partway.
                val painter = state.painters.get(index) as coil.compose.m_2
                val contentDescription = banner.contentDescription
                // Each banner starts from o0_2.d with 1f on the base modifier. Only when the link
                // differs from "#" is the modifier replaced by the ClickableKt.b wrapper;
                // otherwise the plain modifier is passed on.
                var bannerModifier = o0_2.d(baseModifier, 1f)
                // "#" marks a banner without a destination.
                if (banner.link != "#") {
                    // The click lambda receives function, the banner and its index.
                    bannerModifier = ClickableKt.b(
                        bannerModifier,
                        false,
                        null,
                        HeaderLambdas(function, banner, index, 0),
                        7
                    )
                }
                // NetworkImage gets the possibly clickable bannerModifier in its third position,
                // and a second modifier (o0_2.e with 70 over o0_2.d with 1f) in its fourth. The
                // banner's contentDescription comes fifth.
                Composables.NetworkImage(
                    painter,
                    null,
                    bannerModifier,
                    o0_2.e(o0_2.d(baseModifier, 1f), 70f),
                    contentDescription,
                    true,
                    composer,
                    199680,
                    2
                )
            }
            F2.c_2.F(composer, false, false, true, false)
            composer.t(false)
            // Registers a lambda holding the same state, function and i1 so this function can be
            // run again on its own. Every composable in this file ends the same way.
            val scope: r0_2? = composer.v()
            if (scope != null) {
                scope.d = SwipeToLikeLambdas(state, function, i1, 3)
            }
        }

        /**
         * i1 packs three bits per argument: rating in 0xe, onSubmit in 0x70, onCancel in 0x380 and
         * enabled in 0x1c00. When a slot arrives as 0, it is filled here with 4 if the composer
         * call for that argument returns true, or 2 if it returns false. A nonzero slot from the
         * caller is kept as it is.
         */
        @JvmStatic
        fun ReviewActionButtons(
            rating: Float,
            onSubmit: ReviewCallback,
            onCancel: ReviewAction,
            enabled: Boolean,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-134318647)
            // Example: with i1 = 0 and all four composer checks false, dirty = 2 | 16 | 128 | 1024
            // = 1170, which survives the 0x16db mask unchanged, so the body can be skipped. If
            // composer.d(rating) is true instead, dirty = 1172, which masks to 1168, so the
            // buttons are drawn.
            var dirty = if ((i1 and 0xe) == 0) {
                (if (composer.d(rating)) 4 else 2) or i1
            } else {
                i1
            }
            if ((i1 and 0x70) == 0) {
                dirty = dirty or if (composer.i(onSubmit)) 32 else 16
            }
            if ((i1 and 0x380) == 0) {
                dirty = dirty or if (composer.i(onCancel)) 256 else 128
            }
            if ((i1 and 0x1c00) == 0) {
                // Each argument type goes through a different composer method: d for the Float
                // rating, i for the two callbacks and h for the Boolean enabled.
                dirty = dirty or if (composer.h(enabled)) 2048 else 1024
            }
            // The mask 0x16db keeps the low two bits of each slot plus bit 0. 1170 (0x492) means
            // every slot equals 2 and bit 0 is clear. Only then, and only if composer.C() is true,
            // is the body skipped through composer.Q().
            if ((dirty and 0x16db) == 1170 && composer.C()) {
                composer.Q()
            } else {
                val baseModifier = m_2.a
                val spacing = 8f
                // The row's modifier comes from k_2.t with 8 and 24 as its second and fourth
                // values and a trailing 5. The same 8 is also the gap between the two buttons.
                val modifier = androidx.compose.foundation.layout.k_2.t(baseModifier, 0f, spacing, 0f, 24f, 5)
                val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                composer.X(693286680)
                // This row uses j0_2.a with b_2.j, where the column functions in this file use
                // u.a. The node setup that follows matches BannerList step for step.
                val measurePolicy: MeasurePolicy = j0_2.a(arrangement, androidx.compose.ui.b_2.j, composer)
                composer.X(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: l0 = composer.p()
                val nodeFactory = androidx.compose.ui.node.g_2.b
                val modifierContent = androidx.compose.ui.layout.r_2.i(modifier)
                if (composer.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                if (composer.O || composer.L() != compositeKeyHash) {
                    F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
                // rowScope.a is given 0.4 for cancel and 0.6 for submit on the same base modifier,
                // with true in both cases. The two values add up to 1.
                val rowScope = androidx.compose.foundation.layout.l0.a
                // onCancel is passed to the button as it is, without a wrapper, and gets false in
                // the third position, where submit gets enabled. Example for the flags: an
                // onCancel slot of 256 shifted right by 6 gives 4, the first slot of p0_2.e, and
                // 0x30000 is added as a fixed value.
                p0_2.e(
                    onCancel,
                    rowScope.a(baseModifier, 0.4f, true),
                    false,
                    OutlinedButtonVariant(MelnolorButtonColorVariant.MaterialSecondary),
                    null,
                    WriteReviewComposables.cancelLabel,
                    composer,
                    ((dirty shr 6) and 0xe) or 0x30000,
                    20
                )
                val submitModifier = rowScope.a(baseModifier, 0.6f, true)
                val submitVariant = FilledButtonVariant(MelnolorButtonColorVariant.BrandPrimary, 0, 2)
                composer.X(215984618)
                // A new SubmitReviewAction is stored only when onSubmit's slot is 32, rating's
                // slot is 4, or nothing is cached yet. Otherwise the cached action is reused.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                // composer.L() is read before the decision. When the action is reused, the value
                // used is whatever an earlier pass stored through composer.i0.
                var submitAction = composer.L()
                if (invalid || submitAction == androidx.compose.runtime.i_2.a) {
                    // Example: with an onSubmit slot of 16, a rating slot of 2 and a value already
                    // stored, invalid is false. The stored SubmitReviewAction, holding the rating
                    // from the pass that created it, is then used again.
                    submitAction = SubmitReviewAction(onSubmit, rating)
                    composer.i0(submitAction)
                }
                // The stored value is cast to Function0, so a SubmitReviewAction that is not a
                // Function0 would throw here.
                val onSubmitClick = submitAction as Function0<*>
                composer.t(false)
                // (dirty shr 3) and 0x380 moves enabled's slot from 0x1c00 to 0x380, its third
                // position in p0_2.e. For example, 2048 becomes 256. The last value here is 16,
                // where the cancel call passes 20.
                p0_2.e(
                    onSubmitClick,
                    submitModifier,
                    enabled,
                    submitVariant,
                    null,
                    WriteReviewComposables.submitLabel,
                    composer,
                    ((dirty shr 3) and 0x380) or 0x30000,
                    16
                )
                F2.c_2.F(composer, false, true, false, false)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // The restarter gets the caller's i1, not dirty, so the slots filled above from
                // composer checks are worked out again when it runs.
                scope.d = ReviewButtonsRestarter(rating, onSubmit, onCancel, enabled, i1)
            }
        }

        /**
         * There are two tracked slots: modifier in 0xe and extendedCareCover in 0x70. The test
         * 0x5b == 18 means both slots are 2 and bit 0 is clear.
         */
        @JvmStatic
        fun ExtendedCareCoverItem(
            modifier: Modifier,
            extendedCareCover: ExtendedCareCover,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(540194738)
            // Both arguments are checked with composer.g. Example: two false checks give 2 | 16 =
            // 18, and 18 and 0x5b = 18, so the body can be skipped. A true check on the cover
            // gives 2 | 32 = 34, and 34 and 0x5b = 2, so the column is drawn.
            var dirty = if ((i1 and 0xe) == 0) {
                (if (composer.g(modifier)) 4 else 2) or i1
            } else {
                i1
            }
            if ((i1 and 0x70) == 0) {
                dirty = dirty or if (composer.g(extendedCareCover)) 32 else 16
            }
            if ((dirty and 0x5b) == 18 && composer.C()) {
                composer.Q()
            } else {
                // Items in the column are spaced by 8 and aligned with b_2.n. The caller's
                // modifier goes to the column itself, not to the image or the text.
                val arrangement = androidx.compose.foundation.layout.j_2.g(8f)
                val horizontalAlignment = androidx.compose.ui.b_2.n
                composer.X(-483455358)
                val measurePolicy: MeasurePolicy = u.a(arrangement, horizontalAlignment, composer)
                composer.X(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: l0 = composer.p()
                val nodeFactory = androidx.compose.ui.node.g_2.b
                val modifierContent = androidx.compose.ui.layout.r_2.i(modifier)
                if (composer.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                if (composer.O || composer.L() != compositeKeyHash) {
                    F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
                // The image comes from f_2.O with extendedCareCover.drawable. Its modifier is
                // o0_2.n with 60 on a fresh base modifier, so it ignores the caller's modifier.
                // 440 and 120 are passed as fixed values.
                androidx.compose.foundation.i_2.c(
                    androidx.work.impl.model.f_2.O(composer, extendedCareCover.drawable),
                    null,
                    o0_2.n(m_2.a, 60f),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120
                )
                // The cover's title is not shown as stored. It first goes through p0_2.U with the
                // composer, the same call used elsewhere in this file with fixed integers.
                val title = p0_2.U(composer, extendedCareCover.title)
                val titleStyle: E_2 = (composer.m(X3_2.a) as V3_2).l
                // The text call gets h_2(3) in its tenth position and the l field of the V3_2 read
                // from X3_2.a as its style.
                G3_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.h_2(3), 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 0, 0, 65022
                )
                F2.c_2.F(composer, false, true, false, false)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                scope.d = ExtendedCareRestarters(modifier, extendedCareCover, i1, 14)
            }
        }

        /**
         * Has no dirty computation or skip test, so k_2.a runs on every pass. list is passed
         * unchanged to CareListContent together with the padding 16 and the value 104.
         */
        @JvmStatic
        fun ExtendedCareList(
            list: List<*>,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(876044506)
            val padding = 16f
            // The modifier chain is built inside out: o0_2.d with 1f on the base, then i_2.e with
            // colour r from the g0_2 at i0_2.a and shape C_2.a, then k_2.p with 16.
            androidx.compose.foundation.layout.k_2.a(
                androidx.compose.foundation.layout.k_2.p(
                    androidx.compose.foundation.i_2.e(
                        o0_2.d(m_2.a, 1f),
                        (composer.m(i0_2.a) as g0_2).r,
                        C_2.a
                    ),
                    padding
                ),
                null,
                false,
                androidx.compose.runtime.internal.g_2.b(
                    composer,
                    -1332032720,
                    true,
                    CareListContent(padding, 104f, list)
                ),
                composer,
                3072,
                6
            )
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // CartLambdas receives i1 first and list last, the reverse of this function's
                // parameter order, with 2 between them.
                scope.d = CartLambdas(i1, 2, list)
            }
        }

        /**
         * Reads viewModel.loading and viewModel.uiState and builds a scaffold through f_2.h with a
         * title lambda and a content lambda. While loading is true, it then makes the f_2.f call
         * after the scaffold. There is no skip test.
         */
        @JvmStatic
        fun AffiliateScreen(
            viewModel: AffiliateViewModel,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(316161156)
            // b_2.b is given viewModel.loading and false. The result is read below with getValue()
            // and cast to Boolean, so it must hold a Boolean.
            val loading: X0_2 = androidx.compose.runtime.livedata.b_2.b(viewModel.loading, false, composer)
            // uiState is not read in this function. It is only handed to AffiliateContentLambdas
            // together with the scroll state, the view model and the coroutine scope.
            val uiState: e0_2 = androidx.compose.runtime.u.p(viewModel.uiState, composer)
            // scrollState is created here and shared with the content lambda, so the scrolling
            // content and this function use the same object.
            val scrollState: androidx.compose.foundation.l0 = androidx.compose.foundation.i_2.o(composer)
            composer.X(773894976)
            composer.X(-492369756)
            val cached = composer.L()
            // The scope holder is created only when nothing is cached, so coroutineScope stays the
            // same object across recompositions.
            val scopeHolder = if (cached == androidx.compose.runtime.i_2.a) {
                // J_2.h is given EmptyCoroutineContext, and F_2.c_2.j wraps the result. That
                // wrapper is the value that later passes reuse.
                F2.c_2.j(J_2.h(EmptyCoroutineContext, composer), composer)
            } else {
                cached
            }
            composer.t(false)
            // The reused holder is cast to z_2 and its a field is read as the CoroutineScope. Any
            // other value stored at this position would fail the cast.
            val coroutineScope: CoroutineScope = (scopeHolder as androidx.compose.runtime.z_2).a
            // This is the second of two composer.t(false) calls. They follow the two X calls,
            // 773894976 and -492369756, made before the scope holder.
            composer.t(false)
            // The toolbar title comes from p0_2.U with a fixed integer and is wrapped in
            // ToolbarTitle. AffiliateLambdas then captures it for the scaffold's second position.
            val title = ToolbarTitle(p0_2.U(composer, 2132017217))
            // f_2.h gets the title lambda in its second position and the content lambda in its
            // sixth, with 196656 and 29 as fixed flags. ReviewScreenScaffold makes the same call
            // shape.
            androidx.work.impl.model.f_2.h(
                null,
                androidx.compose.runtime.internal.g_2.b(composer, 77353488, true, AffiliateLambdas(title, 2)),
                null,
                0L,
                0L,
                androidx.compose.runtime.internal.g_2.b(
                    composer,
                    -1409875436,
                    true,
                    AffiliateContentLambdas(scrollState, viewModel, coroutineScope, uiState)
                ),
                composer,
                196656,
                29
            )
            // The loading call is made after the scaffold, and only while loading is true.
            if (loading.getValue() as Boolean) {
                androidx.work.impl.model.f_2.f(null, false, composer, 0, 3)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // AcknowledgeLambdas holds i1, 4 and viewModel, the only argument this function
                // takes besides the composer.
                scope.d = AcknowledgeLambdas(i1, 4, viewModel)
            }
        }

        /**
         * This function has no skip check, so the column is always emitted.
         */
        @JvmStatic
        fun ExtendedCareSheet(
            covers: List<*>,
            options: List<*>,
            function: Function0<*>,
            onOptionSelected: OptionSelectionHandler,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-779528749)
            val baseModifier = m_2.a
            // The column fills 1f through o0_2.d and uses arrangement j_2.c with b_2.n, so no
            // spacing value is given, unlike the 8 used in BannerList.
            val modifier = o0_2.d(baseModifier, 1f)
            val horizontalAlignment = androidx.compose.ui.b_2.n
            composer.X(-483455358)
            val measurePolicy: MeasurePolicy =
                u.a(androidx.compose.foundation.layout.j_2.c, horizontalAlignment, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap: l0 = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val modifierContent = androidx.compose.ui.layout.r_2.i(modifier)
            if (composer.a !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
            // columnScope is w_2.a. Below, it is used only to give the lazy list 1f through F_2.I.
            val columnScope = w_2.a
            // (i1 shr 6) and 0xe moves function's slot (the third argument, 0x380) into
            // ContinueButtonRow's first slot.
            ContinueButtonRow(function, composer, (i1 shr 6) and 0xe)
            // The lazy list's modifier is o0_2.d with 1f, then c_2.b with the value returned by
            // k2.a_2.F, then F_2.I in the column scope with 1f. ExtendedCareItems receives
            // options, 4, covers and onOptionSelected, and the other list settings are left as
            // null, false or flag values.
            androidx.compose.foundation.lazy.a_2.a(
                F_2.I(
                    columnScope,
                    androidx.compose.ui.input.nestedscroll.c_2.b(o0_2.d(baseModifier, 1f), k2.a_2.F(composer), null),
                    1f
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                ExtendedCareItems(options, 4, covers, onOptionSelected),
                composer,
                0,
                254
            )
            // colorSchemeLocal is read twice: its r field goes to the j_2.b call between the list
            // and the text, and its s field colours the rich text.
            val colorSchemeLocal: Y0_2 = i0_2.a
            androidx.compose.material3.j_2.b(null, 0.0f, (composer.m(colorSchemeLocal) as g0_2).r, composer, 0, 3)
            // The closing text comes from p0_2.U with a fixed integer. Its style is the l style
            // copied through E_2.a with colour s, and its modifier is k_2.t with 8 and 24, the
            // same values as the ReviewActionButtons row.
            RichTextViews.RichText(
                p0_2.U(composer, 2132017531),
                androidx.compose.foundation.layout.k_2.t(baseModifier, 0f, 8f, 0f, 24f, 5),
                E_2.a(
                    (composer.m(X3_2.a) as V3_2).l,
                    (composer.m(colorSchemeLocal) as g0_2).s,
                    0L, null, null, 0L, 0, 0L, null, null, 16777214
                ),
                0L,
                0L,
                null,
                null,
                null,
                null,
                composer,
                48,
                504
            )
            // F_2.q takes the closing flags and also returns the scope, where BannerList calls
            // F_2.c_2.F and then composer.v() separately.
            val scope: r0_2? = F_2.q(composer, false, true, false, false)
            if (scope != null) {
                // ContactDetailsLambdas gets all four arguments, the caller's i1 and a trailing 3.
                // ReviewTitleInput and PurchaseInfo build the same class with other argument
                // lists.
                scope.d = ContactDetailsLambdas(covers, options, function, onOptionSelected, i1, 3)
            }
        }

        /**
         * There is one tracked slot. 0xb keeps its low two bits plus bit 0, and 2 means
         * composer.i(function) was false and bit 0 is clear.
         */
        @JvmStatic
        fun ContinueButtonRow(
            function: Function0<*>,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-1515483803)
            // Example: with i1 = 0 and composer.i(function) false, dirty is 2 and 2 and 0xb = 2,
            // so the body can be skipped. A true check gives 4, which masks to 0, so the row is
            // drawn. When ExtendedCareSheet's i1 carries a nonzero slot for function, that slot
            // arrives here already shifted and composer.i is not called.
            val dirty = if ((i1 and 0xe) == 0) {
                (if (composer.i(function)) 4 else 2) or i1
            } else {
                i1
            }
            if ((dirty and 0xb) == 2 && composer.C()) {
                composer.Q()
            } else {
                // The row gets 8 through k_2.p on its modifier and 16 as the gap between items,
                // and is aligned with b_2.k.
                val modifier = androidx.compose.foundation.layout.k_2.p(m_2.a, 8f)
                val arrangement = androidx.compose.foundation.layout.j_2.g(16f)
                val verticalAlignment = androidx.compose.ui.b_2.k
                composer.X(693286680)
                val measurePolicy: MeasurePolicy = j0_2.a(arrangement, verticalAlignment, composer)
                composer.X(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: l0 = composer.p()
                val nodeFactory = androidx.compose.ui.node.g_2.b
                val modifierContent = androidx.compose.ui.layout.r_2.i(modifier)
                if (composer.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                if (composer.O || composer.L() != compositeKeyHash) {
                    F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
                // function is the first argument both here and in j_2.h, so (dirty and 0xe) passes
                // its slot through unchanged. CareComposables.iconContent is the content given in
                // the sixth position.
                androidx.compose.material3.j_2.h(
                    function, null, false, null, null,
                    CareComposables.iconContent, composer,
                    (dirty and 0xe) or 0x30000, 30
                )
                // The label comes from p0_2.U with a fixed integer. It is placed after the icon
                // with a LayoutWeightElement built from a_2.V(1.0f, Float.MAX_VALUE) and true.
                val text = p0_2.U(composer, 2132017530)
                if (!(1.0f > 0.0)) {
                    val message = F2.c_2.o("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The label's style is the g field of the V3_2 read from X3_2.a. No colour is
                // passed, so 0L is given in that position.
                G3_2.b(
                    text,
                    LayoutWeightElement(kotlin.ranges.a_2.V(1.0f, Float.MAX_VALUE), true),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.m(X3_2.a) as V3_2).g,
                    composer, 0, 0, 65532
                )
                F2.c_2.F(composer, false, true, false, false)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // CartActionLambdas holds i1, 2 and function. It gets the caller's i1 rather than
                // dirty, so the function slot is rechecked when it runs.
                scope.d = CartActionLambdas(i1, 2, function)
            }
        }

        /**
         * Draws an icon beside a column holding the email and, when an action exists, a clickable
         * label. defaults comes before the composer in the parameter list and decides which
         * arguments this function replaces with its own values.
         */
        @JvmStatic
        fun EmailWithAction(
            i1: Int,
            defaults: Int,
            j_2: androidx.compose.runtime.j_2,
            modifier: Modifier?,
            emailAddress: String,
            function: Function0<*>?
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-1137861245)
            // Bit 1 of defaults means the modifier argument is not used. Its slot is forced to 6,
            // composer.g is not called on it, and m_2.a replaces it further down.
            val modifierDefault = defaults and 1
            // In every branch below, currentModifier and currentAction start equal to the
            // arguments. Only the later checks on defaults replace them.
            var currentModifier: Modifier?
            var dirty: Int
            if (modifierDefault != 0) {
                // Example: with defaults = 5, i1 = 0 and composer.g(emailAddress) false, dirty = 6
                // | 16 | 0x180 = 406. Since 406 and 0x2db = 146, the body can be skipped without
                // calling composer.g or composer.i on the modifier or the action.
                dirty = i1 or 6
                currentModifier = modifier
            } else if ((i1 and 0xe) == 0) {
                currentModifier = modifier
                dirty = (if (composer.g(modifier)) 4 else 2) or i1
            } else {
                currentModifier = modifier
                dirty = i1
            }
            if ((i1 and 0x70) == 0) {
                // emailAddress is never defaulted. Its slot is always either the caller's or
                // filled here from composer.g.
                dirty = dirty or if (composer.g(emailAddress)) 32 else 16
            }
            // Bit 4 of defaults means the action argument is not used. Its slot is forced to 0x180
            // and the action becomes null further down, which leaves out the action label.
            val actionDefault = defaults and 4
            var currentAction: Function0<*>?
            if (actionDefault != 0) {
                dirty = dirty or 0x180
                currentAction = function
            } else if ((i1 and 0x380) == 0) {
                currentAction = function
                dirty = dirty or if (composer.i(function)) 256 else 128
            } else {
                currentAction = function
            }
            // 0x2db keeps the low two bits of the modifier, email and action slots plus bit 0. 146
            // (0x92) means all three equal 2. The forced default values 6 and 0x180 also mask to
            // 2, so defaulted arguments never block the skip.
            if ((dirty and 0x2db) == 146 && composer.C()) {
                composer.Q()
            } else {
                val baseModifier = m_2.a
                if (modifierDefault != 0) {
                    // The default modifier is set only on the path that draws. On a skipped pass
                    // currentModifier stays equal to the modifier argument, and that argument is
                    // what the restarter below receives.
                    currentModifier = baseModifier
                }
                // This replacement also runs only on the path that draws. On a skipped pass
                // currentAction keeps the function argument, and the restarter holds that
                // argument.
                currentAction = if (actionDefault != 0) null else currentAction
                // The row takes o0_2.d with 1f over currentModifier and places its children with
                // j_2.a, aligned by b_2.k.
                val rowModifier = o0_2.d(currentModifier, 1f)
                val verticalAlignment = androidx.compose.ui.b_2.k
                composer.X(693286680)
                val rowPolicy: MeasurePolicy =
                    j0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer)
                composer.X(-1323940314)
                val rowKeyHash = composer.P
                val rowLocals: l0 = composer.p()
                val nodeFactory = androidx.compose.ui.node.g_2.b
                val rowContent = androidx.compose.ui.layout.r_2.i(rowModifier)
                // hasApplier is computed once and reused for the nested column below, so
                // composer.a is type-tested only once per pass.
                val hasApplier = composer.a is androidx.compose.runtime.d_2
                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.u.H(composer, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.u.H(composer, rowLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                if (composer.O || composer.L() != rowKeyHash) {
                    F2.c_2.B(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, rowContent, A0_2(composer), composer, 2058660585)
                // The icon's modifier is k_2.t with 8 as its third value and a trailing 11, then
                // o0_2.n with 40.
                val iconModifier = o0_2.n(
                    androidx.compose.foundation.layout.k_2.t(baseModifier, 0f, 0f, 8f, 0f, 11),
                    40f
                )
                // s1_2.a gets the image from f_2.O with a fixed integer and the icon value from
                // the imported theme's colors. 440 and 0 are fixed flags.
                s1_2.a(
                    androidx.work.impl.model.f_2.O(composer, 2131231033),
                    null,
                    iconModifier,
                    KoganTheme.colors(composer).icon,
                    composer,
                    440,
                    0
                )
                // A nested column starts here on the plain base modifier. It reuses nodeFactory,
                // setMeasurePolicy, setLocals and setCompositeKeyHash from the row.
                composer.X(-483455358)
                val columnPolicy: MeasurePolicy =
                    u.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer)
                composer.X(-1323940314)
                val columnKeyHash = composer.P
                val columnLocals: l0 = composer.p()
                val columnContent = androidx.compose.ui.layout.r_2.i(baseModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.u.H(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.u.H(composer, columnLocals, setLocals)
                if (composer.O || composer.L() != columnKeyHash) {
                    F2.c_2.B(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, columnContent, A0_2(composer), composer, 2058660585)
                // (dirty shr 3) and 0xe moves emailAddress's slot (0x70) into the text call's
                // first slot.
                G3_2.b(
                    emailAddress, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L1_2.b(composer).h, composer, (dirty shr 3) and 0xe, 0, 65534
                )
                composer.X(1876959728)
                // currentAction is null either when defaults has bit 4 set or when the caller
                // passed null. Both cases leave out the label and its stored click wrapper.
                if (currentAction != null) {
                    // The label's modifier is k_2.t with 4 as its second value and a trailing 13,
                    // before the click wrapper is added.
                    val actionModifier = androidx.compose.foundation.layout.k_2.t(baseModifier, 0f, 4f, 0f, 0f, 13)
                    composer.X(1876963602)
                    // The click wrapper is rebuilt only when the action's slot is 256 or nothing
                    // is cached yet.
                    val invalid = (dirty and 0x380) == 256
                    // Example: with an action slot of 128 and a value already stored, the earlier
                    // ActionLambdas is used again, and it still holds the function from the pass
                    // that created it.
                    var clickAction = composer.L()
                    if (invalid || clickAction == androidx.compose.runtime.i_2.a) {
                        // ActionLambdas wraps currentAction with 2. The stored result is cast to
                        // Function0 and handed to ClickableKt.b.
                        clickAction = ActionLambdas(currentAction, 2)
                        composer.i0(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composer.t(false)
                    val clickableModifier = ClickableKt.b(actionModifier, false, null, onClick, 7)
                    // The label text comes from p0_2.U with a fixed integer. It is coloured with
                    // the f field of L1_2.a and styled with the i field of L1_2.b.
                    val actionLabel = p0_2.U(composer, 2132018011)
                    val actionStyle: E_2 = L1_2.b(composer).i
                    G3_2.b(
                        actionLabel, clickableModifier, L1_2.a(composer).f, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, actionStyle, composer, 0, 0, 65528
                    )
                }
                F2.c_2.F(composer, false, false, true, false)
                F2.c_2.F(composer, false, false, true, false)
                composer.t(false)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // The restarter gets currentModifier, which is already m_2.a when the modifier was
                // defaulted, together with the original defaults bits.
                scope.d = InputRestarters(currentModifier, emailAddress, currentAction, i1, defaults)
            }
        }

        /**
         * There are two tracked slots: option in 0xe and onOptionSelected in 0x70.
         */
        @JvmStatic
        fun ExtendedCareOptionItem(
            option: ExtendedCareOption,
            onOptionSelected: OptionSelectionHandler,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(2128519928)
            // Example: composer.g(option) true and composer.i(onOptionSelected) false give 4 | 16
            // = 20. Since 20 and 0x5b = 16, not 18, the row is drawn, and invalid below is true
            // because option's slot is 4.
            var dirty = if ((i1 and 0xe) == 0) {
                (if (composer.g(option)) 4 else 2) or i1
            } else {
                i1
            }
            if ((i1 and 0x70) == 0) {
                dirty = dirty or if (composer.i(onOptionSelected)) 32 else 16
            }
            if ((dirty and 0x5b) == 18 && composer.C()) {
                composer.Q()
            } else {
                // The row modifier is built in this order: o0_2.d with 1f, o0_2.g with 64, the
                // a_2.c wrapper, then 16 through k_2.p. The selectable wrapper is therefore
                // applied before the padding.
                val modifier = o0_2.g(o0_2.d(m_2.a, 1f), 64f, 0.0f, 2)
                // selected is read once for a_2.c. RadioIndicator reads option.selected again, so
                // both see the value current in this pass.
                val selected = option.selected
                composer.X(-836971845)
                // The select lambda is rebuilt only when option's slot is 4, the handler's slot is
                // 32, or nothing is cached yet.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var selectAction = composer.L()
                if (invalid || selectAction == androidx.compose.runtime.i_2.a) {
                    // SelectionLambdas captures onOptionSelected and option with 8. The stored
                    // lambda is what a_2.c receives, so a reused one still holds the option from
                    // the pass that stored it.
                    selectAction = SelectionLambdas(8, onOptionSelected, option)
                    composer.i0(selectAction)
                }
                val onClick = selectAction as Function0<*>
                composer.t(false)
                val selectableModifier = androidx.compose.foundation.selection.a_2.c(modifier, selected, false, onClick, 6)
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.k_2.p(selectableModifier, padding)
                val arrangement = androidx.compose.foundation.layout.j_2.g(padding)
                val verticalAlignment = androidx.compose.ui.b_2.k
                composer.X(693286680)
                val measurePolicy: MeasurePolicy = j0_2.a(arrangement, verticalAlignment, composer)
                composer.X(-1323940314)
                val compositeKeyHash = composer.P
                val localMap: l0 = composer.p()
                val nodeFactory = androidx.compose.ui.node.g_2.b
                val modifierContent = androidx.compose.ui.layout.r_2.i(paddedModifier)
                if (composer.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                if (composer.O || composer.L() != compositeKeyHash) {
                    F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
                // RadioIndicator gets option.selected in its third position, with 3072 and 51 as
                // fixed flags.
                Composables.RadioIndicator(null, null, option.selected, null, false, null, composer, 3072, 51)
                if (!(1.0f > 0.0)) {
                    val message = F2.c_2.o("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The title's LayoutWeightElement is built the same way as the label in
                // ContinueButtonRow.
                val weightElement = LayoutWeightElement(kotlin.ranges.a_2.V(1.0f, Float.MAX_VALUE), true)
                val typographyLocal: Y0_2 = X3_2.a
                // The title uses the h style and the subtitle the k style, both from the V3_2 read
                // through typographyLocal.
                val titleStyle: E_2 = (composer.m(typographyLocal) as V3_2).h
                val title = option.title
                G3_2.b(
                    title, weightElement, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65532
                )
                composer.X(25801103)
                val subtitle = option.subtitle
                // The subtitle line is emitted only when option.subtitle is non-null.
                if (subtitle != null) {
                    val subtitleStyle: E_2 = (composer.m(typographyLocal) as V3_2).k
                    // The subtitle passes v_2.j in its sixth position, which the title call does
                    // not.
                    G3_2.b(
                        subtitle, null, 0L, 0L, null, androidx.compose.ui.text.font.v_2.j, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, subtitleStyle, composer, 196608, 0, 65502
                    )
                }
                F2.c_2.F(composer, false, false, true, false)
                composer.t(false)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                scope.d = ExtendedCareRestarters(option, onOptionSelected, i1, 13)
            }
        }

        /**
         * Nests a column, an inner column and a box, and draws ReviewContentInput in the box. The
         * help text from s.strings.contentHelpText follows the box inside the inner column. There
         * is no skip test, so this runs on every pass.
         */
        @JvmStatic
        fun ReviewInputSection(
            onContentChange: ReviewCallback,
            contentInput: TextInputState,
            content: String,
            contentLength: Int,
            characterHint: String,
            placeholder: String,
            s: WriteReviewUiState,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(216102742)
            composer.X(-483455358)
            val baseModifier = m_2.a
            val verticalArrangement: z0_2 = androidx.compose.foundation.layout.j_2.c
            val horizontalAlignment = androidx.compose.ui.b_2.m
            // noChanges is the 0 passed to each M_2.t call below. Here M_2.t is called where other
            // functions in this file call F_2.c_2.C.
            val noChanges: Int = 0
            val outerPolicy: MeasurePolicy = u.a(verticalArrangement, horizontalAlignment, composer)
            composer.X(-1323940314)
            val outerKeyHash = composer.P
            val outerLocals: l0 = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val outerContent = androidx.compose.ui.layout.r_2.i(baseModifier)
            // hasApplier is computed once and reused for the inner column and the box.
            val hasApplier = composer.a is androidx.compose.runtime.d_2
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            androidx.compose.runtime.u.H(composer, outerPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.u.H(composer, outerLocals, setLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != outerKeyHash) {
                F2.c_2.B(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
            }
            androidx.compose.ui.layout.M_2.t(composer, outerContent, composer, noChanges, 2058660585)
            composer.X(-483455358)
            // The inner column reuses the outer column's arrangement and alignment, and is built
            // on the base modifier.
            val innerPolicy: MeasurePolicy = u.a(verticalArrangement, horizontalAlignment, composer)
            composer.X(-1323940314)
            val innerKeyHash = composer.P
            val innerLocals: l0 = composer.p()
            val innerContent = androidx.compose.ui.layout.r_2.i(baseModifier)
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, innerPolicy, setMeasurePolicy)
            androidx.compose.runtime.u.H(composer, innerLocals, setLocals)
            if (composer.O || composer.L() != innerKeyHash) {
                F2.c_2.B(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            androidx.compose.ui.layout.M_2.t(composer, innerContent, composer, noChanges, 2058660585)
            // The box gets o0_2.d with 1f, and its policy comes from o_2.c with b_2.a and false.
            val boxModifier = o0_2.d(baseModifier, 1f)
            composer.X(733328855)
            val boxPolicy: MeasurePolicy =
                androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.a, false, composer)
            composer.X(-1323940314)
            val boxKeyHash = composer.P
            val boxLocals: l0 = composer.p()
            val boxContent = androidx.compose.ui.layout.r_2.i(boxModifier)
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.u.H(composer, boxLocals, setLocals)
            if (composer.O || composer.L() != boxKeyHash) {
                F2.c_2.B(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            // Example for the slot swap below: a characterHint slot of 0x4000 (value 4 at 0xe000)
            // shifted right by 3 becomes 0x800, and a contentLength slot of 0x800 shifted left by
            // 3 becomes 0x4000.
            androidx.compose.ui.layout.M_2.t(composer, boxContent, composer, noChanges, 2058660585)
            // ReviewContentInput takes characterHint before contentLength, the reverse of this
            // function, so their slots are swapped. characterHint moves from 0xe000 down by 3 to
            // 0x1c00, and contentLength moves from 0x1c00 up by 3 to 0xe000. onContentChange,
            // content and placeholder keep 0xe, 0x380 and 0x70000. contentInput's slot is fixed at
            // 0x40.
            ReviewContentInput(
                onContentChange,
                contentInput,
                content,
                characterHint,
                contentLength,
                placeholder,
                composer,
                (i1 and 0xe) or 0x40 or (i1 and 0x380) or ((i1 shr 3) and 0x1c00) or
                    (0xe000 and (i1 shl 3)) or (0x70000 and i1)
            )
            F2.c_2.F(composer, false, true, false, false)
            // The help text below the box gets 4 through k_2.r with a trailing 1, colour s from
            // the g0_2 at i0_2.a, and style l. 48 is passed as its flag.
            val helpModifier = androidx.compose.foundation.layout.k_2.r(baseModifier, 0f, 4f, 1)
            val helpColor = (composer.m(i0_2.a) as g0_2).s
            val helpStyle: E_2 = (composer.m(X3_2.a) as V3_2).l
            G3_2.b(
                s.strings.contentHelpText, helpModifier, helpColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, helpStyle, composer, 48, 0, 65528
            )
            F2.c_2.F(composer, false, true, false, false)
            val scope: r0_2? = F_2.q(composer, false, true, false, false)
            if (scope != null) {
                // ReviewInputRestarter gets the arguments in this function's own order,
                // contentLength before characterHint, together with the caller's i1.
                scope.d = ReviewInputRestarter(
                    onContentChange, contentInput, content, contentLength, characterHint, placeholder, s, i1
                )
            }
        }

        /**
         * Works out the counter's arrangement and colour from contentLength, then draws a label
         * and a TextInput. The TextInput's placeholder and counter content are built from the
         * arguments. There is no skip test.
         */
        @JvmStatic
        fun ReviewContentInput(
            onContentChange: ReviewCallback,
            contentInput: TextInputState,
            content: String,
            characterHint: String,
            contentLength: Int,
            placeholder: String,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(234594309)
            // Counter styling depends on contentLength. At 0 it uses colour s; from 1 to 9 it uses
            // colour w with arrangement g; at 10 or more it uses the positive colour with
            // arrangement b and sets aboveThreshold. So 9 characters is still below the threshold
            // and 10 is above it.
            val aboveThreshold = contentLength > 9
            val counterArrangement: androidx.compose.foundation.layout.g_2 = if (aboveThreshold) {
                androidx.compose.foundation.layout.j_2.b
            } else {
                androidx.compose.foundation.layout.j_2.g
            }
            val counterColor: Long
            // Each colour branch calls composer.X with its own number and composer.t(false) after
            // reading the colour. A negative contentLength falls into the last branch, the same as
            // 1 to 9.
            if (contentLength == 0) {
                composer.X(58471700)
                counterColor = (composer.m(i0_2.a) as g0_2).s
                composer.t(false)
            } else if (aboveThreshold) {
                composer.X(58559802)
                counterColor = KoganTheme.colors(composer).positive
                composer.t(false)
            } else {
                composer.X(58623135)
                counterColor = (composer.m(i0_2.a) as g0_2).w
                composer.t(false)
            }
            composer.X(-483455358)
            val baseModifier = m_2.a
            val measurePolicy: MeasurePolicy =
                u.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap: l0 = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val modifierContent = androidx.compose.ui.layout.r_2.i(baseModifier)
            if (composer.a !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
            val labelModifier = androidx.compose.foundation.layout.k_2.p(baseModifier, 4f)
            // The label above the input comes from p0_2.U with a fixed integer. It gets 4 through
            // k_2.p and the label style of the imported theme's typography.
            val labelStyle: E_2 = KoganTheme.typography(composer).label
            G3_2.b(
                p0_2.U(composer, 2132018069), labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, labelStyle, composer, 48, 0, 65532
            )
            // The input's modifier passes the base through G_2.l with a fixed string, then o0_2.d
            // with 1f, then k_2.r with zeros and a trailing 3.
            val inputModifier = androidx.compose.foundation.layout.k_2.r(
                o0_2.d(G_2.l(baseModifier, "TEST_WRITE_REVIEW_CONTENT_INPUT"), 1f),
                0f,
                0f,
                3
            )
            // AcknowledgeInputLambdas is built on every pass with 8, onContentChange and
            // contentInput. Unlike the actions cached elsewhere in this file, it is not stored
            // through composer.i0.
            val onValueChange = AcknowledgeInputLambdas(8, onContentChange, contentInput)
            val placeholderContent = androidx.compose.runtime.internal.g_2.b(
                composer, 1224200586, true, PlaceholderLambdas(placeholder, 12)
            )
            // CharacterCounterContent receives the arrangement, aboveThreshold, characterHint,
            // counterColor and contentLength computed above, so the counter depends only on these
            // values.
            val counterContent = androidx.compose.runtime.internal.g_2.b(
                composer,
                944990682,
                true,
                CharacterCounterContent(counterArrangement, aboveThreshold, characterHint, counterColor, contentLength)
            )
            // (i1 shr 6) and 0xe moves content's slot (0x380) into TextInput's first slot.
            Composables.TextInput(
                content, onValueChange, inputModifier, false, false, null, null, placeholderContent, null, null,
                counterContent, false, false, null, null, null, false, 0, null, null, composer,
                ((i1 shr 6) and 0xe) or 0xc00180, 1572918, 979832
            )
            val scope: r0_2? = F_2.q(composer, false, true, false, false)
            if (scope != null) {
                // PaymentLambdas stores the arguments in this function's order, characterHint
                // before contentLength, together with the caller's i1.
                scope.d = PaymentLambdas(
                    onContentChange, contentInput, content, characterHint, contentLength, placeholder, i1
                )
            }
        }

        /**
         * Lays out a label, a title TextInput and rich help text in one column. There is no skip
         * test, so i1 is used only for the flags handed to the callees.
         */
        @JvmStatic
        fun ReviewTitleInput(
            title: String,
            titleInput: TextInputState,
            helpText: String,
            placeholder: String,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-538737173)
            val baseModifier = m_2.a
            composer.X(-483455358)
            val measurePolicy: MeasurePolicy =
                u.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap: l0 = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val modifierContent = androidx.compose.ui.layout.r_2.i(baseModifier)
            if (composer.a !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
            val spacing = 4f
            // spacing 4 is used twice by k_2.q for the label, and again by k_2.r for the help text
            // further down.
            val labelModifier = androidx.compose.foundation.layout.k_2.q(baseModifier, spacing, spacing)
            val labelStyle: E_2 = KoganTheme.typography(composer).label
            G3_2.b(
                p0_2.U(composer, 2132018071), labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, labelStyle, composer, 0, 0, 65532
            )
            // Same modifier chain as the content input, with its own G_2.l string. The handler
            // passed to TextInput is ValueChangeLambdas with titleInput and 1, and the seventeenth
            // value is true where ReviewContentInput passes false.
            val inputModifier = androidx.compose.foundation.layout.k_2.r(
                o0_2.d(G_2.l(baseModifier, "TEST_WRITE_REVIEW_TITLE_INPUT"), 1f),
                0f,
                0f,
                3
            )
            // title is the first argument here and in TextInput, so its slot passes through as i1
            // and 0xe.
            Composables.TextInput(
                title,
                ValueChangeLambdas(titleInput, 1),
                inputModifier,
                false,
                false,
                null,
                null,
                androidx.compose.runtime.internal.g_2.b(composer, -1701531450, true, PlaceholderLambdas(placeholder, 13)),
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                true,
                0,
                null,
                null,
                composer,
                (i1 and 0xe) or 0xc00180,
                1572912,
                980856
            )
            val helpModifier = androidx.compose.foundation.layout.k_2.r(baseModifier, 0f, spacing, 1)
            // The help colour is the s field of L1_2.a, and the style is the l field of L1_2.b.
            val helpColor = L1_2.a(composer).s
            // (i1 shr 6) and 0xe moves helpText's slot (the third argument, 0x380) into RichText's
            // first slot.
            RichTextViews.RichText(
                helpText, helpModifier, L1_2.b(composer).l, helpColor, 0L, null, null, null, null, composer,
                ((i1 shr 6) and 0xe) or 0x30, 496
            )
            val scope: r0_2? = F_2.q(composer, false, true, false, false)
            if (scope != null) {
                scope.d = ContactDetailsLambdas(title, titleInput, helpText, placeholder, i1)
            }
        }

        /**
         * There are four tracked slots (productName, purchaseDate, imageUrl, title), with the same
         * 0x16db/1170 skip test as ReviewActionButtons. A null purchaseDate, productName or
         * imageUrl leaves out its element, but title is passed to the text call even when null.
         */
        @JvmStatic
        fun PurchaseInfo(
            productName: String?,
            purchaseDate: String?,
            imageUrl: String?,
            title: String?,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(-1632564862)
            // Example: with i1 = 0 and all four composer.g checks false, dirty = 2 | 16 | 128 |
            // 1024 = 1170, the skip value. If only title's check is true, dirty = 2194, which
            // masks to 146, so the body runs.
            var dirty = if ((i1 and 0xe) == 0) {
                (if (composer.g(productName)) 4 else 2) or i1
            } else {
                i1
            }
            if ((i1 and 0x70) == 0) {
                dirty = dirty or if (composer.g(purchaseDate)) 32 else 16
            }
            if ((i1 and 0x380) == 0) {
                dirty = dirty or if (composer.g(imageUrl)) 256 else 128
            }
            if ((i1 and 0x1c00) == 0) {
                dirty = dirty or if (composer.g(title)) 2048 else 1024
            }
            if ((dirty and 0x16db) == 1170 && composer.C()) {
                composer.Q()
            } else {
                val baseModifier = m_2.a
                // The title line comes before the row, with 32 from k_2.r and a trailing 2, style
                // g from L1_2.b, and h_2(3) in its tenth position.
                val titleModifier = androidx.compose.foundation.layout.k_2.r(baseModifier, 32f, 0.0f, 2)
                // Example for the flags below: a title slot of 2048 shifted right by 9 gives 4 in
                // the text call's first slot, and 0x30 is added as a fixed value.
                val titleStyle: E_2 = L1_2.b(composer).g
                // (dirty shr 9) and 0xe moves title's slot (0x1c00) into the text call's first
                // slot.
                G3_2.b(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                    ((dirty shr 9) and 0xe) or 0x30, 0, 65020
                )
                // The row places its children with j_2.a and b_2.k. The image, when present, comes
                // first and the text column second.
                val verticalAlignment = androidx.compose.ui.b_2.k
                composer.X(693286680)
                val rowPolicy: MeasurePolicy =
                    j0_2.a(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer)
                composer.X(-1323940314)
                val rowKeyHash = composer.P
                val rowLocals: l0 = composer.p()
                val nodeFactory = androidx.compose.ui.node.g_2.b
                val rowContent = androidx.compose.ui.layout.r_2.i(baseModifier)
                val hasApplier = composer.a is androidx.compose.runtime.d_2
                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                androidx.compose.runtime.u.H(composer, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.u.H(composer, rowLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                if (composer.O || composer.L() != rowKeyHash) {
                    F2.c_2.B(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, rowContent, A0_2(composer), composer, 2058660585)
                composer.X(-1558868461)
                // A null imageUrl leaves out NetworkImage, but the composer.X call before and the
                // composer.t(false) call after still run on both paths.
                if (imageUrl != null) {
                    // Example: an imageUrl slot of 256 shifted right by 3 gives 32, NetworkImage's
                    // second slot. Both modifier positions receive the same o0_2.n modifier with
                    // 120.
                    val imageModifier = o0_2.n(baseModifier, 120f)
                    // (dirty shr 3) and 0x70 moves imageUrl's slot (0x380) into NetworkImage's
                    // second slot, where imageUrl is passed.
                    Composables.NetworkImage(
                        null, imageUrl, imageModifier, imageModifier, null, false, composer,
                        ((dirty shr 3) and 0x70) or 0x6d80, 33
                    )
                }
                composer.t(false)
                // The text column gets 12 from k_2.r with a trailing 2, and 6 between its lines.
                val columnModifier = androidx.compose.foundation.layout.k_2.r(baseModifier, 12f, 0.0f, 2)
                val arrangement = androidx.compose.foundation.layout.j_2.g(6f)
                composer.X(-483455358)
                val columnPolicy: MeasurePolicy = u.a(arrangement, androidx.compose.ui.b_2.m, composer)
                composer.X(-1323940314)
                val columnKeyHash = composer.P
                val columnLocals: l0 = composer.p()
                val columnContent = androidx.compose.ui.layout.r_2.i(columnModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.u.H(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.u.H(composer, columnLocals, setLocals)
                if (composer.O || composer.L() != columnKeyHash) {
                    F2.c_2.B(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                F2.c_2.C(0, columnContent, A0_2(composer), composer, 2058660585)
                composer.X(1176661579)
                // Only null leaves the date out. An empty purchaseDate still emits a line holding
                // just the prefix.
                if (purchaseDate != null) {
                    val dateStyle: E_2 = L1_2.b(composer).k
                    // The date is always shown after the fixed prefix "Purchased on ".
                    G3_2.b(
                        "Purchased on ".plus(purchaseDate), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, dateStyle, composer, 0, 0, 65534
                    )
                }
                composer.t(false)
                composer.X(1176666918)
                // productName is the first argument both here and in the text call, so dirty and
                // 0xe passes its slot through unchanged. Its style is the caption style of the
                // imported theme's typography.
                if (productName != null) {
                    G3_2.b(
                        productName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        KoganTheme.typography(composer).caption, composer, dirty and 0xe, 0, 65534
                    )
                }
                F2.c_2.F(composer, false, false, true, false)
                F2.c_2.F(composer, false, false, true, false)
                composer.t(false)
            }
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // Here ContactDetailsLambdas is built with 9 and false after i1, a different
                // argument list from its other two uses in this file.
                scope.d = ContactDetailsLambdas(productName, purchaseDate, imageUrl, title, i1, 9, false)
            }
        }

        /**
         * Reads the title, content and length from uiState and keeps the star rating in a cached
         * state. It stacks PurchaseInfo, a prompt, the rating bar, ReviewTitleInput,
         * ReviewInputSection and ReviewActionButtons in one column. There is no skip test.
         */
        @JvmStatic
        fun ReviewScreenContent(
            onSubmit: ReviewCallback,
            onCancel: ReviewAction,
            canSubmit: ReviewAction,
            onContentChange: ReviewCallback,
            uiState: WriteReviewUiState,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(801214251)
            composer.X(-366836004)
            var cachedRating = composer.L()
            // empty is the i_2.a value that both cached entries below are compared against.
            val empty: f0_2 = androidx.compose.runtime.i_2.a
            // The rating state is created from uiState.initialRating only when nothing is cached,
            // and is reused afterwards. A later change to initialRating is therefore not picked up
            // while this stays composed.
            if (cachedRating == empty) {
                // u.z is given uiState.initialRating, and the result is stored with composer.i0.
                // It is later cast to both b0_2 and J0_2, so the stored object must be of both
                // types.
                cachedRating = androidx.compose.runtime.u.z(uiState.initialRating)
                composer.i0(cachedRating)
            }
            val ratingState = cachedRating as b0_2
            composer.t(false)
            // title, content and contentLength are each read from u.p over a uiState field and
            // cast. contentLength goes through Number.toInt(), so any Number type is accepted.
            val title = androidx.compose.runtime.u.p(uiState.titleInput.value, composer).getValue() as String
            val content = androidx.compose.runtime.u.p(uiState.contentInput.value, composer).getValue() as String
            val contentLength =
                (androidx.compose.runtime.u.p(uiState.contentLength, composer).getValue() as Number).toInt()
            // canSubmit is invoked every time this runs, and its result is cast to Boolean, so it
            // must return a Boolean.
            val submitEnabled = canSubmit.invoke() as Boolean
            val baseModifier = m_2.a
            // The background uses colour p from the g0_2 at i0_2.a with shape C_2.a. k_2.q with 16
            // and 26 follows, then o0_2.d with 1f, then i_2.q with a state from i_2.o.
            val backgroundModifier = androidx.compose.foundation.i_2.e(
                baseModifier,
                (composer.m(i0_2.a) as g0_2).p,
                C_2.a
            )
            val padding = 16f
            val scrollModifier = androidx.compose.foundation.i_2.q(
                o0_2.d(androidx.compose.foundation.layout.k_2.q(backgroundModifier, padding, 26f), 1f),
                androidx.compose.foundation.i_2.o(composer)
            )
            val horizontalAlignment = androidx.compose.ui.b_2.n
            // Children are spaced by 16 and aligned with b_2.n, the same alignment as the
            // extended-care column.
            val arrangement = androidx.compose.foundation.layout.j_2.g(padding)
            composer.X(-483455358)
            val measurePolicy: MeasurePolicy = u.a(arrangement, horizontalAlignment, composer)
            composer.X(-1323940314)
            val compositeKeyHash = composer.P
            val localMap: l0 = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val modifierContent = androidx.compose.ui.layout.r_2.i(scrollModifier)
            if (composer.a !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.u.H(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composer.O || composer.L() != compositeKeyHash) {
                F2.c_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F2.c_2.C(0, modifierContent, A0_2(composer), composer, 2058660585)
            val strings: WriteReviewStrings = uiState.strings
            // strings.header is what PurchaseInfo receives as its title argument. The product
            // name, date and image come straight from uiState.
            val header = strings.header
            val purchaseDate = uiState.purchaseDate
            val imageUrl = uiState.imageUrl
            // Passing 0 leaves every one of PurchaseInfo's slots to be worked out inside
            // PurchaseInfo.
            PurchaseInfo(uiState.productName, purchaseDate, imageUrl, header, composer, 0)
            val promptStyle: E_2 = (composer.m(X3_2.a) as V3_2).g
            G3_2.b(
                strings.ratingPrompt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                promptStyle, composer, 0, 0, 65534
            )
            val ratingModifier = G_2.l(baseModifier, "TEST_WRITE_REVIEW_RATING_BAR")
            val rating = ratingState as J0_2
            // rating.g() is called here for the bar and again when ReviewActionButtons is called,
            // so both calls use the value current in this pass.
            val currentRating = rating.g()
            // Stars use 44 with 4 between them and the m_2.a style from the rating bar package.
            // 1600560 and 132 are fixed flags.
            val starSize = 44f
            val starSpacing = 4f
            val ratingStyle = com.gowtham.ratingbar.m_2.a
            composer.X(-1929139307)
            var cachedChange = composer.L()
            // onRatingChange is built once and bound to ratingState. ratingState keeps the same
            // identity, so the cached lambda stays valid.
            if (cachedChange == empty) {
                cachedChange = ValueChangeLambdas(ratingState, 0)
                composer.i0(cachedChange)
            }
            val onRatingChange = cachedChange as Function1<*, *>
            composer.t(false)
            Composables.RatingBar(
                currentRating, ratingModifier, null, starSize, starSpacing, ratingStyle, onRatingChange, null,
                composer, 1600560, 132
            )
            // ReviewTitleInput gets the fixed flags 64, so none of its bits come from i1.
            // ReviewInputSection below gets onContentChange's slot shifted down by 9 plus
            // 0x200040; for example, 0x800 becomes 4.
            ReviewTitleInput(title, uiState.titleInput, strings.titleHelpText, strings.titlePlaceholder, composer, 64)
            // (i1 shr 9) and 0xe moves onContentChange's slot (0x1c00, the fourth argument here)
            // into ReviewInputSection's first slot.
            ReviewInputSection(
                onContentChange,
                uiState.contentInput,
                content,
                contentLength,
                uiState.characterHint,
                strings.contentPlaceholder,
                uiState,
                composer,
                ((i1 shr 9) and 0xe) or 0x200040
            )
            // shl 3 moves onSubmit from 0xe to 0x70 and onCancel from 0x70 to 0x380, one slot up
            // each, because ReviewActionButtons takes rating first. The 0x3f0 mask drops the other
            // bits.
            ReviewActionButtons(rating.g(), onSubmit, onCancel, submitEnabled, composer, (i1 shl 3) and 0x3f0)
            // ReviewActionButtons was given empty rating and enabled slots, so both are rechecked
            // inside it. For example, an onSubmit slot of 4 arrives there as 32.
            val scope: r0_2? = F_2.q(composer, false, true, false, false)
            if (scope != null) {
                // SignInLambdas holds the five arguments in declaration order, followed by the
                // caller's i1.
                scope.d = SignInLambdas(onSubmit, onCancel, canSubmit, onContentChange, uiState, i1)
            }
        }

        /**
         * Wraps the review content in the f_2.h scaffold. EmailLambdas with state and 10 fills the
         * second position. ReviewScaffoldContent, holding showReviewScreen, the four callbacks and
         * state, fills the sixth. There is no skip test.
         */
        @JvmStatic
        fun ReviewScreenScaffold(
            onSubmit: ReviewCallback,
            onCancel: ReviewAction,
            canSubmit: ReviewAction,
            onContentChange: ReviewCallback,
            state: WriteReviewUiState,
            showReviewScreen: Boolean,
            j_2: androidx.compose.runtime.j_2,
            i1: Int
        ) {
            val composer = j_2 as androidx.compose.runtime.n_2
            composer.Y(1896298868)
            androidx.work.impl.model.f_2.h(
                null,
                androidx.compose.runtime.internal.g_2.b(
                    composer,
                    -133239808,
                    true,
                    EmailLambdas(state, 10)
                ),
                null,
                0L,
                0L,
                androidx.compose.runtime.internal.g_2.b(
                    composer,
                    -400516348,
                    true,
                    ReviewScaffoldContent(showReviewScreen, onSubmit, onCancel, canSubmit, onContentChange, state)
                ),
                composer,
                196656,
                29
            )
            val scope: r0_2? = composer.v()
            if (scope != null) {
                // AddressLambdas receives the arguments in declaration order, followed by the
                // caller's i1, so showReviewScreen is kept for the next run.
                scope.d = AddressLambdas(onSubmit, onCancel, canSubmit, onContentChange, state, showReviewScreen, i1)
            }
        }

    }
}
