package com.melnolor.cart

/**
 * State of the cart's checkout section.
 */
data class CartCheckoutState(

    val priceLabel: String,

    val priceValue: String,

    val tncLineHTML: String?,

    val onCheckoutClick: () -> Unit
)
