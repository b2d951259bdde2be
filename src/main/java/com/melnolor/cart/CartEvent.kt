/*
 * Defines the closed set of one-off actions the cart screen can be asked to perform; since the
 * interface is sealed, a when over it can cover every case without an else branch.
 */
package com.melnolor.cart

import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.cart.shipping.CartShippingOptionItem

sealed interface CartEvent {
    /**
     * Objects carry no data, so one shared instance stands for every such navigation request.
     */
    object NavigateToCheckout: CartEvent
    object NavigateToHome: CartEvent
    data class NavigateToProduct(val productId: String): CartEvent
    data class NavigateToUri(val uri: String): CartEvent
    data class ShowToastError(val error: String): CartEvent
    data class ShowPostcodeInput(val currentValue: String?): CartEvent
    data class ShowDiscountCodeInput(val initValue: String?): CartEvent
    data class ShowExtendedCareOptions(
        val covers: List<ExtendedCareCover>,
        val options: List<ExtendedCareOption>
    ): CartEvent
    data class ShowShippingOptions(
        val options: List<CartShippingOptionItem>,
        val title: String,
        val learnMore: String
    ): CartEvent
}
