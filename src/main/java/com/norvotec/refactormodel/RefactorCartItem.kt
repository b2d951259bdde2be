package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON take the constructor defaults below. Each field with a qualifier
 * annotation (NullToZeroInt, NullToZeroDouble, NullToFalseBoolean, FuzzyHandling) needs a matching
 * adapter registered with Moshi, or adapter lookup for this class fails. Fields without a
 * qualifier, such as quantity and melnolorFirstPrice, keep JSON null as null, so callers must handle
 * it. The non-null Int, Double and Boolean fields are never null here.
 */
@JsonClass(generateAdapter = true)
data class RefactorCartItem(
    @NullToZeroInt
    @Json(name = "pk")
    val productId: Int = 0,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @NullToZeroDouble
    @Json(name = "price")
    val price: Double = 0.0,
    @NullToZeroDouble
    @Json(name = "full_price")
    val fullPrice: Double = 0.0,
    @NullToZeroDouble
    @Json(name = "your_price")
    val yourPrice: Double = 0.0,
    @Json(name = "price_type")
    val priceType: String? = null,
    @Json(name = "image")
    val imageUrl: String? = null,
    @Json(name = "thumbnail")
    val thumbnail: String? = null,
    @NullToZeroInt
    @Json(name = "warranty")
    val warranty: Int = 0,
    @Json(name = "warranties")
    val warranties: List<RefactorProductWarranty>? = null,
    @Json(name = "url")
    val url: String? = null,
    @NullToFalseBoolean
    @Json(name = "tax_exempt")
    val taxExempt: Boolean = false,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "brand")
    val brand: String? = null,
    @NullToZeroDouble
    @Json(name = "discount")
    val discount: Double = 0.0,
    @NullToFalseBoolean
    @Json(name = "is_physical")
    val isPhysical: Boolean = false,
    @NullToFalseBoolean
    @Json(name = "free_shipping")
    val freeShipping: Boolean = false,
    @Json(name = "stock_level")
    val stockLevel: String? = null,
    @Json(name = "shipping_date")
    val shippingDate: String? = null,
    @NullToZeroInt
    @Json(name = "handling")
    val handling: Int = 0,
    @FuzzyHandling
    @Json(name = "fuzzy_handling")
    val fuzzyHandling: String? = null,
    @NullToZeroDouble
    @Json(name = "subtotal_your_price")
    val subtotalYourPrice: Double = 0.0,
    @NullToFalseBoolean
    @Json(name = "special_offer")
    val specialOffer: Boolean = false,
    @Json(name = "supplier_name")
    val supplierName: String? = null,
    @Json(name = "terms")
    val terms: String? = null,
    @NullToFalseBoolean
    @Json(name = "melnolor_first_eligible")
    val melnolorFirstEligible: Boolean = false,
    @NullToFalseBoolean
    @Json(name = "express_post_eligible")
    val expressPostEligible: Boolean = false,
    @Json(name = "melnolor_first_price")
    val melnolorFirstPrice: Double? = null,
) {
    init {
        // Brand check whose result is not kept
        brand?.contains("Melnolor First")
    }
}
