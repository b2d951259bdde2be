/*
 * Sends one composer call to one of sixteen screens or components chosen by kind, with target cast
 * to the type that screen takes. Kinds 0 to 14 map one-to-one to named screens and components
 * across checkout, filter, product detail and search, and every other kind calls Content on a
 * MelnolorButton. All branches pass the stored changed value, with its lowest bit set by or 1,
 * through u.J as their final flags argument. The p2 flags given to invoke are never read. changed
 * and target are fixed at construction, so repeated invocations repeat the same call with the same
 * inputs.
 */
package com.melnolor.checkout.address

import androidx.compose.runtime.Composer
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.checkout.confirmation.CheckoutConfirmationScreen
import com.melnolor.checkout.confirmation.CheckoutConfirmationViewModel
import com.melnolor.checkout.overview.AddressSection
import com.melnolor.checkout.overview.AddressSectionState
import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.melnolor.checkout.overview.CheckoutStateSource
import com.melnolor.checkout.overview.RenderDeliveryInfo
import com.melnolor.checkout.overview.RenderInputSection
import com.melnolor.checkout.payment.CheckoutCreditCardEdit
import com.melnolor.checkout.payment.CreditCardInputs
import com.melnolor.checkout.payment.PaymentSelectionHolder
import com.melnolor.checkout.payment.PaymentSelectionScreen
import com.melnolor.list.filter.FilterScreen
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.melnolor.products.productdetail.price.PromotionPriceState
import com.melnolor.products.productdetail.price.ShippingNotice
import com.melnolor.products.productdetail.product.HorizontalVariantItemState
import com.melnolor.products.productdetail.promotion.CountdownDisplay
import com.melnolor.products.productdetail.promotion.PromotionCountDownTimeState
import com.melnolor.products.productdetail.variants.VariantAvailability
import com.melnolor.search.SearchScreen
import com.melnolor.search.SearchViewModel
import com.melnolor.views.MelnolorButton
import com.norvotec.refactorresponse.RestHaggleDiscount
import app.util2.ProtoComposeHelpers

/**
 * Kind fixes the type of target. Kinds 0 to 14 each expect one state or view-model type, and any
 * other kind expects a MelnolorButton. A mismatched target throws ClassCastException on invoke.
 */
class PreviewLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * The when is used as the expression body, so invoke returns whatever the chosen branch's call
     * returns.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) = when (kind) {
        // For example, with changed 4 and kind 0, 4 or 1 gives 5, which goes to u.J, and target
        // must be a CheckoutAddressSelectionViewModel.
        0 -> AddressSelectionScreen(target as CheckoutAddressSelectionViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        1 -> CollectionPointScreen(target as CollectionPointSelectionViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        2 -> CheckoutConfirmationScreen(target as CheckoutConfirmationViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        3 -> RenderInputSection(target as CheckoutOverviewViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        4 -> AddressSection(target as AddressSectionState, p1, androidx.compose.runtime.u.J(changed or 1))
        5 -> RenderDeliveryInfo(target as CheckoutStateSource, p1, androidx.compose.runtime.u.J(changed or 1))
        6 -> CheckoutCreditCardEdit(target as CreditCardInputs, p1, androidx.compose.runtime.u.J(changed or 1))
        7 -> PaymentSelectionScreen(target as PaymentSelectionHolder, p1, androidx.compose.runtime.u.J(changed or 1))
        8 -> FilterScreen(target as FilterViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        // With kind 9, target must be a RestHaggleDiscount, and the call goes to
        // HaggleDiscountCard on ProtoComposeHelpers rather than to a top-level function.
        9 -> ProtoComposeHelpers.HaggleDiscountCard(target as RestHaggleDiscount, p1, androidx.compose.runtime.u.J(changed or 1))
        10 -> ProtoComposeHelpers.ProductDetailContent(target as BuyBoxViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        11 -> ShippingNotice(target as PromotionPriceState, p1, androidx.compose.runtime.u.J(changed or 1))
        12 -> CountdownDisplay(target as PromotionCountDownTimeState, p1, androidx.compose.runtime.u.J(changed or 1))
        13 -> VariantAvailability(target as HorizontalVariantItemState, p1, androidx.compose.runtime.u.J(changed or 1))
        // Kind 14 is the last numbered case; any kind from 15 up, or below 0, reaches the else
        // branch and requires a MelnolorButton.
        14 -> SearchScreen(target as SearchViewModel, p1, androidx.compose.runtime.u.J(changed or 1))
        else -> (target as MelnolorButton).Content(p1, androidx.compose.runtime.u.J(changed or 1))
    }
}
