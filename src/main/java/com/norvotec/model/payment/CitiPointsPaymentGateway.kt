package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.PaymentGateway

/**
 * Data model for Citi Points payment gateway
 * @param slug The unique identifier for the payment method
 * @param extraData The Citi Points specific data
 * @param supportsPrefill Whether the payment method supports prefill
 */
@JsonClass(generateAdapter = true)
data class CitiPointsPaymentGateway(
    override val slug: String,
    @Json(name = "extra_data")
    val extraData: CitiPointsData,
    @Json(name = "supports_prefill")
    @NullToFalseBoolean
    val supportsPrefill: Boolean,
) : PaymentGateway {

    /**
     * The monetary value of the Citi points
     */
    val monetaryValue: Double
        get() =extraData.monetaryValue

    /**
     * Data model for Citi Points payment gateway specific data
     * @param availablePoints The available points
     * @param redeemablePoints The redeemable points
     * @param monetaryValue The monetary value
     */
    @JsonClass(generateAdapter = true)
    data class CitiPointsData(
        @NullToZeroDouble
        @Json(name = "available_point_balance")
        val availablePoints: Double,
        @NullToZeroDouble
        @Json(name = "redeemable_points")
        val redeemablePoints: Double,
        @NullToZeroDouble
        @Json(name = "total_monetary_value")
        val monetaryValue: Double
    )
}
