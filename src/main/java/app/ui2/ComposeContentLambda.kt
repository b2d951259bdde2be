/*
 * Emits one piece of UI content per call, chosen by kind, which is fixed at construction along
 * with two arguments. Kinds 0 to 15 each have a branch and any other value falls to a default.
 * Every branch casts p1 to both j_2 and n_2 and p2 to Number, applies the same bit gate, and then
 * reads firstArg and secondArg as the types that kind expects. A mismatched pairing fails with a
 * cast exception only when invoke runs. Branches 1, 3 and 9 open a layout with an identical fixed
 * call sequence and close it with ComposeHelpers.endLayout, so the steps between them must keep
 * their order.
 */
package app.ui2

import android.R
import android.content.Context
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.q1
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.platform.G_2
import androidx.compose.ui.platform.O_2
import app.adapter.CallbackDispatcher
import app.address.AddressFormViewModel
import app.compose.ComposeHelpers
import ui.composables.ButtonClickLambda
import ui.composables.TopBarComposables
import ui.composables.ValueChangeLambda
import app.icons.IconResources
import app.melnolor.util.MelnolorAppUtils
import app.list.ui.ToolbarIconMode
import app.shape.CornerShapes
import app.ui.actions.ActionRunner
import app.util3.CommonHelpers
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.account.contactdetails.email.EmailEditVerificationFragment
import com.melnolor.account.contactdetails.email.EmailScreenLambda2
import com.melnolor.account.privacy.PrivacyFragment
import com.melnolor.checkout.AlertDialogLambda
import com.melnolor.checkout.CheckoutViewModel
import com.melnolor.checkout.address.AddressLabelComposables
import com.melnolor.checkout.address.AddressList
import com.melnolor.checkout.payment.PaymentComposables
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.compose.composables.KfShippingBenefit
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.expresscheckout.model.ExpressCheckoutFeature
import com.melnolor.home.ClickAction
import com.melnolor.home.HomeViewModel
import com.melnolor.home.LaunchAction
import com.melnolor.home.swipetolike.HomeSwipeToLikeKt
import com.melnolor.input.MelnolorInputComposables
import com.melnolor.list.product.KoinViewModelFactory
import com.melnolor.list.product.NavigationHost
import com.melnolor.list.taskBar.ProductListSortOrder
import com.melnolor.products.productdetail.buybox.BuyBoxFragment
import com.melnolor.products.productdetail.price.ShippingLabelText
import com.melnolor.products.wishlist.WishlistFragment
import com.melnolor.richtext.HtmlRichText
import com.melnolor.views.ButtonStyleConfig
import com.melnolor.views.MelnolorButtonVariant

// Composable content lambdas; [kind] selects which content is emitted.
class ComposeContentLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must implement both j_2 and n_2, because each branch casts it to both, and p2 must be a
     * Number. The result is Unit for every kind, including when a branch emits nothing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 15, including negatives, reaches the else branch and is read as a
        // toolbar icon button.
        when (this.kind) {
            0 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                // The masked value uses 11 (binary 1011), and the else branch runs only when that
                // value equals 2 and impl.C() returns true. For example, p2 = 2 gives 2 and 11 =
                // 2, so C() decides. With p2 = 3, 3 and 11 = 3, so content is emitted whatever C()
                // says.
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    val value = this.firstArg
                    val input = this.secondArg
                    // secondArg must be an e0_2 holding a Boolean, and it picks which of two
                    // string resources becomes the content description. Each branch opens with
                    // impl.X under its own key and closes with impl.t(false) once the string is
                    // fetched, so keep that pairing when editing either side.
                    val cd = if ((input as e0_2<*>).value as Boolean) {
                        impl.X(634602486)
                        MelnolorAppUtils.getStringRes(impl, 2132017578).also({ impl.t(false) })
                    } else {
                        impl.X(634525110)
                        MelnolorAppUtils.getStringRes(impl, 2132017969).also { impl.t(false) }
                    }
                    // firstArg must be a vector f_2, and the string chosen above is passed as the
                    // second argument.
                    s1_2.b(value as androidx.compose.ui.graphics.vector.f_2, cd, null, 0L, composer, 0, 12)
                } else impl.Q()
            }
            1 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    val value0 = androidx.compose.ui.m_2.a
                    // The modifier is built in steps: o0_2.c goes through i_2.q together with
                    // i_2.o(composer), and the result then goes to k_2.p with 16f. Case 9 uses the
                    // same 16f for both values, whereas this case passes 52f to j_2.g.
                    val value = androidx.compose.foundation.layout.k_2.p(
                        androidx.compose.foundation.i_2.q(o0_2.c, androidx.compose.foundation.i_2.o(composer)),
                        16f,
                    )
                    val value2 = androidx.compose.foundation.layout.j_2.g(52f)
                    val value3 = androidx.compose.ui.b_2.n
                    impl.X(-483455358)
                    // value4 is computed from value2 and value3 before the node sequence starts,
                    // and u.H later stores it under g_2.g.
                    val value4 = androidx.compose.foundation.layout.u.a(value2, value3, impl)
                    impl.X(-1323940314)
                    // impl.P is captured before a0() runs, so the comparison with impl.L() further
                    // down sees the value from before this node was opened.
                    val value5 = impl.P
                    val value6 = impl.p()
                    val value8 = androidx.compose.ui.node.g_2.b
                    val value10 = androidx.compose.ui.layout.r_2.i(value)
                    // Order matters here: u.x() runs unless impl.a is a d_2, then a0(), then
                    // either o(value8) when O is set or l0(), and only then the two u.H writes.
                    // Cases 3 and 9 repeat this exact sequence.
                    if (impl.a !is androidx.compose.runtime.d_2) androidx.compose.runtime.u.x()
                    impl.a0()
                    if (impl.O) impl.o(value8) else impl.l0()
                    androidx.compose.runtime.u.H(impl, value4, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(impl, value6, androidx.compose.ui.node.g_2.f)
                    val value7 = androidx.compose.ui.node.g_2.j
                    // The key hash helper is called only when O is true or impl.L() differs from
                    // the value5 captured above. Otherwise it is skipped.
                    if (impl.O || impl.L() != value5) ComposeHelpers.updateCompositeKeyHash(value5, impl, value5, value7)
                    // startContent takes the modifier result from r_2.i(value) together with an
                    // A0_2 wrapper around impl. The content emitted after this call sits inside
                    // the layout that endLayout later closes.
                    ComposeHelpers.startContent(0, value10, A0_2(impl), impl, 2058660585)
                    val value9 = o0_2.d(value0, 1.0f)
                    // The same e0_2 holder feeds both the text field's current value and both
                    // callbacks below, so the field and the button share one piece of state.
                    val value11 = this.secondArg as e0_2<*>
                    val value12 = value11.value as String
                    impl.X(-479582291)
                    // The change callback is created only when impl.L() returns the i_2.a
                    // sentinel, and it is then stored with i0. On later calls the stored instance
                    // is reused, with no check on whether value11 changed.
                    var value13 = impl.L()
                    if (value13 === androidx.compose.runtime.i_2.a) {
                        value13 = ValueChangeLambda(0, value11)
                        impl.i0(value13)
                    }
                    impl.t(false)
                    // The string read from the holder is the field's displayed value, and value13
                    // is its change callback. The trailing integers are passed through unchanged.
                    ComposableWidgets.TextInput(
                        value12, value13 as Function1<String, Unit>, value9,
                        false, false, null, TopBarComposables.titleLambdaHolder, null, null, null, null,
                        false, false, null, null, null, false, 0, null, null, impl, 1573296, 0, 1048504,
                    )
                    impl.X(-479577483)
                    val value14 = this.firstArg as Function1<String, Unit>
                    // Unlike value13, this callback is rebuilt whenever impl.g reports a change in
                    // firstArg, and also when the slot is empty. This keeps ButtonClickLambda
                    // paired with the current Function1.
                    val value15 = impl.g(value14)
                    var value16 = impl.L()
                    if (value15 || (value16 === androidx.compose.runtime.i_2.a)) {
                        value16 = ButtonClickLambda(0, value11, value14)
                        impl.i0(value16)
                    }
                    impl.t(false)
                    MelnolorAppUtils.MelnolorButton(
                        value16 as Function0<Unit>,
                        null,
                        false,
                        ButtonStyleConfig(MelnolorButtonVariant.MelnolorButtonColorVariant.MaterialSecondary, 0, 2),
                        null,
                        TopBarComposables.subtitleLambdaHolder,
                        impl,
                        196608, 22,
                    )
                    // This closes the layout opened above with flags (false, true, false, false),
                    // the same pattern case 3 uses.
                    ComposeHelpers.endLayout(impl, false, true, false, false)
                } else impl.Q()
            }
            2 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                // secondArg must be a List and firstArg a Function2; both are handed to z1_2.a
                // along with 64 and the composer.
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) z1_2.a(64, composer, this.secondArg as List<*>, this.firstArg as Function2<*, *, *>)
                else impl.Q()
            }
            3 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    val value = this.firstArg as StatisticsSummaryUiState?
                    if (value != null) {
                        val value0 = androidx.compose.ui.m_2.a
                        val value1 = o0_2.c
                        // secondArg, a Function0, goes to pullrefresh f_2.a with false. c_2.a then
                        // combines that result with o0_2.c, passing true.
                        val value2 = androidx.compose.material.pullrefresh.c_2.a(
                            value1,
                            androidx.compose.material.pullrefresh.f_2.a(false, this.secondArg as Function0<Unit>, 0.0f, composer, 6, 12),
                            true,
                        )
                        impl.X(733328855)
                        val value3 = androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.a, false, impl)
                        impl.X(-1323940314)
                        val value4 = impl.P
                        val value5 = impl.p()
                        val value7 = androidx.compose.ui.node.g_2.b
                        val value8 = androidx.compose.ui.layout.r_2.i(value2)
                        if (impl.a !is androidx.compose.runtime.d_2) androidx.compose.runtime.u.x()
                        impl.a0()
                        if (impl.O) impl.o(value7) else impl.l0()
                        androidx.compose.runtime.u.H(impl, value3, androidx.compose.ui.node.g_2.g)
                        androidx.compose.runtime.u.H(impl, value5, androidx.compose.ui.node.g_2.f)
                        val value6 = androidx.compose.ui.node.g_2.j
                        if (impl.O || impl.L() != value4) ComposeHelpers.updateCompositeKeyHash(value4, impl, value4, value6)
                        ComposeHelpers.startContent(0, value8, A0_2(impl), impl, 2058660585)
                        // The lazy modifier chains i_2.e over field p of the g0_2 read through
                        // impl.m(i0_2.a) and C_2.a, then adds o0_2.c, the same base value1 used
                        // above. CallbackDispatcher receives the non-null state with selector 3.
                        androidx.compose.foundation.lazy.a_2.a(
                            androidx.compose.foundation.i_2.e(value0, (impl.m(i0_2.a) as androidx.compose.material3.g0_2).p, C_2.a).then(value1),
                            null, null, false, null, null, null, false,
                            CallbackDispatcher(value, 3),
                            impl, 0, 254,
                        )
                        ComposeHelpers.endLayout(impl, false, true, false, false)
                    }
                } else impl.Q()
            }
            4 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    // The fragment is wrapped in EmailScreenLambda2 with selector 0 and then
                    // passed through runtime.internal g_2.b with a fixed key and true.
                    // NavigationHost receives firstArg as a ComposeViewOwner and 56.
                    val value = androidx.compose.runtime.internal.g_2.b(composer, -1607691099, true, EmailScreenLambda2(this.secondArg as EmailEditVerificationFragment, 0))
                    NavigationHost(this.firstArg as ComposeViewOwner, value, composer, 56)
                } else impl.Q()
            }
            5 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    // This has the same shape as case 4, but uses a PrivacyFragment with selector
                    // 1 and its own fixed key.
                    val value = androidx.compose.runtime.internal.g_2.b(composer, -232098237, true, EmailScreenLambda2(this.secondArg as PrivacyFragment, 1))
                    NavigationHost(this.firstArg as ComposeViewOwner, value, composer, 56)
                } else impl.Q()
            }
            6 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                // The button label comes from the platform's R.string.ok. Its action is
                // AlertDialogLambda built from the CheckoutViewModel in firstArg, the e0_2 in
                // secondArg and selector 1.
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) CommonHelpers.TextButton(
                    null, MelnolorTextButtonType.Primary,
                    AlertDialogLambda(this.firstArg as CheckoutViewModel, this.secondArg as e0_2<*>, 1),
                    MelnolorAppUtils.getStringRes(composer, R.string.ok),
                    null, composer, 48, 17,
                ) else impl.Q()
            }
            7 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    val input = this.firstArg
                    // Content is emitted only when firstArg is an AddressList, so null or any
                    // other type emits nothing. secondArg, a Function0, is the click action passed
                    // to q1.a along with the circle shape and fabContent.
                    if (input is AddressList) q1.a(
                        this.secondArg as Function0<Unit>, null, CornerShapes.circle,
                        0L, 0L, null, null, AddressLabelComposables.fabContent, composer, 12582912, 122,
                    )
                } else impl.Q()
            }
            8 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    // The label is resolved from a resource id before the field is built. The
                    // field binds to textFieldState of the AddressFormViewModel in firstArg, with
                    // secondArg used as its Modifier.
                    val value = MelnolorAppUtils.getStringRes(composer, 2132018005)
                    MelnolorInputComposables.TextInputField(
                        (this.firstArg as AddressFormViewModel).textFieldState,
                        this.secondArg as Modifier,
                        value,
                        null,
                        androidx.compose.foundation.text.y_2(0, 0, 6, 23, false),
                        null, null, false, composer, 24632, 232,
                    )
                } else impl.Q()
            }
            9 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    val value3 = androidx.compose.ui.b_2.n
                    val value0 = androidx.compose.ui.m_2.a
                    // f feeds both k_2.p and j_2.g, so one change here moves both values, unlike
                    // case 1, which splits them into 16f and 52f.
                    val f = 16f
                    val value = androidx.compose.foundation.layout.k_2.p(value0, f)
                    val value2 = androidx.compose.foundation.layout.j_2.g(f)
                    impl.X(-483455358)
                    val value4 = androidx.compose.foundation.layout.u.a(value2, value3, impl)
                    impl.X(-1323940314)
                    val value5 = impl.P
                    val value7 = impl.p()
                    val value9 = androidx.compose.ui.node.g_2.b
                    val value6 = androidx.compose.ui.layout.r_2.i(value)
                    if (impl.a !is androidx.compose.runtime.d_2) androidx.compose.runtime.u.x()
                    impl.a0()
                    if (impl.O) impl.o(value9) else impl.l0()
                    androidx.compose.runtime.u.H(impl, value4, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(impl, value7, androidx.compose.ui.node.g_2.f)
                    val value8 = androidx.compose.ui.node.g_2.j
                    if (impl.O || impl.L() != value5) ComposeHelpers.updateCompositeKeyHash(value5, impl, value5, value8)
                    ComposeHelpers.startContent(0, value6, A0_2(impl), impl, 2058660585)
                    // The title is a fixed literal, drawn with style field m from the V3_2 that
                    // impl.m(X3_2.a) returns.
                    G3_2.b(
                        "Express Checkout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.m(X3_2.a) as V3_2).m,
                        impl, 6, 0, 65534,
                    )
                    // The provider wraps the Context read through impl.m(O_2.b) and is used only
                    // to resolve feature descriptions inside the loop.
                    val stringProvider = ResourceStringProvider(impl.m(O_2.b) as Context)
                    // This X call is followed by endLayout with flags (false, false, true, false),
                    // which differ from those in cases 1 and 3, and then by a trailing
                    // impl.t(false). Keep all three together when editing the loop.
                    impl.X(899264107)
                    val features = firstArg as List<ExpressCheckoutFeature>
                    // Despite its name, bitfield is the Function1 taken from secondArg, and every
                    // row's action calls it with that row's feature.
                    val bitfield = secondArg as Function1<ExpressCheckoutFeature, Unit>
                    // Rows appear in list order, one per feature, and an empty list leaves only
                    // the title. A null description becomes an empty label.
                    for (feature in features) {
                        val maxItems = feature.getMaxItems()
                        val res = feature.getDescription(stringProvider)
                        PaymentComposables.PaymentOptionRow(
                            maxItems,
                            res ?: "",
                            ActionRunner(12, bitfield, feature),
                            feature.render(impl),
                            impl, 0,
                        )
                    }
                    ComposeHelpers.endLayout(impl, false, false, true, false)
                    impl.t(false)
                } else impl.Q()
            }
            10 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    // Content is chosen by the ordinal of the KfShippingBenefit. Ordinals 0 and 1
                    // each emit an icon of size 24f and a rich text, ordinal 2 emits nothing, and
                    // any other ordinal throws what M_2.q returns.
                    val ordinal = (this.firstArg as KfShippingBenefit).ordinal
                    val value0 = androidx.compose.ui.m_2.a
                    val value = this.secondArg as String?
                    when (ordinal) {
                        0 -> {
                            impl.X(1017411390)
                            // Each ordinal attaches its own tag literal through G_2.l before the
                            // 24f size is applied. The icon resource id also differs: 2131231135
                            // here and 2131231133 for ordinal 1.
                            val value4 = G_2.l(value0, "TEST_K1_BENEFITS_FREE_SHIPPING_ICON")
                            val value5 = o0_2.n(value4, 24f)
                            androidx.compose.foundation.i_2.c(
                                androidx.work.impl.model.f_2.O(impl, 2131231135),
                                null,
                                value5,
                                null, null, 0.0f, null, impl, 440, 120,
                            )
                            impl.X(1972491474)
                            // A non-null secondArg replaces the default resource text, and the
                            // same rule applies to ordinal 1 with that ordinal's resource id.
                            val str = if (value != null) value else MelnolorAppUtils.getStringRes(impl, 2132017605)
                            impl.t(false)
                            HtmlRichText.MelnolorRichText(
                                str, null,
                                (impl.m(X3_2.a) as V3_2).k,
                                0L, 0L, null, null, null, null, impl, 0, 506,
                            )
                            impl.t(false)
                        }
                        1 -> {
                            impl.X(1017891549)
                            val value4 = G_2.l(value0, "TEST_K1_BENEFITS_FAST_DISPATCH_ICON")
                            val value5 = o0_2.n(value4, 24f)
                            androidx.compose.foundation.i_2.c(
                                androidx.work.impl.model.f_2.O(impl, 2131231133),
                                null,
                                value5,
                                null, null, 0.0f, null, impl, 440, 120,
                            )
                            impl.X(1972506994)
                            val str = if (value != null) value else MelnolorAppUtils.getStringRes(impl, 2132017604)
                            impl.t(false)
                            HtmlRichText.MelnolorRichText(
                                str, null,
                                (impl.m(X3_2.a) as V3_2).k,
                                0L, 0L, null, null, null, null, impl, 0, 506,
                            )
                            impl.t(false)
                        }
                        2 -> {
                            impl.X(1018345234)
                            // Ordinal 2 still opens and closes a group with its own key, so all
                            // three cases emit matching X and t(false) calls.
                            impl.t(false)
                        }
                        else -> throw androidx.compose.ui.layout.M_2.q(1972480851, impl, false)
                    }
                } else impl.Q()
            }
            11 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    // homeViewModel holds the swipeToLikeHandler, not the view model itself.
                    val homeViewModel = (this.firstArg as HomeViewModel).swipeToLikeHandler
                    impl.X(1867212413)
                    val launchAction = this.secondArg
                    // ClickAction, built with selector 1, is recreated when impl.g reports that
                    // secondArg changed or when the slot holds the i_2.a sentinel. Otherwise the
                    // stored one is reused.
                    val value6 = impl.g(launchAction)
                    var value8 = impl.L()
                    if (value6 || (value8 === androidx.compose.runtime.i_2.a)) {
                        value8 = ClickAction(launchAction as LaunchAction, 1)
                        impl.i0(value8)
                    }
                    impl.t(false)
                    HomeSwipeToLikeKt.SwipeToLikeContent(homeViewModel, value8 as Function0<Unit>, impl, 8)
                } else impl.Q()
            }
            12 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) {
                    // secondArg is a holder for the selected order, which may be null, and
                    // firstArg is this row's order. A null selection never equals the non-null row
                    // order, so in that case no icon is drawn.
                    val value = (this.secondArg as e0_2<*>).value as ProductListSortOrder?
                    val sortOrder = this.firstArg as ProductListSortOrder
                    if (sortOrder == value) {
                        // The description appends a fixed sentence to the row's display name. For
                        // example, a display name "Price" yields "Price is the currently selected
                        // sort order."
                        val contentDescription = MelnolorAppUtils.getStringRes(composer, sortOrder.getListDisplayNameId()) + " is the currently selected sort order."
                        val vector = IconResources.selectedIcon()
                        impl.X(1595907091)
                        val d2 = androidx.compose.ui.graphics.vector.b_2.c(vector, impl)
                        // The selected icon is drawn only inside the equality check, between
                        // impl.X(1595907091) and impl.t(false).
                        androidx.compose.foundation.i_2.c(d2,
                            contentDescription,
                            androidx.compose.ui.m_2.a,
                            androidx.compose.ui.b_2.e, androidx.compose.ui.layout.g_2.b, 1.0f, null, impl, 8, 0)
                        impl.t(false)
                    }
                } else impl.Q()
            }
            13 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) NavigationHost(
                    this.firstArg as NavigationManager,
                    androidx.compose.runtime.internal.g_2.b(composer, -820373305, true, EmailScreenLambda2(this.secondArg as BuyBoxFragment, 12)),
                    composer, 56,
                ) else impl.Q()
            }
            14 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                // Both arguments are cast to non-null String, so a null in either one fails with
                // an exception before ShippingLabelText runs.
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) ShippingLabelText(
                    this.firstArg as String,
                    this.secondArg as String, composer, 0,
                ) else impl.Q()
            }
            15 -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                // This is the same wrapper as case 13, but wraps a WishlistFragment with selector
                // 13 and its own key. Both cases cast firstArg to NavigationManager, whereas cases
                // 4 and 5 use ComposeViewOwner.
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) NavigationHost(
                    this.firstArg as NavigationManager,
                    androidx.compose.runtime.internal.g_2.b(composer, -868084851, true, EmailScreenLambda2(this.secondArg as WishlistFragment, 13)),
                    composer, 56,
                ) else impl.Q()
            }
            else -> {
                val composer = p1 as j_2
                val impl = composer as n_2
                // firstArg is read as the ToolbarIconMode and secondArg as a Function2, and they
                // are passed with 0L to ToolbarIconButton.
                if ((((p2 as Number).toInt() and 11) != 2) || (!impl.C())) KoinViewModelFactory.ToolbarIconButton(this.firstArg as ToolbarIconMode, 0L, this.secondArg as Function2<*, *, *>, null, composer, 0, 10)
                else impl.Q()
            }
        }
        // Unit is returned whether or not the gate let any content through.
        return Unit
    }
}
