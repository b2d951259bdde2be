/*
 * Holds a merchant's name and id, both optional, for JSON mapping.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorPaymentGatewayMerchantInfo(
    val merchantName: String?,
    val merchantId: String?,
)
