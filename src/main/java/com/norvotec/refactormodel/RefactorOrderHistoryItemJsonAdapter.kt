/*
 * Converts order line items between JSON objects and RefactorOrderHistoryItem with Moshi. fromJson
 * looks up each key in a fixed name table and decodes its value with one of a few shared delegate
 * adapters. It also records in a bitmask which of the 27 keys appeared. If every key appeared, it
 * calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and then cached, and passes the mask so absent properties take their declared
 * defaults. toJson writes the same 27 keys in the same order, using the same delegates.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToTrueBoolean
import com.norvotec.api.adapter.NullToFalseBoolean

class RefactorOrderHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderHistoryItem>() {

    /**
     * Position in this table is both the index selectName returns and the mask bit: the key at
     * index i clears bit 1 shl i, so quantity at index 6 clears 64. Reordering the table means
     * renumbering both the when branches and the masks in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("product_id", "product_sku", "bundled_store_product_skus", "product_title", "product_image", "product_full_image", "quantity", "product_url", "product_price", "shipping_date", "warranty_title", "warranty_expiry_date", "warranty_price", "usermanuals", "fuzzy_handling", "is_marketplace", "support_type", "can_submit_review", "order_item_feedback_id", "feedback_quality", "tracking_status", "on_presale", "is_physical", "is_buy_again_eligible", "supplier_name", "supplier_slug", "isRatedNotSubmitted")

    /**
     * One delegate serves every String property, for both reading and writing; the last argument
     * only names the property in Moshi's error messages.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    val bundledStoreProductSkusAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "bundledStoreProductSkus")

    /**
     * Uses the boxed Integer type so a JSON null decodes to null; feedback_quality reuses it.
     */
    val quantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    /**
     * Uses the boxed Double type so a JSON null decodes to null instead of failing.
     */
    val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    val userManualsAdapter: JsonAdapter<List<RefactorUserManual>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RefactorUserManual::class.java), emptySet(), "userManuals")

    val fuzzyHandlingAdapter: JsonAdapter<RefactorOrderHistoryFuzzyHandling?> = moshi.adapter(RefactorOrderHistoryFuzzyHandling::class.java, emptySet(), "fuzzyHandling")

    /**
     * Looked up with the NullToFalseBoolean qualifier, so Moshi returns whatever adapter is
     * registered for that annotation; on_presale and is_buy_again_eligible also use it, for both
     * reading and writing.
     */
    val isMarketplaceAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "isMarketplace")

    /**
     * Unqualified Boolean delegate, shared with isRatedNotSubmitted; when it yields null, fromJson
     * throws.
     */
    val canSubmitReviewAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canSubmitReview")

    /**
     * Qualified by NullToTrueBoolean; only is_physical goes through it.
     */
    val isPhysicalAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(NullToTrueBoolean()), "isPhysical")

    @Volatile var constructorRef: Constructor<RefactorOrderHistoryItem>? = null

    /**
     * Locals start as null or false, and each decoded key overwrites its local. A repeated key
     * therefore keeps its last value and just clears an already cleared bit again.
     */
    override fun fromJson(reader: JsonReader): RefactorOrderHistoryItem {
        var productId: String? = null
        var productSku: String? = null
        var bundledSkus: List<String>? = null
        var productTitle: String? = null
        var productImage: String? = null
        var productFullImage: String? = null
        var quantity: Int? = null
        var productUrl: String? = null
        var productPrice: Double? = null
        var shippingDate: String? = null
        var warrantyTitle: String? = null
        var warrantyExpiry: String? = null
        var warrantyPrice: String? = null
        var userManuals: List<RefactorUserManual>? = null
        var fuzzyHandling: RefactorOrderHistoryFuzzyHandling? = null
        var isMarketplace: Boolean? = false
        var supportType: String? = null
        var canSubmitReview: Boolean? = false
        var feedbackId: String? = null
        var feedbackQuality: Int? = null
        var trackingStatus: String? = null
        var onPresale: Boolean? = false
        var isPhysical: Boolean? = false
        var buyAgainEligible: Boolean? = false
        var supplierName: String? = null
        var supplierSlug: String? = null
        var isRatedNotSubmitted: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { productId = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { productSku = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { bundledSkus = bundledStoreProductSkusAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { productTitle = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { productImage = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { productFullImage = stringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { quantity = quantityAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { productUrl = stringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { productPrice = priceAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { shippingDate = stringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { warrantyTitle = stringAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { warrantyExpiry = stringAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { warrantyPrice = stringAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { userManuals = userManualsAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { fuzzyHandling = fuzzyHandlingAdapter.fromJson(reader); mask = mask and 16384.inv() }
                // A null from the Boolean delegate is rejected with a JsonDataException naming
                // both the property and the JSON key; the bit is cleared only after a non-null
                // value.
                15 -> { isMarketplace = isMarketplaceAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("isMarketplace", "is_marketplace", reader); mask = mask and 32768.inv() }
                16 -> { supportType = stringAdapter.fromJson(reader); mask = mask and 65536.inv() }
                17 -> { canSubmitReview = canSubmitReviewAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("canSubmitReview", "can_submit_review", reader); mask = mask and 131072.inv() }
                18 -> { feedbackId = stringAdapter.fromJson(reader); mask = mask and 262144.inv() }
                19 -> { feedbackQuality = quantityAdapter.fromJson(reader); mask = mask and 524288.inv() }
                20 -> { trackingStatus = stringAdapter.fromJson(reader); mask = mask and 1048576.inv() }
                21 -> { onPresale = isMarketplaceAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("onPresale", "on_presale", reader); mask = mask and 2097152.inv() }
                22 -> { isPhysical = isPhysicalAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("isPhysical", "is_physical", reader); mask = mask and 4194304.inv() }
                23 -> { buyAgainEligible = isMarketplaceAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("isBuyAgainEligible", "is_buy_again_eligible", reader); mask = mask and 8388608.inv() }
                24 -> { supplierName = stringAdapter.fromJson(reader); mask = mask and 16777216.inv() }
                25 -> { supplierSlug = stringAdapter.fromJson(reader); mask = mask and 33554432.inv() }
                26 -> { isRatedNotSubmitted = canSubmitReviewAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("isRatedNotSubmitted", "isRatedNotSubmitted", reader); mask = mask and 67108864.inv() }
            }
        }
        reader.endObject()
        // All properties present: the primary constructor can be used directly
        if (mask == -134217728) {
            return RefactorOrderHistoryItem(productId, productSku, bundledSkus, productTitle, productImage, productFullImage, quantity, productUrl, productPrice, shippingDate, warrantyTitle, warrantyExpiry, warrantyPrice, userManuals, fuzzyHandling, isMarketplace ?: false, supportType, canSubmitReview ?: false, feedbackId, feedbackQuality, trackingStatus, onPresale ?: false, isPhysical ?: false, buyAgainEligible ?: false, supplierName, supplierSlug, isRatedNotSubmitted ?: false)
        }
        // Example: a JSON object holding only product_id and quantity gives mask -1 and not 1 and
        // not 64 = -66. That sends control down this path, and every bit still set selects that
        // parameter's declared default.
        var ctor = constructorRef
        if (ctor == null) {
            // Parameter types must match the declaration exactly: boxed Integer and Double for
            // nullable numbers, primitive boolean for the Boolean properties, then an Int mask and
            // the defaults-constructor marker type. If they drift, getDeclaredConstructor throws
            // NoSuchMethodException.
            ctor = RefactorOrderHistoryItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, RefactorOrderHistoryFuzzyHandling::class.java, java.lang.Boolean.TYPE, String::class.java, java.lang.Boolean.TYPE, String::class.java, Int::class.javaObjectType, String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, String::class.java, String::class.java, java.lang.Boolean.TYPE, Integer.TYPE, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ctor
        }
        // The marker argument is passed as null. Set bits in mask select declared defaults, so the
        // placeholder values passed for absent properties are ignored.
        return ctor.newInstance(productId, productSku, bundledSkus, productTitle, productImage, productFullImage, quantity, productUrl, productPrice, shippingDate, warrantyTitle, warrantyExpiry, warrantyPrice, userManuals, fuzzyHandling, isMarketplace ?: false, supportType, canSubmitReview ?: false, feedbackId, feedbackQuality, trackingStatus, onPresale ?: false, isPhysical ?: false, buyAgainEligible ?: false, supplierName, supplierSlug, isRatedNotSubmitted ?: false, mask, null)!!
    }

    /**
     * Writes all 27 keys on every call, in options order, with the same delegates fromJson uses,
     * so qualified Boolean fields go through the same qualified adapters both ways. Several keys
     * map to differently named properties, such as product_id to id, product_image to previewImage
     * and order_item_feedback_id to feedbackItemId.
     */
    override fun toJson(writer: JsonWriter, value: RefactorOrderHistoryItem?) {
        if (value == null) {
            // Only a null top-level value is refused here; callers that need to write nullable
            // values wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id"); stringAdapter.toJson(writer, value.id)
        writer.name("product_sku"); stringAdapter.toJson(writer, value.sku)
        writer.name("bundled_store_product_skus"); bundledStoreProductSkusAdapter.toJson(writer, value.bundledStoreProductSkus)
        writer.name("product_title"); stringAdapter.toJson(writer, value.title)
        writer.name("product_image"); stringAdapter.toJson(writer, value.previewImage)
        writer.name("product_full_image"); stringAdapter.toJson(writer, value.fullImage)
        writer.name("quantity"); quantityAdapter.toJson(writer, value.quantity)
        writer.name("product_url"); stringAdapter.toJson(writer, value.url)
        writer.name("product_price"); priceAdapter.toJson(writer, value.price)
        writer.name("shipping_date"); stringAdapter.toJson(writer, value.apiShippingDateString)
        writer.name("warranty_title"); stringAdapter.toJson(writer, value.warrantyTitle)
        writer.name("warranty_expiry_date"); stringAdapter.toJson(writer, value.warrantyExpiryDate)
        writer.name("warranty_price"); stringAdapter.toJson(writer, value.warrantyPrice)
        writer.name("usermanuals"); userManualsAdapter.toJson(writer, value.userManuals)
        writer.name("fuzzy_handling"); fuzzyHandlingAdapter.toJson(writer, value.fuzzyHandling)
        writer.name("is_marketplace"); isMarketplaceAdapter.toJson(writer, value.isMarketplace)
        writer.name("support_type"); stringAdapter.toJson(writer, value.supportType)
        writer.name("can_submit_review"); canSubmitReviewAdapter.toJson(writer, value.canSubmitReview)
        writer.name("order_item_feedback_id"); stringAdapter.toJson(writer, value.feedbackItemId)
        writer.name("feedback_quality"); quantityAdapter.toJson(writer, value.feedbackQuality)
        writer.name("tracking_status"); stringAdapter.toJson(writer, value.trackingStatus)
        writer.name("on_presale"); isMarketplaceAdapter.toJson(writer, value.onPresale)
        writer.name("is_physical"); isPhysicalAdapter.toJson(writer, value.isPhysical)
        writer.name("is_buy_again_eligible"); isMarketplaceAdapter.toJson(writer, value.isBuyAgainEligible)
        writer.name("supplier_name"); stringAdapter.toJson(writer, value.supplierName)
        writer.name("supplier_slug"); stringAdapter.toJson(writer, value.supplierSlug)
        writer.name("isRatedNotSubmitted"); canSubmitReviewAdapter.toJson(writer, value.isRatedNotSubmitted)
        writer.endObject()
    }

    /**
     * A label for logs and debugging only; it plays no part in encoding or decoding.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RefactorOrderHistoryItem)"
}
