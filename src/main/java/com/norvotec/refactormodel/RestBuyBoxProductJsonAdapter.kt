/*
 * Converts RestBuyBoxProduct to and from JSON by hand with Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance once for one delegate adapter per value type, and fields
 * of the same type share that delegate, so fromJson and toJson only route each key to it. fromJson
 * gathers every field into a local, matching keys by their position in options, and builds the
 * data class after the closing brace. toJson writes all nineteen keys in the fixed order of
 * options.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class RestBuyBoxProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestBuyBoxProduct>() {
    /**
     * selectName returns a key's index in this list, so this order must stay in step with the
     * numbered branches in fromJson. Inserting a name shifts every later index: adding one before
     * "price" would send price values to priceType. Keys must match the JSON exactly, which is why
     * priceType is listed in camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cart_limit", "delivery_status", "delivery_zone_availability", "fast_dispatch",
        "free_shipping", "fuzzy_handling", "id", "is_marketplace",
        "is_physical", "is_sold_out", "melnolor_club_eligible", "melnolor_first_price",
        "price", "priceType", "quickbuy_url", "shipping_date",
        "supplier_disclaimer", "supplier_name", "supplier_slug",
    )

    /**
     * This boxed Int adapter is shared by cartLimit and id, so either may be null. The last
     * argument names the property in Moshi's error messages.
     */
    private val cartLimitAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cartLimit")
    /**
     * One String adapter serves deliveryStatus and every other String field, from priceType
     * through supplierSlug.
     */
    private val deliveryStatusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deliveryStatus")
    /**
     * Builds the List<RestDeliveryZone> type at run time, because a Kotlin class literal cannot
     * carry the element type.
     */
    private val deliveryZonesAdapter: JsonAdapter<List<RestDeliveryZone>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RestDeliveryZone::class.java), emptySet(), "deliveryZones")
    /**
     * This primitive boolean adapter is shared by the four non-null flags. fromJson still checks
     * its result and turns a null into an unexpectedNull error naming both the property and the
     * JSON key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "fastDispatch")
    /**
     * The nested object is read and written by whatever adapter Moshi resolves for
     * RefactorFuzzyHandling.
     */
    private val fuzzyHandlingAdapter: JsonAdapter<RefactorFuzzyHandling?> = moshi.adapter(RefactorFuzzyHandling::class.java, emptySet(), "fuzzyHandling")
    /**
     * Boxed adapters, so a JSON null stays null for isSoldOut, melnolorClubEligible, melnolorFirstPrice
     * and price.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSoldOut")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "melnolorFirstPrice")

    /**
     * Reads one JSON object. A key that appears twice keeps its last value, since each branch
     * simply reassigns. Example: {"id": 7, "fast_dispatch": true, "extra": 1} yields id 7 and
     * fastDispatch true, skips the unknown "extra", and leaves every other field at its default.
     */
    override fun fromJson(reader: JsonReader): RestBuyBoxProduct {
        var cartLimit: Int? = null
        var deliveryStatus: String? = null
        var deliveryZones: List<RestDeliveryZone>? = null
        // The non-null flags start at false rather than null, so a key missing from the input
        // leaves false, the same as the data class default.
        var fastDispatch: Boolean? = false
        var freeShipping: Boolean? = false
        var fuzzyHandling: RefactorFuzzyHandling? = null
        var id: Int? = null
        var isMarketplace: Boolean? = false
        var isPhysical: Boolean? = false
        var isSoldOut: Boolean? = null
        var melnolorClubEligible: Boolean? = null
        var melnolorFirstPrice: Double? = null
        var price: Double? = null
        var priceType: String? = null
        var quickbuyUrl: String? = null
        var shippingDate: String? = null
        var supplierDisclaimer: String? = null
        var supplierName: String? = null
        var supplierSlug: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, the name and then its whole value are skipped, nested
                    // objects and arrays included, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cartLimit = cartLimitAdapter.fromJson(reader)
                1 -> deliveryStatus = deliveryStatusAdapter.fromJson(reader)
                2 -> deliveryZones = deliveryZonesAdapter.fromJson(reader)
                3 -> {
                    fastDispatch = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null flag is an error rather than a fallback
                    // to false.
                    if (fastDispatch == null) throw JsonFailures.unexpectedNull("fastDispatch", "fast_dispatch", reader)
                }
                4 -> {
                    freeShipping = booleanAdapter.fromJson(reader)
                    if (freeShipping == null) throw JsonFailures.unexpectedNull("freeShipping", "free_shipping", reader)
                }
                5 -> fuzzyHandling = fuzzyHandlingAdapter.fromJson(reader)
                // id reuses the Int adapter, so it accepts and keeps a JSON null just like
                // cartLimit.
                6 -> id = cartLimitAdapter.fromJson(reader)
                7 -> {
                    isMarketplace = booleanAdapter.fromJson(reader)
                    if (isMarketplace == null) throw JsonFailures.unexpectedNull("isMarketplace", "is_marketplace", reader)
                }
                8 -> {
                    isPhysical = booleanAdapter.fromJson(reader)
                    if (isPhysical == null) throw JsonFailures.unexpectedNull("isPhysical", "is_physical", reader)
                }
                9 -> isSoldOut = nullableBooleanAdapter.fromJson(reader)
                10 -> melnolorClubEligible = nullableBooleanAdapter.fromJson(reader)
                11 -> melnolorFirstPrice = nullableDoubleAdapter.fromJson(reader)
                12 -> price = nullableDoubleAdapter.fromJson(reader)
                13 -> priceType = deliveryStatusAdapter.fromJson(reader)
                14 -> quickbuyUrl = deliveryStatusAdapter.fromJson(reader)
                15 -> shippingDate = deliveryStatusAdapter.fromJson(reader)
                16 -> supplierDisclaimer = deliveryStatusAdapter.fromJson(reader)
                17 -> supplierName = deliveryStatusAdapter.fromJson(reader)
                18 -> supplierSlug = deliveryStatusAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. The product is built only after the whole input object has
        // been read, so a failure partway through constructs nothing.
        reader.endObject()
        // Nullable fields pass through exactly as read. quickbuyUrl is the only local whose name
        // differs from its property, quickBuyUrl.
        return RestBuyBoxProduct(
            cartLimit = cartLimit,
            deliveryStatus = deliveryStatus,
            deliveryZones = deliveryZones,
            fastDispatch = fastDispatch ?: false,
            freeShipping = freeShipping ?: false,
            fuzzyHandling = fuzzyHandling,
            id = id,
            isMarketplace = isMarketplace ?: false,
            isPhysical = isPhysical ?: false,
            isSoldOut = isSoldOut,
            melnolorClubEligible = melnolorClubEligible,
            melnolorFirstPrice = melnolorFirstPrice,
            price = price,
            priceType = priceType,
            quickBuyUrl = quickbuyUrl,
            shippingDate = shippingDate,
            supplierDisclaimer = supplierDisclaimer,
            supplierName = supplierName,
            supplierSlug = supplierSlug,
        )
    }

    override fun toJson(writer: JsonWriter, value: RestBuyBoxProduct?) {
        // Writing a null product is refused here. Wrapping this adapter with nullSafe() lets a
        // null be written as JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each key is written in the same order as options and followed by its value from the
        // matching delegate, so reading the output back with fromJson maps every key to the same
        // field.
        writer.name("cart_limit")
        cartLimitAdapter.toJson(writer, value.cartLimit)
        writer.name("delivery_status")
        deliveryStatusAdapter.toJson(writer, value.deliveryStatus)
        writer.name("delivery_zone_availability")
        deliveryZonesAdapter.toJson(writer, value.deliveryZones)
        writer.name("fast_dispatch")
        booleanAdapter.toJson(writer, value.fastDispatch)
        writer.name("free_shipping")
        booleanAdapter.toJson(writer, value.freeShipping)
        writer.name("fuzzy_handling")
        fuzzyHandlingAdapter.toJson(writer, value.fuzzyHandling)
        writer.name("id")
        cartLimitAdapter.toJson(writer, value.id)
        writer.name("is_marketplace")
        booleanAdapter.toJson(writer, value.isMarketplace)
        writer.name("is_physical")
        booleanAdapter.toJson(writer, value.isPhysical)
        writer.name("is_sold_out")
        nullableBooleanAdapter.toJson(writer, value.isSoldOut)
        writer.name("melnolor_club_eligible")
        nullableBooleanAdapter.toJson(writer, value.melnolorClubEligible)
        writer.name("melnolor_first_price")
        nullableDoubleAdapter.toJson(writer, value.melnolorFirstPrice)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("priceType")
        deliveryStatusAdapter.toJson(writer, value.priceType)
        writer.name("quickbuy_url")
        deliveryStatusAdapter.toJson(writer, value.quickBuyUrl)
        writer.name("shipping_date")
        deliveryStatusAdapter.toJson(writer, value.shippingDate)
        writer.name("supplier_disclaimer")
        deliveryStatusAdapter.toJson(writer, value.supplierDisclaimer)
        writer.name("supplier_name")
        deliveryStatusAdapter.toJson(writer, value.supplierName)
        writer.name("supplier_slug")
        deliveryStatusAdapter.toJson(writer, value.supplierSlug)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name for logging and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RestBuyBoxProduct)"
}
