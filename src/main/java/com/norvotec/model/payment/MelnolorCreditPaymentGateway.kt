/*
 * Model of a gateway whose extra_data holds a single balance, read through the qualifier and the
 * @Json names declared on MelnolorCreditData.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.PaymentGateway

@JsonClass(generateAdapter = true)
data class MelnolorCreditPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data") val extraData: MelnolorCreditData,
    @NullToFalseBoolean
    @Json(name = "supports_prefill")
    val supportsPrefill: Boolean
) : PaymentGateway {
    /**
     * Recomputed from extraData on every access rather than stored. Because extraData is non-null,
     * it always has a value.
     */
    val applicableBalance: Double
        get() = extraData.applicableBalance

    @JsonClass(generateAdapter = true)
    data class MelnolorCreditData(
        @NullToZeroDouble
        @Json(name = "applicable_balance")
        val applicableBalance: Double
    )
}
