/*
 * Holds a payment gateway's optional extra settings, balances and points as read from JSON. @Json
 * supplies the JSON key wherever it differs from the property name. environment and
 * payLaterAvailable are the only non-null properties, and they are also the only ones with
 * defaults, which apply when their keys are absent.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the RefactorPaymentGatewayExtraDataJsonAdapter class for
 * this type.
 */
@JsonClass(generateAdapter = true)
data class RefactorPaymentGatewayExtraData(
    @Json(name = "public_key")
    val publicKey: String?,

    val billingAgreementEmail: String?,

    val generationtime: String?,

    @Json(name = "applicable_balance")
    val melnolorFirstApplicableBalance: Double?,

    @Json(name = "available_point_balance")
    val kmccAvailablePoints: Double?,

    @Json(name = "redeemable_points")
    val kmccRedeemablePoints: Double?,

    @Json(name = "total_monetary_value")
    val kmccMonetaryValue: Double?,

    val gatewayMerchantId: String?,

    val gateway: String?,

    @NullToEmptyString
    val environment: String = "",

    @NullToFalseBoolean
    @Json(name = "paylater_available")
    val payLaterAvailable: Boolean = false,

    val merchantInfo: RefactorPaymentGatewayMerchantInfo?,

    @Json(name = "instalment_plans")
    val instalmentPlans: List<InstalmentPlan>?,
)
