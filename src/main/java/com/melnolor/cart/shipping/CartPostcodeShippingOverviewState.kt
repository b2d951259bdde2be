/*
 * Holds what the cart's postcode shipping summary displays, with its two tap handlers; any of the
 * nullable texts or the selected option may be absent.
 */
package com.melnolor.cart.shipping

data class CartPostcodeShippingOverviewState(
    val postcodeText: String,
    val onPostcodeTextClick: () -> Unit,
    val hideShippingCost: Boolean,
    val wasShippingCost: String?,
    val shippingCostHtml: String?,
    val errorLine: String?,
    val selectedOption: CartShippingOptionItem?,
    val onShippingOptionClick: () -> Unit,
    val showBottomDivider: Boolean
)
