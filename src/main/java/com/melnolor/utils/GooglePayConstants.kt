package com.melnolor.utils

/**
 * [Google Pay APIs](https://developers.google.com/pay/api) settings used by the app: gateway,
 * supported card networks and methods, currency, country and line item labels.
 */
object GooglePayConstants {
    const val GATEWAY = "adyen"
    val SUPPORTED_NETWORKS = listOf("AMEX", "MASTERCARD", "VISA")
    val SUPPORTED_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
    const val CURRENCY_CODE = "AUD"
    const val COUNTRY_CODE = "AU"
    /**
     * Shipping is limited to the same single country sent in the transaction info, so changing
     * COUNTRY_CODE moves both.
     */
    val SHIPPING_SUPPORTED_COUNTRIES = listOf(COUNTRY_CODE)

    // Define a display name for your pending line items.
    const val ITEM_TOTAL_LABEL = "ITEM TOTAL"
    const val SHIPPING_LABEL = "SHIPPING"
    const val TOTAL_LABEL = "TOTAL"
}
