/*
 * Models an Adyen gateway entry parsed from JSON and satisfies ContinuationCallback by reading
 * publicKey from the nested extra data.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.ContinuationCallback

@JsonClass(generateAdapter = true)
data class AdyenPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: AdyenData,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean
) : ContinuationCallback {
    /**
     * This is computed rather than stored, so it cannot drift from extraData.
     */
    override val publicKey: String
        get() = extraData.publicKey

    @JsonClass(generateAdapter = true)
    data class AdyenData(
        @Json(name = "public_key") val publicKey: String,
    )
}
