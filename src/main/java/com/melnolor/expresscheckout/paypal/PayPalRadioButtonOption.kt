package com.melnolor.expresscheckout.paypal

/**
 * Data class, so two options are equal only when all five fields match.
 */
data class PayPalRadioButtonOption(
    val id: String,
    val title: String,
    val subtitle: String?,
    val canRemember: Boolean,
    val buttonResId: Int
)
