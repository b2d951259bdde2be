/*
 * Fits many two-argument composable calls into one Function2 type and picks the call by kind.
 * first and second are cast to the types that call needs, p1 is cast to j_2 and passed as
 * composer, and p2 is ignored. Every branch passes changedFlags with its lowest bit set through
 * u.J, so 6 becomes 7 and 7 stays 7. The caller must pair each kind with matching values, because
 * a wrong class fails with ClassCastException only when invoked, not when constructed.
 */
package com.melnolor.home.swipetolike

import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import androidx.glance.appwidget.protobuf.E0_2
import banners.BannerList
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.input.MelnolorForm
import com.melnolor.list.headers.BannerRowLayout
import com.melnolor.list.headers.HeaderData
import com.melnolor.products.productdetail.buybox.BuyBoxLoserProductState
import com.melnolor.products.productdetail.price.SoldOutState
import com.melnolor.products.productdetail.price.ShippingState
import com.melnolor.products.productdetail.price.SupplierViewState
import com.melnolor.products.productdetail.price.KfBenefitsNonMember
import com.melnolor.products.productdetail.price.SoldOutLabel
import com.melnolor.products.productdetail.price.SupplierInfo
import com.melnolor.products.productdetail.price.ShippingMethodContent
import com.melnolor.products.productdetail.product.HorizontalVariantRowState
import com.melnolor.products.productdetail.variants.HorizontalVariants
import com.norvotec.api.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import listing.BannerRow
import listing.Breadcrumbs
import app.config.RemoteConfigRepository

class SwipeToLikeContentLambda(
    val first: Any?,
    val second: Any?,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * A call whose first argument is typed () -> Unit resolves here, as the more specific
     * overload, and its values are swapped so that kind 0 finds the function in second. The same
     * happens for kind 6 when it is built this way: the function written first in the call ends up
     * in second.
     */
    constructor(
        onSwipeToLikeClicked: () -> Unit,
        customerState: Any?,
        changedFlags: Int,
        kind: Int,
    ) : this(customerState, onSwipeToLikeClicked, changedFlags, kind) {
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j_2
        when (kind) {
            0 -> {
                val onSwipeToLikeClicked = second as () -> Unit
                // The type argument of MutableStateFlow is not checked at runtime, so only the
                // flow class itself is verified here.
                SwipeToLikeHint(
                    customerState = first as MutableStateFlow<CustomerState>,
                    onSwipeToLikeClicked = onSwipeToLikeClicked,
                    composer,
                    u.J(changedFlags or 1)
                )
            }
            1 -> {
                val vm = first as HomeSwipeToLikeViewModel
                val onClosedClicked = second as () -> Unit
                SwipeToLikeContent(vm, onClosedClicked, composer, u.J(changedFlags or 1))
            }
            2 -> {
                val events = first as Flow<FormEvent>
                val content = second as a_2
                MelnolorForm(events, content, composer, u.J(changedFlags or 1))
            }
            3 -> {
                val state = first as HeaderData
                val onBannerClicked = second as (Any, Int) -> Unit
                BannerList(state, onBannerClicked, composer, u.J(changedFlags or 1))
            }
            4 -> {
                // Only the List class is checked by this cast, not the Pair element types.
                val breadcrumbs = first as List<Pair<String, String>>
                val apiClient = second as ApiClient
                Breadcrumbs(breadcrumbs, apiClient, composer, u.J(changedFlags or 1))
            }
            5 -> {
                val state = first as BannerRowLayout
                val onBannerClicked = second as (Any, Int) -> Unit
                BannerRow(state, onBannerClicked, composer, u.J(changedFlags or 1))
            }
            6 -> {
                // The values are used in reverse order, so second is passed to M_2.f as its first
                // argument.
                val requestNotificationPermission = second as () -> Unit
                val exitRequestNotification = first as () -> Unit
                M_2.f(
                    requestNotificationPermission,
                    exitRequestNotification,
                   composer,
                    u.J(changedFlags or 1)
                )
            }
            7 -> {
                val loser = first as BuyBoxLoserProductState
                // A cast to a function type checks only its arity, so any one-argument function
                // passes.
                val addToCart = second as (Any) -> Unit
                E0_2.c(loser, addToCart,composer, u.J(changedFlags or 1))
            }
            8 -> {
                val onKfLinkCLick = second as () -> Unit
                val config = first as RemoteConfigRepository
                KfBenefitsNonMember(onKfLinkCLick, config, composer, u.J(changedFlags or 1))
            }
            9 -> {
                val soldOutState = first as SoldOutState
                val onLearnMoreClick = second as () -> Unit
                SoldOutLabel(soldOutState, onLearnMoreClick, composer, u.J(changedFlags or 1))
            }
            10 -> {
                // Kinds 10 and 11 read the function from first and the state from second, the
                // reverse of most kinds.
                val onSupplierClick = first as (String) -> Unit
                val supplierViewState = second as SupplierViewState
                SupplierInfo(onSupplierClick, supplierViewState, composer, u.J(changedFlags or 1))
            }
            11 -> {
                val onSupplierClick = first as (String) -> Unit
                val state = second as ShippingState
                ShippingMethodContent(onSupplierClick,state,composer, u.J(changedFlags or 1))
            }
            else -> {
                // Every kind not matched above, including negative values and any value above 11,
                // ends here and must supply HorizontalVariants values.
                val uiState = first as HorizontalVariantRowState
                val onVariantClick = second as (Any) -> Unit
                HorizontalVariants(uiState, onVariantClick, composer, u.J(changedFlags or 1))
            }
        }

    }
}
