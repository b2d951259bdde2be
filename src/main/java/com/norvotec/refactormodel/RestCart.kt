/*
 * Holds a shopping cart as read from JSON by Moshi: totals, shipping, insurance, warranties,
 * discounts, savings, loyalty and reward values, cart items and order offers. Each property maps
 * to one JSON key, taken from its @Json name or else from the property name itself, as with
 * has_physical_items. Nested lists and objects are parsed by the adapters of their own types. The
 * class has no logic, and every property is a val, so values are fixed once constructed.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.refactorresponse.MelnolorFirstOrderOffer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi builds this adapter at compile time. A key missing from the
 * JSON makes the constructor use the property's default, so an absent total gives 0.0 and an
 * absent objects list leaves items null. The NullToZeroDouble and NullToFalseBoolean qualifiers
 * make Moshi pick a qualified adapter for those properties.
 */
@JsonClass(generateAdapter = true)
data class RestCart(
    @NullToZeroDouble
    val total: Double = 0.0,
    val postcode: String? = null,
    val shipping: Double? = null,
    @NullToZeroDouble
    @Json(name = "grand_total")
    val grandTotal: Double = 0.0,
    @NullToFalseBoolean
    @Json(name = "insurance")
    val hasInsurance: Boolean = false,
    @Json(name = "insurance_amount")
    val insuranceAmount: Double? = null,
    @NullToFalseBoolean
    @Json(name = "premium_shipping")
    val hasPremiumShipping: Boolean = false,
    @Json(name = "premium_shipping_amount")
    val premiumShippingAmount: Double? = null,
    @NullToFalseBoolean
    @Json(name = "cant_ship_to_postcode")
    val cantShipToPostcode: Boolean = false,
    @NullToFalseBoolean
    val has_physical_items: Boolean = false,
    @NullToFalseBoolean
    @Json(name = "display_extended_warranties")
    val displayExtendedWarranties: Boolean = false,
    @Json(name = "extended_warranties")
    val extendedWarranties: List<RestCartWarranty>? = null,
    @Json(name = "extended_warranties_value")
    val extendedWarrantyValue: Int? = null,
    @Json(name = "discount_code")
    val discountCode: String? = null,
    @NullToFalseBoolean
    @Json(name = "discount_code_applicable")
    val discountCodeApplicable: Boolean = false,
    @NullToFalseBoolean
    @Json(name = "can_undo")
    val canUndo: Boolean = false,
    @Json(name = "objects")
    val items: List<RefactorCartItem>? = null,
    val discounts: List<RestDiscount>? = null,
    @Json(name = "total_saving")
    val totalSaving: Double? = null,
    @Json(name = "total_cart_saving")
    val totalCartSaving: Double? = null,
    @Json(name = "total_product_saving")
    val totalProductSaving: Double? = null,
    @Json(name = "selected_shipping_option")
    val selectedShippingOption: RefactorSelectedShippingOption? = null,
    @Json(name = "shipping_options")
    val shippingOptions: List<RestShippingOption>? = null,
    @Json(name = "melnolor_first")
    val melnolorFirst: RestCartMelnolorFirst? = null,
    @NullToFalseBoolean
    @Json(name = "show_qff")
    val showQFF: Boolean = false,
    @Json(name = "qff_promo_points")
    val qffPoints: Double = 0.0,
    @Json(name = "display_imported_goods_warning")
    @NullToFalseBoolean
    val showGstWarning: Boolean = false,
    @Json(name = "k1_reward_rate")
    @NullToZeroDouble
    val k1RewardRate: Double = 0.0,
    @Json(name = "k1_reward_credit_value")
    val k1RewardCreditValue: Double? = null,
    @Json(name = "order_offers")
    val orderOffers: List<MelnolorFirstOrderOffer>? = null,
)
