/*
 * Credit display data: gateway slug, credit type title and balance description.
 */
package com.melnolor.checkout.overview

data class CreditState(
    val gatewaySlug: String,
    val creditTypeTitle: String,
    val balanceDescription: String
)
