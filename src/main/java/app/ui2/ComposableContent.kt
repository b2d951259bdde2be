/*
 * Holds three untyped values and a variant number, and when invoked with a composer and an int it
 * renders one of seven pieces of UI chosen by variant. The choices are navigation-icon and title
 * content passed to f_2.h, an address-hint button or clickable location row, a buy-again button, a
 * shipping price section, an icon-or-text button label, a product item, or a navigation item. Each
 * branch casts first, second and third to the types it needs, so what these fields mean depends on
 * the variant given at construction. Every branch first tests bits of the int and may call C and Q
 * on the composer instead of building content. Every branch returns Unit.
 */
package app.ui2

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.animation.core.F_2
import androidx.compose.animation.core.h0_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.s1_2
import androidx.compose.material3.w0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.graphics.Z_2
import androidx.compose.ui.layout.M_2
import app.adapter.ValueSupplier
import app.callbacks.StateCallback
import app.layout.LayoutHelpers
import app.productlist.ProductListState
import com.melnolor.compose.composables.AppTheme
import app.util.AppComposables
import com.melnolor.ComposeViewOwner
import com.melnolor.checkout.address.AddressHintComposables
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.KoinViewModelFactory
import com.melnolor.orderhistory.list.BuyAgainButtonState
import com.melnolor.orderhistory.list.OrderHistoryCallback
import com.melnolor.orderhistory.list.OrderHistoryComposables
import com.melnolor.products.productdetail.price.ProductDetailPriceKt
import com.melnolor.products.productdetail.price.ShippingState
import com.melnolor.views.ButtonStyleConfig
import com.melnolor.views.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

/**
 * first, second and third are read per variant. For example, variant 2 expects a
 * BuyAgainButtonState, a Function1 and an order id String, and variant 4 expects an Int?, a
 * MelnolorButton and a CharSequence. A value of the wrong type fails with ClassCastException only
 * when the branch that runs casts it.
 */
class ComposableContent(
    @JvmField val first: Any?,
    @JvmField val variant: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments so that state lands in first, onHeaderClick in second and
     * onOptionSelected in third. Variant 3 selects the shipping price branch.
     */
    constructor(onHeaderClick: Function0<*>, state: ShippingState, onOptionSelected: Function1<*, *>) :
        this(state, 3, onHeaderClick, onOptionSelected)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both are read once before the switch. empty is compared by identity against results of
        // impl.L() in variants 1 and 2, and modifierCompanion is the base for the padding, size
        // and clickable modifiers in those variants.
        val empty = androidx.compose.runtime.i_2.a
        val modifierCompanion = androidx.compose.ui.m_2.a
        when (variant) {
            0 -> {
                val composer = p1 as j_2
                // Only bits 0, 1 and 3 of the int are kept (mask 0xb), and Q runs only when they
                // equal 2 and C() returns true. For example, 2 and 0xb = 2 reaches the C() test,
                // while 3 and 0xb = 3 or 10 and 0xb = 10 always take the else branch.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // The navigation icon is built from first and second and the title from third.
                    // Each lambda is wrapped by g_2.b with its own fixed integer before both are
                    // passed to f_2.h.
                    androidx.work.impl.model.f_2.h(null,
                            androidx.compose.runtime.internal.g_2.b(composer, -1577225931, true,
                            NavigationIconContent(first as NavigationIcons, second as Function0<*>, 0)), null, 0L, 0L,
                            androidx.compose.runtime.internal.g_2.b(composer, -1443425991, true,
                            TitleContent(third as androidx.compose.runtime.internal.a_2, 0)), composer, 196656, 29)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    val impl = composer as n_2
                    impl.X(14584338)
                    val text = third as e0_2
                    // A non-empty text shows the button whose click action is built from the text
                    // and onTextChange. An empty string falls through to the clickable location
                    // row.
                    if ((text.value as String).length > 0) {
                        impl.X(-456527955)
                        impl.X(1370747598)
                        val onTextChange = first as Function1<*, *>
                        val changed = impl.g(onTextChange)
                        var action = impl.L()
                        // A new StateCallback is built and handed to i0 only when g reports true
                        // for onTextChange or L returned the empty marker. Otherwise the object L
                        // returned is reused as the click action.
                        if (changed || action === empty) {
                            action = StateCallback(1, text, onTextChange)
                            impl.i0(action)
                        }
                        val onClick = action as Function0<*>
                        impl.t(false)
                        androidx.compose.material3.j_2.h(onClick, null, false, null, null,
                                AddressHintComposables.buttonContent, impl, 196608, 30)
                        impl.t(false)
                    } else {
                        impl.X(-456197650)
                        val paddedModifier = androidx.compose.foundation.layout.k_2.p(modifierCompanion, 16f)
                        impl.X(1370760419)
                        val remembered = impl.L()
                        // The interaction source for ClickableKt.a is whatever L returned, unless
                        // that is the empty marker, in which case F_2.o supplies one.
                        val interactionSource = (if (remembered === empty) F_2.o(impl) else remembered)
                                as androidx.compose.foundation.interaction.m_2
                        impl.t(false)
                        // The click handler for the padded row is second, so in variant 1 second
                        // must be a Function0 whenever the text is empty.
                        val clickableModifier = ClickableKt.a(paddedModifier, interactionSource, null, false, null,
                                second as Function0<*>, 28)
                        val policy = F_2.r(4, impl, 693286680, androidx.compose.ui.b_2.k, impl)
                        impl.X(-1323940314)
                        val keyHash = impl.P
                        val localMap = impl.p()
                        val constructor = androidx.compose.ui.node.g_2.b
                        val materializer = androidx.compose.ui.layout.r_2.i(clickableModifier)
                        // The rest of the layout setup runs only when impl.a is a d_2. Otherwise
                        // u.x() is called and a NullPointerException is thrown.
                        if (impl.a !is androidx.compose.runtime.d_2) {
                            androidx.compose.runtime.u.x()
                            throw NullPointerException()
                        }
                        impl.a0()
                        // impl.O decides between calling o with the node constructor and calling
                        // l0. The same flag also forces the key hash update below.
                        if (impl.O) {
                            impl.o(constructor)
                        } else {
                            impl.l0()
                        }
                        androidx.compose.runtime.u.H(impl, policy, androidx.compose.ui.node.g_2.g)
                        androidx.compose.runtime.u.H(impl, localMap, androidx.compose.ui.node.g_2.f)
                        val setKeyHash = androidx.compose.ui.node.g_2.j
                        // setCompositeKeyHash runs when impl.O is set or the value from L differs
                        // from keyHash, which was read from impl.P before the node setup. An equal
                        // value with O unset skips the call.
                        if (impl.O || impl.L() != keyHash) {
                            LayoutHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        LayoutHelpers.applyMaterializer(0, materializer, A0_2(impl), impl, 2058660585)
                        // The label is the string resource fetched through
                        // AppComposables.stringResource, styled with AppTheme's bodyText
                        // typography.
                        G3_2.b(AppComposables.stringResource(impl, 2132017359), null, L1_2.a(impl).s, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(impl).bodyText,
                                impl, 0, 0, 65530)
                        val iconModifier = o0_2.n(modifierCompanion, 12f)
                        // The location icon is built once and cached for later compositions.
                        var icon = ProductListState.cachedLocationIcon
                        // The cache is read through the ProductListState type rather than an
                        // instance, so it is shared by every ComposableContent object. The first
                        // pass that finds it null builds the Filled.MyLocation vector on a 24 by
                        // 24 viewport.
                        if (icon == null) {
                            val builder = androidx.compose.ui.graphics.vector.e("Filled.MyLocation",
                                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = Z_2(androidx.compose.ui.graphics.t.b)
                            val path = h0_2(2)
                            path.h(12.0f, 8.0f)
                            path.c(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                            path.i(1.79f, 4.0f, 4.0f, 4.0f)
                            path.i(4.0f, -1.79f, 4.0f, -4.0f)
                            path.i(-1.79f, -4.0f, -4.0f, -4.0f)
                            path.a()
                            path.h(20.94f, 11.0f)
                            path.c(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                            path.f(13.0f, 1.0f)
                            path.e(-2.0f)
                            path.k(2.06f)
                            path.b(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
                            path.f(1.0f, 11.0f)
                            path.k(2.0f)
                            path.e(2.06f)
                            path.c(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                            path.f(11.0f, 23.0f)
                            path.e(2.0f)
                            path.k(-2.06f)
                            path.c(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                            path.f(23.0f, 13.0f)
                            path.k(-2.0f)
                            path.e(-2.06f)
                            path.a()
                            path.h(12.0f, 19.0f)
                            path.c(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                            path.i(3.13f, -7.0f, 7.0f, -7.0f)
                            path.i(7.0f, 3.13f, 7.0f, 7.0f)
                            path.i(-3.13f, 7.0f, -7.0f, 7.0f)
                            path.a()
                            androidx.compose.ui.graphics.vector.e.a(builder, path.a, fill)
                            icon = builder.b()
                            ProductListState.cachedLocationIcon = icon
                        }
                        s1_2.b(icon, "", iconModifier, 0L, impl, 432, 8)
                        LayoutHelpers.endNodeGroup(impl, false, true, false, false)
                        impl.t(false)
                    }
                    impl.t(false)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // BuyAgain and AddedToCart get the same modifier, ButtonStyleConfig and Wrap
                    // width policy but different content. Any other state reaches M_2.q, and its
                    // result is thrown.
                    when (first as BuyAgainButtonState) {
                        BuyAgainButtonState.BuyAgain -> {
                            val impl = composer as n_2
                            impl.X(-1289041698)
                            impl.X(-1842696332)
                            val onBuyAgain = second as Function1<*, *>
                            val changed = impl.g(onBuyAgain)
                            val orderId = third as String
                            // Kotlin's or on Booleans evaluates both sides, so g is called for
                            // orderId even when it already returned true for onBuyAgain. The
                            // callback is rebuilt when either call returned true or L returned the
                            // empty marker.
                            val invalid = changed or impl.g(orderId)
                            var action = impl.L()
                            if (invalid || action === empty) {
                                action = OrderHistoryCallback(onBuyAgain, orderId, 0)
                                impl.i0(action)
                            }
                            val onClick = action as Function0<*>
                            impl.t(false)
                            AppComposables.actionButton(onClick,
                                    androidx.compose.foundation.layout.k_2.r(modifierCompanion, 0.0f, 4f, 1), false,
                                    ButtonStyleConfig(MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary,
                                    2131231145), MelnolorButtonWidthPolicy.Wrap, OrderHistoryComposables.buyAgainContent,
                                    impl, 221232, 4)
                            impl.t(false)
                        }
                        BuyAgainButtonState.AddedToCart -> {
                            val impl = composer as n_2
                            impl.X(-1288576884)
                            val modifier = androidx.compose.foundation.layout.k_2.r(modifierCompanion, 0.0f, 4f, 1)
                            val style = ButtonStyleConfig(MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary,
                                    2131231145)
                            val policy = MelnolorButtonWidthPolicy.Wrap
                            // No callback or g checks are involved here: a ValueSupplier(12) is
                            // passed as the click action, and the button shows addedToCartContent.
                            AppComposables.actionButton(ValueSupplier(12), modifier, false, style, policy,
                                    OrderHistoryComposables.addedToCartContent, impl, 221622, 0)
                            impl.t(false)
                        }
                        else -> throw M_2.q(-1842698056, composer as n_2, false)
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    val modifier = o0_2.d(androidx.compose.foundation.layout.k_2.t(androidx.compose.ui.m_2.a,
                            0.0f, 12f, 0.0f, 0.0f, 13), 1.0f)
                    val impl = composer as n_2
                    impl.X(-483455358)
                    val policy = androidx.compose.foundation.layout.u.a(androidx.compose.foundation.layout.j_2.c,
                            androidx.compose.ui.b_2.m, impl)
                    impl.X(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.p()
                    val constructor = androidx.compose.ui.node.g_2.b
                    val materializer = androidx.compose.ui.layout.r_2.i(modifier)
                    if (impl.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    impl.a0()
                    if (impl.O) {
                        impl.o(constructor)
                    } else {
                        impl.l0()
                    }
                    androidx.compose.runtime.u.H(impl, policy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(impl, localMap, androidx.compose.ui.node.g_2.f)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (impl.O || impl.L() != keyHash) {
                        LayoutHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    LayoutHelpers.applyMaterializer(0, materializer, A0_2(impl), impl, 2058660585)
                    // The header always shows state.headerText with second as its click action.
                    // isExpanded then picks between expandedOptions, which also receives
                    // state.options, and collapsedOptions; both receive onOptionSelected from
                    // third.
                    val state = first as ShippingState
                    ProductDetailPriceKt.priceHeader(0, impl, state.headerText, second as Function0<*>)
                    val expanded = state.isExpanded
                    val onOptionSelected = third as Function1<*, *>
                    if (expanded) {
                        impl.X(1469844700)
                        ProductDetailPriceKt.expandedOptions(state, onOptionSelected, state.options, impl, 0)
                        impl.t(false)
                    } else {
                        impl.X(1469987641)
                        ProductDetailPriceKt.collapsedOptions(onOptionSelected, state, impl, 0)
                        impl.t(false)
                    }
                    LayoutHelpers.endNodeGroup(impl, false, true, false, false)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // A non-null first is used as the painter resource for an image; null shows
                    // third as text instead. So second is cast only in the image case and third
                    // only in the text case.
                    val iconRes = first as Int?
                    if (iconRes != null) {
                        val impl = composer as n_2
                        impl.X(1446988474)
                        val painter = androidx.work.impl.model.f_2.O(impl, iconRes)
                        var description: String? = null
                        val contentDescription = (second as MelnolorButton).contentDescription
                        if (contentDescription != null) {
                            description = contentDescription.toString()
                        }
                        // A null contentDescription on the MelnolorButton becomes an empty
                        // description instead of null.
                        val descriptionText = description ?: ""
                        val tint = (impl.m(w0_2.a) as androidx.compose.ui.graphics.t).a
                        androidx.compose.foundation.i_2.c(painter, descriptionText, null, null, null, 0.0f,
                                androidx.compose.ui.graphics.l_2(tint, 5,
                                if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.n_2.a.a(tint, 5)
                                else PorterDuffColorFilter(C_2.x(tint), C_2.z(5))), impl, 8, 60)
                        impl.t(false)
                    } else {
                        val impl = composer as n_2
                        impl.X(1447251354)
                        G3_2.b((third as CharSequence).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, (impl.m(X3_2.a) as V3_2).m, impl, 0, 0, 65534)
                        impl.t(false)
                    }
                }
                return Unit
            }
            5 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // first, second and third are handed to KoinViewModelFactory.productItem as
                    // the ProductListState, title and ComposeViewOwner, with the composer passed
                    // uncast.
                    val title = second as String
                    val owner = third as ComposeViewOwner
                    KoinViewModelFactory.productItem(first as ProductListState, title, owner, composer)
                }
                return Unit
            }
            else -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // Every variant outside 0 to 5 lands here. It passes first as NavigationIcons,
                    // second as the click action and third as the owner to
                    // KoinViewModelFactory.navigationItem.
                    val onClick = second as Function0<*>
                    val owner = third as ComposeViewOwner
                    KoinViewModelFactory.navigationItem(first as NavigationIcons, onClick, owner, composer)
                }
                return Unit
            }
        }
    }
}
