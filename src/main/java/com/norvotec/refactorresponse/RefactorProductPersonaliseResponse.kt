/*
 * Holds one boolean read from JSON key free_shipping_from_carrier, falling back to false when the
 * key is absent.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductPersonaliseResponse(

    @NullToFalseBoolean
    @Json(name = "free_shipping_from_carrier")
    val fastShippingFromCarrier: Boolean = false,

    )
