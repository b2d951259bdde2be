/*
 * Models a CitiEpp gateway whose nested extra data carries a public key and an optional list of
 * instalment plans.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.InstalmentPlan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.ContinuationCallback

@JsonClass(generateAdapter = true)
data class CitiEppPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: CitiEppData,
    @NullToFalseBoolean @Json(name = "supports_prefill") val supportsPrefill: Boolean
) : ContinuationCallback {

    /**
     * This is derived from extraData, so the key is kept in one place only.
     */
    override val publicKey: String
        get() = extraData.publicKey

    /**
     * instalmentPlans is nullable and publicKey is not, so only the plan list may be null.
     */
    @JsonClass(generateAdapter = true)
    data class CitiEppData(
        @Json(name = "public_key") val publicKey: String,
        @Json(name = "instalment_plans") val instalmentPlans: List<InstalmentPlan>?
    )
}
