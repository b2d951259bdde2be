/*
 * Holds one order as decoded from JSON by Moshi: its code, contact and address fields, money
 * totals, line items, payments, discounts and reward and eligibility flags. The overriding address
 * fields satisfy the imported address interface, so other code can format the order's address
 * directly from it. Money fields default to 0.0, flags to false and lists to null when their keys
 * are absent.
 */
package com.norvotec.refactormodel

import app.adapter.OrderDiscount
import com.norvotec.FormattableAddress as AddressInfo
import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderData(
    @Json(name = "order_code") val orderCode: String,

    override val address: String? = null,
    override val address2: String? = null,
    @Json(name = "address_suburb") override val addressSuburb: String? = null,
    @Json(name = "full_name") override val fullName: String? = null,
    @Json(name = "address_postcode") override val addressPostcode: String? = null,
    @Json(name = "address_state") override val addressState: String? = null,
    @Json(name = "address_country") override val addressCountry: String? = null,
    @Json(name = "company_name") override val companyName: String? = null,
    override val phone: String? = null,
    val email: String? = null,

    @NullToEmptyString @Json(name = "looks_like_po_box") val looksLikePoBox: String = "",

    @NullToZeroDouble val total: Double = 0.0,
    @NullToZeroDouble @Json(name = "total_paid") val totalPaid: Double = 0.0,
    @NullToZeroDouble val itemsTotal: Double = 0.0,
    @NullToZeroDouble val insurance: Double = 0.0,
    @NullToZeroDouble @Json(name = "tax_total") val taxTotal: Double = 0.0,
    val state: String? = null,

    @Json(name = "order_items") val orderItems: List<OrderItem>? = null,
    @Json(name = "line_items_with_bundles") val lineItemsWithBundles: List<OrderLineItemWithBundle>? = null,
    val payments: List<RefactorPayment>? = null,
    @NullToZeroDouble val shipping: Double = 0.0,

    @Json(name = "customer_date_of_birth") val customerDob: String? = null,
    @NullToFalseBoolean @Json(name = "has_age_check") val hasAgeCheck: Boolean = false,
    @NullToZeroDouble @Json(name = "premium_shipping") val premiumShipping: Double = 0.0,
    @NullToZeroDouble @Json(name = "express_shipping") val expressShipping: Double = 0.0,
    val discounts: List<OrderDiscount>? = null,
    @NullToZeroDouble @Json(name = "melnolor_reward_credit_value") val melnolorRewardCreditValue: Double = 0.0,
    @NullToFalseBoolean @Json(name = "melnolor_reward_eligible") val melnolorRewardEligible: Boolean = false,
    @NullToZeroDouble @Json(name = "melnolor_first_savings") val melnolorFirstSavings: Double = 0.0,
    @NullToFalseBoolean val hasSubscriptions: Boolean = false,
    @NullToFalseBoolean @Json(name = "can_ship_to_pobox") val isEligibleForCollection: Boolean = false,
) : AddressInfo
