/*
 * Models one product as decoded from JSON by Moshi's generated adapter, mapping snake_case keys
 * onto properties and handing the list-level fields up to RefactorLightProduct while keeping
 * detail-only fields here. On top of those raw values it derives what a product page shows: the
 * display price, the was-price text, a limited-time flag, a reward saving string, joined size
 * charts and analytics parameters. Terms text comes from two lazies: one holds a function that
 * needs an ApiClient to build a fallback link, and the other holds a supplier link string built
 * once. The buy URL is built from whatever environment the ApiClient's store holds when it is
 * called. All properties are vals, and the getters and functions recompute from them on each call;
 * only the two lazies keep a result.
 */
package com.norvotec.refactormodel

import android.os.Parcelable

import api.adapter.ProductSummary

import app.format.PriceFormatter

import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentStore
import com.melnolor.BuildConfig
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.api.adapter.NullToZeroLong
import com.norvotec.api.adapter.StringOrFirstElementOfStringArray
import com.norvotec.model.PromoPillData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * Each override is also passed by position to RefactorLightProduct, so the argument order in the
 * supertype call must follow that constructor's parameters, not the order declared here; for
 * example, freeShipping is declared among the extended attributes but is passed between
 * futurePriceTimestamp and inStock. Because the overrides are primary-constructor properties, the
 * data class's equals, hashCode, copy and toString include them along with the detail fields.
 */
@JsonClass(generateAdapter = true)
data class RefactorProduct(

    @property:Json(name = "average_rating") override val averageRating: Float? = null,
    @property:Json(name = "saving_text") override val saveText: String? = null,
    @property:Json(name = "id") override val id: Int? = null,
    val categories: List<String>? = null,
    override val department: String? = null,
    @NullToZeroDouble @property:Json(name = "your_price") override val customersPrice: Double = 0.0,
    @property:Json(name = "category_url") override val categoryUrl: String? = null,
    @property:Json(name = "department_url") override val departmentUrl: String? = null,
    override val title: String? = null,
    override val brand: String? = null,
    @property:Json(name = "brand_url") val brandUrl: String? = null,
    override val url: String? = null,
    @property:Json(name = "image") override val imageUrl: String? = null,
    @property:Json(name = "num_ratings") override val numRatings: Int? = null,
    @property:Json(name = "sku") override val prodSku: String? = null,
    @property:Json(name = "was_price_text") override val wasPriceText: String? = null,
    @property:Json(name = "was_price") override val wasPrice: Double? = null,
    @property:Json(name = "saving") override val savePrice: Double? = null,
    @property:Json(name = "future_price") override val futurePrice: Double? = null,
    @property:Json(name = "future_melnolor_first_price") override val futureMelnolorFirstPrice: Double? = null,
    @NullToZeroLong @property:Json(name = "future_price_date") override val futurePriceTimestamp: Long = 0,
    @NullToFalseBoolean @property:Json(name = "in_stock") override val inStock: Boolean = false,
    override val type: String? = null,
    @property:Json(name = "full_image") override val fullImageUrl: String? = null,
    @property:Json(name = "tile_size") override val tileSize: String? = null,
    @property:Json(name = "was_price_display_type") override val wasPriceDisplayType: String? = null,
    @property:Json(name = "was_price_text_after") override val wasPriceTextAfter: String? = null,
    @property:Json(name = "stock") override val stockStatus: String? = null,
    @NullToFalseBoolean @property:Json(name = "fast_dispatch") override val fastDispatch: Boolean = false,
    @NullToFalseBoolean @property:Json(name = "melnolor_club_eligible") override val isMelnolorFirstEligible: Boolean = false,
    @property:Json(name = "melnolor_first_price") override val melnolorFirstPrice: Double? = null,
    @NullToFalseBoolean @property:Json(name = "is_physical") override val isPhysical: Boolean = false,
    @NullToFalseBoolean @property:Json(name = "is_marketplace") override val isMarketplace: Boolean = false,
    @property:Json(name = "is_sponsored") override val isSponsored: Boolean = false,

    // Extended Attributes
    val breadcrumbs: List<RestBreadcrumb>? = null,
    @StringOrFirstElementOfStringArray @param:Json(name = "slug") val slug: String? = null,
    @param:Json(name = "sub_title") val subTitle: String? = null,
    @param:Json(name = "product_tnc") val productTnC: String? = null,
    @param:Json(name = "customer_ratings") val customerRatings: RestCustomerRatings? = null,
    @param:Json(name = "description") val productDescription: String? = null,
    val features: List<RefactorFeature>? = null,
    @ProductFacets @param:Json(name = "facets") val facetCollections: List<RefactorFacetCollection>? = null,
    @param:Json(name = "modal_images") val media: List<ModalImageDetail>? = null,
    val variants: List<RefactorVariant>? = null,
    @param:Json(name = "delivery_zone_availability") val deliveryZones: List<RestDeliveryZone>? = null,
    @NullToFalseBoolean @param:Json(name = "free_shipping") override val freeShipping: Boolean = false,
    @NullToFalseBoolean @param:Json(name = "express_post_eligible") val expressPostEligible: Boolean = false,
    @param:Json(name = "fuzzy_handling") val fuzzyHandling: RefactorFuzzyHandling? = null,
    val handling: Int? = null,
    @param:Json(name = "shipping_date") val shippingDate: Date? = null,
    @param:Json(name = "shipping_details") val shippingDetails: String? = null,
    @NullToZeroInt @param:Json(name = "cart_limit") val cartLimit: Int = 0,

    @NullToZeroDouble val discount: Double = 0.0,
    @NullToZeroDouble @param:Json(name = "full_price") val fullPrice: Double = 0.0,
    @NullToFalseBoolean @param:Json(name = "on_sale") val isOnSale: Boolean = false,
    @NullToFalseBoolean @param:Json(name = "low_stock") val isLowStock: Boolean = false,
    @NullToFalseBoolean @param:Json(name = "is_lowest_price") val isLowestPrice: Boolean = false,
    @param:Json(name = "promo_details") val promoDetails: RestPromoDetails? = null,
    @param:Json(name = "promo_pill_data") val promoPillData: PromoPillData? = null,
    @NullToZeroDouble val price: Double = 0.0,
    @param:Json(name = "price_type") val priceType: String? = null,
    @param:Json(name = "original_rrp") val originalRRP: Double = 0.0,
    @param:Json(name = "original_rrp_date") val originalRRPDate: Date? = null,
    @NullToFalseBoolean @param:Json(name = "tax_exempt") val isTaxExempt: Boolean = false,
    @param:Json(name = "your_price_min") val yourPriceMin: Double? = null,
    @param:Json(name = "save_up_to") val saveUpTo: Double? = null,
    @param:Json(name = "modal_text") val wasPriceCompliance: String? = null,
    @param:Json(name = "supplier_name") val supplierName: String? = null,
    @param:Json(name = "supplier_slug") val supplierSlug: String? = null,
    @NullToFalseBoolean @param:Json(name = "is_international_stock") val isInternationalStock: Boolean = false,
    @NullToZeroInt @param:Json(name = "qff_points") val qffPoints: Int = 0,
    @param:Json(name = "finance_options") val financeOptions: List<RestFinanceOption>? = null,
    @param:Json(name = "variant_type") val variantType: String? = null,
    @param:Json(name = "buybox_products") val buyBoxProducts: List<RestBuyBoxProduct>? = null,
    @param:Json(name = "size_charts") val sizeCharts: List<String>? = null,
    @param:Json(name = "k1_reward_eligible") val k1RewardEligible: Boolean? = null,
    @param:Json(name = "k1_reward_rate") val k1RewardRate: Double? = null,
    @InTheBox @param:Json(name = "in_box") val inTheBox: String? = null,
    @param:Json(name = "guarantee") val k1Guarantee: MelnolorGuarantee? = null,
) : RefactorLightProduct(
    averageRating, saveText, id, department, customersPrice, categoryUrl, departmentUrl, title, brand,
    url, imageUrl, numRatings, prodSku, wasPriceText, wasPrice, savePrice, futurePrice, futureMelnolorFirstPrice, futurePriceTimestamp,
    freeShipping, inStock, type, fullImageUrl, tileSize, wasPriceDisplayType, wasPriceTextAfter, stockStatus, fastDispatch,
    isMelnolorFirstEligible, melnolorFirstPrice, isPhysical, isMarketplace, isSponsored,
), ProductSummary {

    // The lazy caches a function, not the HTML, so every call with an ApiClient builds the text
    // again. Mode NONE skips synchronisation, so the lazy's first access is not guarded against
    // other threads.
    val termsAndConditionsHtml = lazy(mode = LazyThreadSafetyMode.NONE) { ProductHtmlSupplier@{ apiClient: ApiClient ->
        // A missing slug gives productTnC, or an empty string when that is also null, because the
        // fallback link could not be built.
        if (slug == null) return@ProductHtmlSupplier productTnC ?: ""
        // Once slug is known, supplied terms are returned unchanged, and the link is used only
        // when productTnC is null.
        val result = productTnC
        if (result == null) {
            // The path starts with a slash, so resolve replaces the base URL's whole path and
            // keeps only its scheme and host; the fragment picks a section of the web product
            // page.
            return@ProductHtmlSupplier "To view T&C\'s please visit:<br/>" +
                    apiClient.baseUrl.resolve("/product/${slug}/#boxsubcontent05")
        }
        return@ProductHtmlSupplier result
    } }
    // Returns a share link of the form <environment base>/<store code>/buy/<slug> followed by
    // fixed utm query parameters that mark it as a share from the Android product detail screen.
    fun buildBuyUrl(apiClient: ApiClient): String {
        // Requires apiClient.environmentSource to be an EnvironmentStore, since the cast throws
        // otherwise; the environment is read once at call time, so a later switch is not reflected
        // in a URL already built.
        val environment = (apiClient.environmentSource as EnvironmentStore).environmentState.value
        val urlBuilder = environment.baseUrl.newBuilder()
        // The store code becomes a path segment, which places the buy path under that store.
        urlBuilder.addPathSegment(environment.store.code)
        // The builder goes into the string through its toString, which renders the base URL plus
        // the store segment before the buy path is appended as plain text.
        return "$urlBuilder/buy/$slug?utm_source=storeapp&utm_medium=referral&utm_campaign=android-productdetail-share"
    }

    // Built only on first access and then kept; an empty string means there is no supplier slug,
    // and the link points at the supplier page under BuildConfig.BASE_URL.
    val supplierTermsHtml = lazy(mode = LazyThreadSafetyMode.NONE) {
        supplierSlug?.let { slug ->
            "Please read this product\'s terms and conditions from supplier <a href=\"${BuildConfig.BASE_URL}/suppliers/$slug\">here</a>"
        } ?: ""
    }

    // Concatenates all size charts; null when there are none
    fun joinSizeCharts(): String? {
        // An empty list also gives null, a single chart is returned as it is, and charts are
        // joined with no separator, so ["<a>", "<b>"] gives "<a><b>".
        return sizeCharts?.reduceOrNull { acc, s -> acc + s }
    }

    // The reward is the Melnolor First price, or else the customer price, times k1RewardRate. It is
    // null when there is no rate, the reward is zero or less, or the product is sold out. For
    // example, 50.0 × 0.01 = 0.5 is under 1, so the rate is shown as a percent, 0.01 × 100 = "1%".
    // 200.0 × 0.02 = 4.0 is shown as a formatted price.
    fun formatSaving(): String? {
        // A missing rate returns null straight away, before any price is read.
        val rate = k1RewardRate ?: return null
        val price = (melnolorFirstPrice ?: customersPrice) * rate
        return when {
            // This check comes first, so a sold-out product or a zero or negative rate gives null
            // even when the price is large.
            price <= 0.0 || isSoldOut -> null
            // This branch shows the rate rather than the computed reward, because an amount under
            // one unit is given as a percentage.
            price < 1.0 -> PriceFormatter.decimalFormat.format(rate * 100) + "%"
            else -> PriceFormatter.formatPrice(false, price)
        }
    }

    // This is an exact, case-sensitive match, so a null or differently spelled variantType counts
    // as not grouped.
    fun isGroupVariant(): Boolean = variantType == "group"

    // A group product is opened by slug and priced "From" its lowest variant price.
    val isGroup: Boolean
        get() = isGroupVariant()

    // The Melnolor First price when there is one; otherwise the lowest variant price of a group, or
    // else the customer price.
    val displayPrice: Double?
        get() = melnolorFirstPrice ?: (if (isGroup) yourPriceMin else null) ?: customersPrice

    // Shown only for a was-price above the current customer price.
    val displayWasPrice: Boolean
        get() = (wasPrice ?: 0.0) > customersPrice

    // The was-price between its optional texts, e.g. "Was $59.00". Empty when there is no was-price.
    fun formattedWasPrice(): String {
        // With no was-price the texts are dropped as well, even when they are set.
        val price = wasPrice ?: return ""
        return listOfNotNull(wasPriceText, PriceFormatter.formatPrice(false, price), wasPriceTextAfter)
            .filter { it.isNotBlank() }
            .joinToString(" ")
    }

    // The current price is a limited-time one when it goes back up to futurePrice at
    // futurePriceTimestamp (epoch seconds), and that time is still to come.
    fun shouldDisplayLimitedTime(): Boolean {
        // A missing future price means no limited-time banner, whatever the timestamp is.
        val future = futurePrice ?: return false
        // The timestamp is turned into milliseconds to compare with the clock, and its default of
        // 0 always lies in the past. For example, a price of 20.0 with futurePrice 25.0 gives true
        // only while the timestamp is ahead of now, and a futurePrice of 20.0 or less gives false.
        return future > customersPrice &&
                futurePriceTimestamp * 1000L > System.currentTimeMillis()
    }

    // One entry of modal_images, parsed by Moshi and made Parcelable by @Parcelize so it can be
    // put in a Bundle or Intent. Any of its three fields may be null.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ModalImageDetail constructor(
        val image: String?,
        val thumbnail: String?,
        val video: String?,
    ): Parcelable

    /** This product as one Firebase Analytics item, at [position] in its list. */
    fun analyticsBundle(position: Int): android.os.Bundle = androidx.core.os.bundleOf(
        "item_id" to prodSku,
        "item_name" to title,
        "item_brand" to brand,
        "item_category" to department,
        "price" to price,
        "index" to position,
    )

    // The empty companion gives other code a target for extensions written as
    // RefactorProduct.Companion members.
    companion object
}
