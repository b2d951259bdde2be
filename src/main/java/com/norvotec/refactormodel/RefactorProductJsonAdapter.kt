/*
 * Converts between JSON objects and RefactorProduct values using Moshi. The constructor asks the
 * given Moshi for one delegate adapter per distinct property type and qualifier, and both fromJson
 * and toJson send every property through those delegates. fromJson matches each key against a
 * fixed option table and stores the decoded value in a local. It also clears one bit per key in
 * one of three masks. When every key was seen it calls the primary constructor; otherwise it makes
 * a cached reflective call to the Kotlin default-arguments constructor, which fills absent
 * properties with their declared defaults. toJson writes every property back under the same JSON
 * names, in table order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroLong
import com.norvotec.api.adapter.StringOrFirstElementOfStringArray
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.model.PromoPillData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while this object is built: every adapter field below is
 * resolved eagerly in declaration order. If Moshi has no adapter for a requested type and
 * qualifier, such as ProductFacets or InTheBox, the failure surfaces here rather than on the first
 * parse. Once built, the adapter keeps no per-call state apart from the cached constructor.
 */
class RefactorProductJsonAdapter (moshi: Moshi) : JsonAdapter<RefactorProduct>() {
    /**
     * Holds the Kotlin synthetic default-arguments constructor once fromJson has looked it up, so
     * the reflective getDeclaredConstructor search is normally done once per adapter. It stays
     * null until the first parse that lacks at least one key. Volatile makes a value written by
     * one thread visible to others; two threads racing on the first lookup each find the same
     * constructor and store it, so the race only repeats work.
     */
    @Volatile
    var constructor: Constructor<RefactorProduct>? = null

    /**
     * selectName returns a name's position in this list, and that position is both the branch
     * number in fromJson's when and the mask bit that branch clears: positions 0 to 31 use mask0,
     * 32 to 63 use mask1, and 64 upward use mask2. For example "in_stock" is at position 21, so it
     * clears bit 21 of mask0. Appending a name keeps every existing position; inserting one in the
     * middle shifts all later branches and bits. Several JSON names differ from the property they
     * fill, such as "image" for imageUrl and "modal_text" for wasPriceCompliance.
     */
    val options: JsonReader.Options = JsonReader.Options.of("average_rating", "saving_text",
            "id", "categories", "department", "your_price", "category_url", "department_url",
            "title", "brand", "brand_url", "url", "image", "num_ratings", "sku", "was_price_text",
            "was_price", "saving", "future_price", "future_melnolor_first_price", "future_price_date",
            "in_stock", "type", "full_image", "tile_size", "was_price_display_type",
            "was_price_text_after", "stock", "fast_dispatch", "melnolor_club_eligible",
            "melnolor_first_price", "is_physical", "is_marketplace", "is_sponsored", "breadcrumbs",
            "slug", "sub_title", "product_tnc", "customer_ratings", "description", "features",
            "facets", "modal_images", "variants", "delivery_zone_availability", "free_shipping",
            "express_post_eligible", "fuzzy_handling", "handling", "shipping_date",
            "shipping_details", "cart_limit", "discount", "full_price", "on_sale", "low_stock",
            "is_lowest_price", "promo_details", "promo_pill_data", "price", "price_type",
            "original_rrp", "original_rrp_date", "tax_exempt", "your_price_min",
            "save_up_to", "modal_text", "supplier_name", "supplier_slug", "is_international_stock",
            "qff_points", "finance_options", "variant_type", "buybox_products", "size_charts", "k1_reward_eligible", "k1_reward_rate", "in_box", "guarantee")

    /**
     * Boxed Float adapter (javaObjectType), so average_rating can decode to null. The third
     * argument to moshi.adapter is only a field name Moshi uses in lookup error messages.
     */
    val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "averageRating")

    /**
     * Unqualified String adapter shared by every plain string property, for both reading and
     * writing. slugAdapter and stringAltAdapter have the same type but separate qualifiers, so
     * they resolve to different adapters.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "saveText")

    /**
     * Boxed Int adapter shared by id, num_ratings and handling, all of which fromJson keeps
     * nullable.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    /**
     * Built from a parameterized List<String> type so Moshi picks its collection adapter; reused
     * for both categories and size_charts.
     */
    val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "categories")

    /**
     * Primitive double adapter carrying the NullToZeroDouble qualifier, so Moshi resolves it
     * through whatever adapter handles that qualifier. It serves your_price, discount, full_price
     * and price. fromJson still throws unexpectedNull if it ever returns null, because those
     * locals are non-null Double.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            setOf(NullToZeroDouble()), "customersPrice")

    /**
     * Boxed Double adapter used for every Double? property: was_price, saving, both future prices,
     * melnolor_first_price, your_price_min, save_up_to and k1_reward_rate.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "wasPrice")

    /**
     * Primitive long adapter with the NullToZeroLong qualifier, used only for future_price_date,
     * which fills the non-null futurePriceTimestamp.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(NullToZeroLong()), "futurePriceTimestamp")

    /**
     * Primitive boolean adapter with the NullToFalseBoolean qualifier, shared by every non-null
     * flag except is_sponsored, for example in_stock, fast_dispatch, free_shipping and tax_exempt.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            setOf(NullToFalseBoolean()), "inStock")

    /**
     * Boolean::class.java is the primitive boolean class in Kotlin, and no qualifier is given.
     * This adapter serves only is_sponsored, and fromJson throws unexpectedNull if it returns
     * null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSponsored")

    /**
     * List adapter for breadcrumbs; each element is decoded by whatever adapter Moshi has for
     * RestBreadcrumb.
     */
    val listOfRestBreadcrumbAdapter: JsonAdapter<List<RestBreadcrumb>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RestBreadcrumb::class.java),
            emptySet(), "breadcrumbs")

    /**
     * Same String type as stringAdapter, but the StringOrFirstElementOfStringArray qualifier makes
     * it a separate Moshi lookup; used only for slug.
     */
    val slugAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(StringOrFirstElementOfStringArray()), "slug")

    val restCustomerRatingsAdapter: JsonAdapter<RestCustomerRatings?> = moshi.adapter(
            RestCustomerRatings::class.java, emptySet(), "customerRatings")

    val listOfRefactorFeatureAdapter: JsonAdapter<List<RefactorFeature>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RefactorFeature::class.java),
            emptySet(), "features")

    /**
     * The ProductFacets qualifier routes the "facets" list through its own adapter instead of the
     * plain list adapter; the result fills facetCollections.
     */
    val listOfRefactorFacetCollectionAdapter: JsonAdapter<List<RefactorFacetCollection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RefactorFacetCollection::class.java), setOf(ProductFacets()), "facetCollections")

    /**
     * Element type is the nested ModalImageDetail class; the decoded list fills media from the
     * "modal_images" key.
     */
    val listOfModalImageDetailAdapter: JsonAdapter<List<RefactorProduct.ModalImageDetail>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RefactorProduct.ModalImageDetail::class.java), emptySet(), "media")

    val listOfRefactorVariantAdapter: JsonAdapter<List<RefactorVariant>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RefactorVariant::class.java),
            emptySet(), "variants")

    val listOfRestDeliveryZoneAdapter: JsonAdapter<List<RestDeliveryZone>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RestDeliveryZone::class.java), emptySet(), "deliveryZones")

    val refactorFuzzyHandlingAdapter: JsonAdapter<RefactorFuzzyHandling?> =
            moshi.adapter(RefactorFuzzyHandling::class.java, emptySet(), "fuzzyHandling")

    /**
     * Shared by shipping_date and original_rrp_date; the accepted date format depends on the Date
     * adapter registered with the Moshi instance.
     */
    val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "shippingDate")

    /**
     * Primitive int adapter with the NullToZeroInt qualifier, shared by the non-null cart_limit
     * and qff_points.
     */
    val intAlt0Adapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            setOf(NullToZeroInt()), "cartLimit")

    val restPromoDetailsAdapter: JsonAdapter<RestPromoDetails?> = moshi.adapter(
            RestPromoDetails::class.java, emptySet(), "promoDetails")

    val promoPillDataAdapter: JsonAdapter<PromoPillData?> = moshi.adapter(
            PromoPillData::class.java, emptySet(), "promoPillData")

    /**
     * Primitive double with no qualifier, used only for original_rrp. Unlike doubleAdapter it
     * resolves through whichever adapter the Moshi instance has for unqualified double.
     */
    val doubleZeroAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "originalRRP")

    val listOfRestFinanceOptionAdapter: JsonAdapter<List<RestFinanceOption>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RestFinanceOption::class.java),
            emptySet(), "financeOptions")

    val listOfRestBuyBoxProductAdapter: JsonAdapter<List<RestBuyBoxProduct>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RestBuyBoxProduct::class.java),
            emptySet(), "buyBoxProducts")

    /**
     * Boxed Boolean (javaObjectType), unlike nullableBooleanAdapter; used only for
     * k1_reward_eligible, which fromJson leaves nullable.
     */
    val nullableBooleanAdapterAlt: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "k1RewardEligible")

    /**
     * String adapter carrying the InTheBox qualifier, used only for in_box.
     */
    val stringAltAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(InTheBox()), "inTheBox")

    /**
     * Adapter for the "guarantee" object; its result is stored in the local k1GuaranteeAdapter and
     * passed as the k1Guarantee property.
     */
    val guaranteeAdapter: JsonAdapter<MelnolorGuarantee?> = moshi.adapter(MelnolorGuarantee::class.java,
        emptySet(),
        "k1Guarantee")


    override
    /**
     * Returns a fixed label naming the target type; it reads no state.
     */
    fun toString() = "GeneratedJsonAdapter(RefactorProduct)"

    override
    /**
     * Reads one JSON object into a RefactorProduct in a single pass. Each recognised key decodes
     * into a local and clears its mask bit, and unknown keys are skipped. After the closing brace,
     * the masks decide between the direct constructor and the reflective default-arguments one.
     * Keys may come in any order, and a repeated key overwrites the earlier value. The method
     * throws if the next token is not an object, and throws unexpectedNull when a non-null
     * property's delegate yields null.
     */
    fun fromJson(reader: JsonReader): RefactorProduct {
        // Locals hold decoded values until construction. Nullable ones start at null. Non-null
        // ones start at 0, 0.0 or false only so there is something to pass; when a key is absent,
        // the synthetic constructor replaces that placeholder with the property's declared
        // default.
        var averageRating: Float? = null
        var saveText: String? = null
        var id: Int? = null
        var categories: List<String>? = null
        var department: String? = null
        var customersPrice = 0.0
        var categoryUrl: String? = null
        var departmentUrl: String? = null
        var title: String? = null
        var brand: String? = null
        var brandUrl: String? = null
        var url: String? = null
        var image: String? = null
        var numRatings: Int? = null
        var sku: String? = null
        var wasPriceText: String? = null
        var wasPrice: Double? = null
        var savePrice: Double? = null
        var futurePrice: Double? = null
        var futureMemberPrice: Double? = null
        var futurePriceTimestamp: Long = 0
        var inStock = false
        var type: String? = null
        var fullImageUrl: String? = null
        var tileSize: String? = null
        var wasPriceDisplayType: String? = null
        var wasPriceTextAfter: String? = null
        var stockStatus: String? = null
        var fastDispatch = false
        var isMemberEligible = false
        var memberPrice: Double? = null
        var isPhysical = false
        var isMarketplace = false
        var isSponsored = false
        var breadcrumbs: List<RestBreadcrumb>? = null
        var slug: String? = null
        var subTitle: String? = null
        var productTnC: String? = null
        var customerRatings: RestCustomerRatings? = null
        var productDescription: String? = null
        var features: List<RefactorFeature>? = null
        var facetCollections: List<RefactorFacetCollection>? = null
        var media: List<RefactorProduct.ModalImageDetail>? = null
        var variants: List<RefactorVariant>? = null
        var deliveryZones: List<RestDeliveryZone>? = null
        var freeShipping = false
        var expressPostEligible = false
        var fuzzyHandling: RefactorFuzzyHandling? = null
        var handling: Int? = null
        var shippingDate: Date? = null
        var shippingDetails: String? = null
        var cartLimit = 0
        var discount = 0.0
        var fullPrice = 0.0
        var isOnSale = false
        var isLowStock = false
        var isLowestPrice = false
        var promoDetails: RestPromoDetails? = null
        var promoPillData: PromoPillData? = null
        var price = 0.0
        var priceType: String? = null
        var originalRRP = 0.0
        var originalRRPDate: Date? = null
        var isTaxExempt = false
        var yourPriceMin: Double? = null
        var saveUpTo: Double? = null
        var wasPriceCompliance: String? = null
        var supplierName: String? = null
        var supplierSlug: String? = null
        var isInternationalStock = false
        var qffPoints = 0
        var financeOptions: List<RestFinanceOption>? = null
        var variantType: String? = null
        var buyBoxProducts: List<RestBuyBoxProduct>? = null
        var sizeCharts: List<String>? = null
        var k1RewardEligible: Boolean? = null
        var k1RewardRate: Double? = null
        var inTheBox: String? = null
        var k1GuaranteeAdapter: MelnolorGuarantee? = null

        // Three 32-bit masks with one bit per recognised name, all starting with every bit set
        // (-1). A set bit tells the synthetic constructor to use the property's default. A cleared
        // bit means the key appeared, even with an explicit JSON null, so that null is passed
        // instead of the default. For an empty object {} all three stay -1, and every property
        // takes its default.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1

        // Consumes the opening brace; hasNext then reports whether another name remains before the
        // matching close.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its position, or -1
            // when it matches none.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName leaves the name unread, so skipName must consume it before
                    // skipValue discards the whole value, including any nested object or array.
                    // Unknown keys leave all masks untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    averageRating = floatAdapter.fromJson(reader)
                    // 1.inv() has every bit set except bit 0, so the AND clears only bit 0; each
                    // later branch clears bit n for position n in the same way.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    saveText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    categories = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    department = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // The elvis throw turns a null from the delegate into an exception naming
                    // customersPrice, the JSON name your_price and the reader's current path. The
                    // same pattern guards every non-null property below.
                    customersPrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customersPrice",
                            "your_price", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    categoryUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    departmentUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    brandUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    numRatings = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    wasPriceText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    wasPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    savePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    futurePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    futureMemberPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    // A null result aborts the parse here rather than leaving futurePriceTimestamp
                    // at its placeholder 0.
                    futurePriceTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("futurePriceTimestamp",
                            "future_price_date", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    inStock = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inStock",
                            "in_stock", reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    fullImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    tileSize = stringAdapter.fromJson(reader)
                    // From bit 24 upward the constant is written as a negative literal: -16777217
                    // equals (1 shl 24).inv(), since 16777216 is 2 to the 24th.
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    wasPriceDisplayType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    wasPriceTextAfter = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    stockStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    fastDispatch = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fastDispatch",
                            "fast_dispatch", reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    isMemberEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMelnolorFirstEligible",
                            "melnolor_club_eligible", reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    memberPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    isPhysical = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPhysical",
                            "is_physical", reader)
                    // Int.MAX_VALUE has every bit set except the sign bit, so this clears bit 31,
                    // the last bit of mask0; position 32 starts again at bit 0 of mask1.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    isMarketplace = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMarketplace",
                            "is_marketplace", reader)
                    // Positions 32 to 63 use mask1, with bit number = position - 32, so
                    // is_marketplace at 32 clears bit 0.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    // is_sponsored is read through nullableBooleanAdapter but fills a non-null
                    // Boolean, so a null result is rejected here rather than defaulted.
                    isSponsored = nullableBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSponsored",
                            "is_sponsored", reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    breadcrumbs = listOfRestBreadcrumbAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    // slug goes through the qualified slugAdapter, not stringAdapter.
                    slug = slugAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    productTnC = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    customerRatings = restCustomerRatingsAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    productDescription = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    features = listOfRefactorFeatureAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    facetCollections = listOfRefactorFacetCollectionAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    media = listOfModalImageDetailAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    variants = listOfRefactorVariantAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    deliveryZones = listOfRestDeliveryZoneAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    freeShipping = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeShipping",
                            "free_shipping", reader)
                    mask1 = mask1 and 8192.inv()
                }
                46 -> {
                    expressPostEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expressPostEligible",
                            "express_post_eligible", reader)
                    mask1 = mask1 and 16384.inv()
                }
                47 -> {
                    fuzzyHandling = refactorFuzzyHandlingAdapter.fromJson(reader)
                    // -32769 is (1 shl 15).inv(), which clears bit 15 of mask1 for position 47.
                    mask1 = mask1 and -32769
                }
                48 -> {
                    handling = intAdapter.fromJson(reader)
                    mask1 = mask1 and -65537
                }
                49 -> {
                    shippingDate = dateAdapter.fromJson(reader)
                    mask1 = mask1 and -131073
                }
                50 -> {
                    shippingDetails = stringAdapter.fromJson(reader)
                    mask1 = mask1 and -262145
                }
                51 -> {
                    cartLimit = intAlt0Adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartLimit",
                            "cart_limit", reader)
                    mask1 = mask1 and -524289
                }
                52 -> {
                    discount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discount",
                            "discount", reader)
                    mask1 = mask1 and -1048577
                }
                53 -> {
                    fullPrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fullPrice",
                            "full_price", reader)
                    mask1 = mask1 and 2097152.inv()
                }
                54 -> {
                    isOnSale = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOnSale",
                            "on_sale", reader)
                    mask1 = mask1 and 4194304.inv()
                }
                55 -> {
                    isLowStock = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLowStock",
                            "low_stock", reader)
                    mask1 = mask1 and 8388608.inv()
                }
                56 -> {
                    isLowestPrice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLowestPrice",
                            "is_lowest_price", reader)
                    mask1 = mask1 and -16777217
                }
                57 -> {
                    promoDetails = restPromoDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and -33554433
                }
                58 -> {
                    promoPillData = promoPillDataAdapter.fromJson(reader)
                    mask1 = mask1 and -67108865
                }
                59 -> {
                    price = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price",
                            "price", reader)
                    mask1 = mask1 and -134217729
                }
                60 -> {
                    priceType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and -268435457
                }
                61 -> {
                    originalRRP = doubleZeroAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalRRP",
                            "original_rrp", reader)
                    mask1 = mask1 and -536870913
                }
                62 -> {
                    originalRRPDate = dateAdapter.fromJson(reader)
                    mask1 = mask1 and -1073741825
                }
                63 -> {
                    isTaxExempt = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTaxExempt",
                            "tax_exempt", reader)
                    // Clears bit 31 of mask1 for position 63, the last position mask1 holds.
                    mask1 = mask1 and Int.MAX_VALUE
                }
                64 -> {
                    yourPriceMin = nullableDoubleAdapter.fromJson(reader)
                    // Positions 64 to 78 use bits 0 to 14 of mask2; bits 15 to 31 are never
                    // cleared and stay set.
                    mask2 = mask2 and 1.inv()
                }
                65 -> {
                    saveUpTo = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }
                66 -> {
                    wasPriceCompliance = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }
                67 -> {
                    supplierName = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }
                68 -> {
                    supplierSlug = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 16.inv()
                }
                69 -> {
                    isInternationalStock = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isInternationalStock",
                            "is_international_stock", reader)
                    mask2 = mask2 and 32.inv()
                }
                70 -> {
                    qffPoints = intAlt0Adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("qffPoints",
                            "qff_points", reader)
                    mask2 = mask2 and 64.inv()
                }
                71 -> {
                    financeOptions = listOfRestFinanceOptionAdapter.fromJson(reader)
                    mask2 = mask2 and 128.inv()
                }
                72 -> {
                    variantType = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 256.inv()
                }
                73 -> {
                    buyBoxProducts = listOfRestBuyBoxProductAdapter.fromJson(reader)
                    mask2 = mask2 and 512.inv()
                }
                74 -> {
                    sizeCharts = listOfStringAdapter.fromJson(reader)
                    mask2 = mask2 and 1024.inv()
                }
                75 -> {
                    // k1RewardEligible stays nullable, so no null check follows.
                    k1RewardEligible = nullableBooleanAdapterAlt.fromJson(reader)
                    mask2 = mask2 and 2048.inv()
                }
                76 -> {
                    k1RewardRate = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 4096.inv()
                }
                77 -> {
                    inTheBox = stringAltAdapter.fromJson(reader)
                    mask2 = mask2 and 8192.inv()
                }
                78 -> {
                    // Position 78 is the last option, so bit 14 is the highest bit mask2 can lose.
                    k1GuaranteeAdapter = guaranteeAdapter.fromJson(reader)
                    mask2 = mask2 and 16384.inv()
                }
            }
        }

        // Requires the reader to be at the end of the object, which the loop ensures. The check
        // that follows expects mask0 and mask1 to be 0 and mask2 to be -32768. With bits 0 to 14
        // cleared and bits 15 to 31 still set, mask2 is 0xFFFF8000, which is -32768 as an Int. If
        // only tile_size was missing, bit 24 of mask0 stays set, mask0 is 16777216, and the
        // reflective path runs. A sixteenth mask2 property would change the expected value to
        // -65536.
        reader.endObject()
        // Every field was present: call the full constructor directly.
        if (mask0 == 0
                && mask1 == 0
                && mask2 == -32768) {
            // Named arguments map locals to parameters whose names differ in several places, such
            // as image to imageUrl and sku to prodSku. This path uses no reflection and ignores
            // the cached constructor.
            return RefactorProduct(
                    averageRating = averageRating,
                    saveText = saveText,
                    id = id,
                    categories = categories,
                    department = department,
                    customersPrice = customersPrice,
                    categoryUrl = categoryUrl,
                    departmentUrl = departmentUrl,
                    title = title,
                    brand = brand,
                    brandUrl = brandUrl,
                    url = url,
                    imageUrl = image,
                    numRatings = numRatings,
                    prodSku = sku,
                    wasPriceText = wasPriceText,
                    wasPrice = wasPrice,
                    savePrice = savePrice,
                    futurePrice = futurePrice,
                    futureMelnolorFirstPrice = futureMemberPrice,
                    futurePriceTimestamp = futurePriceTimestamp,
                    inStock = inStock,
                    type = type,
                    fullImageUrl = fullImageUrl,
                    tileSize = tileSize,
                    wasPriceDisplayType = wasPriceDisplayType,
                    wasPriceTextAfter = wasPriceTextAfter,
                    stockStatus = stockStatus,
                    fastDispatch = fastDispatch,
                    isMelnolorFirstEligible = isMemberEligible,
                    melnolorFirstPrice = memberPrice,
                    isPhysical = isPhysical,
                    isMarketplace = isMarketplace,
                    isSponsored = isSponsored,
                    breadcrumbs = breadcrumbs,
                    slug = slug,
                    subTitle = subTitle,
                    productTnC = productTnC,
                    customerRatings = customerRatings,
                    productDescription = productDescription,
                    features = features,
                    facetCollections = facetCollections,
                    media = media,
                    variants = variants,
                    deliveryZones = deliveryZones,
                    freeShipping = freeShipping,
                    expressPostEligible = expressPostEligible,
                    fuzzyHandling = fuzzyHandling,
                    handling = handling,
                    shippingDate = shippingDate,
                    shippingDetails = shippingDetails,
                    cartLimit = cartLimit,
                    discount = discount,
                    fullPrice = fullPrice,
                    isOnSale = isOnSale,
                    isLowStock = isLowStock,
                    isLowestPrice = isLowestPrice,
                    promoDetails = promoDetails,
                    promoPillData = promoPillData,
                    price = price,
                    priceType = priceType,
                    originalRRP = originalRRP,
                    originalRRPDate = originalRRPDate,
                    isTaxExempt = isTaxExempt,
                    yourPriceMin = yourPriceMin,
                    saveUpTo = saveUpTo,
                    wasPriceCompliance = wasPriceCompliance,
                    supplierName = supplierName,
                    supplierSlug = supplierSlug,
                    isInternationalStock = isInternationalStock,
                    qffPoints = qffPoints,
                    financeOptions = financeOptions,
                    variantType = variantType,
                    buyBoxProducts = buyBoxProducts,
                    sizeCharts = sizeCharts,
                    k1RewardEligible = k1RewardEligible,
                    k1RewardRate = k1RewardRate,
                    inTheBox = inTheBox,
                    k1Guarantee = k1GuaranteeAdapter
            )


        }
        // Some fields were absent: use the synthetic default-arguments constructor with the masks.
        val localConstructor: Constructor<RefactorProduct> = this.constructor
                ?: RefactorProduct::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, List::class.java, String::class.java,
                Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
                String::class.java, String::class.java, String::class.java, RestCustomerRatings::class.java,
                String::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                RefactorFuzzyHandling::class.java, Int::class.javaObjectType, Date::class.java,
                String::class.java, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, RestPromoDetails::class.java, PromoPillData::class.java,
                Double::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType, Date::class.java,
                Boolean::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, List::class.java, String::class.java, List::class.java,
                List::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, MelnolorGuarantee::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER);
        // Caches the constructor for later parses; the lookup above runs only while the field is
        // still null. The types given to getDeclaredConstructor must follow the product's
        // parameter order. They must use primitive classes for non-null numbers and flags and
        // boxed classes for nullable ones, followed by three int masks and the marker class. Any
        // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        this.constructor = localConstructor;
        // Passes the arguments in declaration order, then the three masks, then null for the
        // DefaultConstructorMarker slot. Kotlin's synthetic constructor reads bit (i mod 32) of
        // mask (i div 32) for parameter i; where that bit is set, it discards the argument and
        // evaluates the default. Adding a property means updating options, a local, a when branch
        // with its bit, both constructor calls, the type list and toJson together. Exceptions
        // thrown inside the constructor reach the caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(averageRating, saveText, id, categories, department,
                customersPrice, categoryUrl, departmentUrl, title , brand, brandUrl, url, image, numRatings, sku,
                wasPriceText, wasPrice, savePrice, futurePrice, futureMemberPrice, futurePriceTimestamp,
                inStock, type, fullImageUrl, tileSize, wasPriceDisplayType, wasPriceTextAfter, stockStatus,
                fastDispatch, isMemberEligible, memberPrice, isPhysical, isMarketplace, isSponsored,
                breadcrumbs, slug, subTitle, productTnC, customerRatings, productDescription, features,
                facetCollections, media, variants, deliveryZones, freeShipping, expressPostEligible, fuzzyHandling,
                handling, shippingDate, shippingDetails, cartLimit, discount, fullPrice, isOnSale, isLowStock,
                isLowestPrice, promoDetails, promoPillData, price, priceType, originalRRP, originalRRPDate, isTaxExempt,
                yourPriceMin, saveUpTo, wasPriceCompliance, supplierName, supplierSlug, isInternationalStock, qffPoints,
                financeOptions, variantType, buyBoxProducts, sizeCharts, k1RewardEligible, k1RewardRate, inTheBox, k1GuaranteeAdapter,
                mask0, mask1, mask2, null)
    }

    override
    /**
     * Writes the product as one JSON object, emitting every property in options order under the
     * same JSON names fromJson reads and through the same delegates. A null value is rejected up
     * front; callers that need null support wrap the adapter with nullSafe(). Whether null
     * properties appear as JSON null or are left out depends on the writer's serializeNulls
     * setting.
     */
    fun toJson(writer: JsonWriter, value: RefactorProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by one value write before the next name, so every name
        // below is paired with one delegate call.
        writer.beginObject()
        writer.name("average_rating")
        floatAdapter.toJson(writer, value.averageRating)
        writer.name("saving_text")
        stringAdapter.toJson(writer, value.saveText)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value.categories)
        writer.name("department")
        stringAdapter.toJson(writer, value.department)
        writer.name("your_price")
        doubleAdapter.toJson(writer, value.customersPrice)
        writer.name("category_url")
        stringAdapter.toJson(writer, value.categoryUrl)
        writer.name("department_url")
        stringAdapter.toJson(writer, value.departmentUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("brand_url")
        stringAdapter.toJson(writer, value.brandUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        // Reads imageUrl and writes it under "image", the key fromJson stores in the local image.
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("num_ratings")
        intAdapter.toJson(writer, value.numRatings)
        writer.name("sku")
        stringAdapter.toJson(writer, value.prodSku)
        writer.name("was_price_text")
        stringAdapter.toJson(writer, value.wasPriceText)
        writer.name("was_price")
        nullableDoubleAdapter.toJson(writer, value.wasPrice)
        writer.name("saving")
        nullableDoubleAdapter.toJson(writer, value.savePrice)
        writer.name("future_price")
        nullableDoubleAdapter.toJson(writer, value.futurePrice)
        writer.name("future_melnolor_first_price")
        nullableDoubleAdapter.toJson(writer, value.futureMelnolorFirstPrice)
        writer.name("future_price_date")
        // futurePriceTimestamp goes back out through the same NullToZeroLong-qualified adapter
        // that reads future_price_date.
        longAdapter.toJson(writer, value.futurePriceTimestamp)
        writer.name("in_stock")
        booleanAdapter.toJson(writer, value.inStock)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("full_image")
        stringAdapter.toJson(writer, value.fullImageUrl)
        writer.name("tile_size")
        stringAdapter.toJson(writer, value.tileSize)
        writer.name("was_price_display_type")
        stringAdapter.toJson(writer, value.wasPriceDisplayType)
        writer.name("was_price_text_after")
        stringAdapter.toJson(writer, value.wasPriceTextAfter)
        writer.name("stock")
        stringAdapter.toJson(writer, value.stockStatus)
        writer.name("fast_dispatch")
        booleanAdapter.toJson(writer, value.fastDispatch)
        writer.name("melnolor_club_eligible")
        booleanAdapter.toJson(writer, value.isMelnolorFirstEligible)
        writer.name("melnolor_first_price")
        nullableDoubleAdapter.toJson(writer, value.melnolorFirstPrice)
        writer.name("is_physical")
        booleanAdapter.toJson(writer, value.isPhysical)
        writer.name("is_marketplace")
        booleanAdapter.toJson(writer, value.isMarketplace)
        writer.name("is_sponsored")
        // isSponsored is written through nullableBooleanAdapter, the adapter fromJson reads
        // is_sponsored with.
        nullableBooleanAdapter.toJson(writer, value.isSponsored)
        writer.name("breadcrumbs")
        listOfRestBreadcrumbAdapter.toJson(writer, value.breadcrumbs)
        writer.name("slug")
        slugAdapter.toJson(writer, value.slug)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("product_tnc")
        stringAdapter.toJson(writer, value.productTnC)
        writer.name("customer_ratings")
        restCustomerRatingsAdapter.toJson(writer, value.customerRatings)
        writer.name("description")
        stringAdapter.toJson(writer, value.productDescription)
        writer.name("features")
        listOfRefactorFeatureAdapter.toJson(writer, value.features)
        writer.name("facets")
        // facetCollections is written through the ProductFacets-qualified list adapter under
        // "facets", so its JSON form is whatever that adapter produces.
        listOfRefactorFacetCollectionAdapter.toJson(writer, value.facetCollections)
        writer.name("modal_images")
        listOfModalImageDetailAdapter.toJson(writer, value.media)
        writer.name("variants")
        listOfRefactorVariantAdapter.toJson(writer, value.variants)
        writer.name("delivery_zone_availability")
        listOfRestDeliveryZoneAdapter.toJson(writer, value.deliveryZones)
        writer.name("free_shipping")
        booleanAdapter.toJson(writer, value.freeShipping)
        writer.name("express_post_eligible")
        booleanAdapter.toJson(writer, value.expressPostEligible)
        writer.name("fuzzy_handling")
        refactorFuzzyHandlingAdapter.toJson(writer, value.fuzzyHandling)
        writer.name("handling")
        intAdapter.toJson(writer, value.handling)
        writer.name("shipping_date")
        dateAdapter.toJson(writer, value.shippingDate)
        writer.name("shipping_details")
        stringAdapter.toJson(writer, value.shippingDetails)
        writer.name("cart_limit")
        // cartLimit, and later qffPoints, share intAlt0Adapter, matching how fromJson reads
        // cart_limit and qff_points.
        intAlt0Adapter.toJson(writer, value.cartLimit)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.name("full_price")
        doubleAdapter.toJson(writer, value.fullPrice)
        writer.name("on_sale")
        booleanAdapter.toJson(writer, value.isOnSale)
        writer.name("low_stock")
        booleanAdapter.toJson(writer, value.isLowStock)
        writer.name("is_lowest_price")
        booleanAdapter.toJson(writer, value.isLowestPrice)
        writer.name("promo_details")
        restPromoDetailsAdapter.toJson(writer, value.promoDetails)
        writer.name("promo_pill_data")
        promoPillDataAdapter.toJson(writer, value.promoPillData)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("price_type")
        stringAdapter.toJson(writer, value.priceType)
        writer.name("original_rrp")
        // originalRRP is written with doubleZeroAdapter rather than doubleAdapter, matching the
        // read side.
        doubleZeroAdapter.toJson(writer, value.originalRRP)
        writer.name("original_rrp_date")
        dateAdapter.toJson(writer, value.originalRRPDate)
        writer.name("tax_exempt")
        booleanAdapter.toJson(writer, value.isTaxExempt)
        writer.name("your_price_min")
        nullableDoubleAdapter.toJson(writer, value.yourPriceMin)
        writer.name("save_up_to")
        nullableDoubleAdapter.toJson(writer, value.saveUpTo)
        writer.name("modal_text")
        // wasPriceCompliance is written under "modal_text", the key fromJson reads it from.
        stringAdapter.toJson(writer, value.wasPriceCompliance)
        writer.name("supplier_name")
        stringAdapter.toJson(writer, value.supplierName)
        writer.name("supplier_slug")
        stringAdapter.toJson(writer, value.supplierSlug)
        writer.name("is_international_stock")
        booleanAdapter.toJson(writer, value.isInternationalStock)
        writer.name("qff_points")
        intAlt0Adapter.toJson(writer, value.qffPoints)
        writer.name("finance_options")
        listOfRestFinanceOptionAdapter.toJson(writer, value.financeOptions)
        writer.name("variant_type")
        stringAdapter.toJson(writer, value.variantType)
        writer.name("buybox_products")
        listOfRestBuyBoxProductAdapter.toJson(writer, value.buyBoxProducts)
        writer.name("size_charts")
        listOfStringAdapter.toJson(writer, value.sizeCharts)
        writer.name("k1_reward_eligible")
        nullableBooleanAdapterAlt.toJson(writer, value.k1RewardEligible)
        writer.name("k1_reward_rate")
        nullableDoubleAdapter.toJson(writer, value.k1RewardRate)
        writer.name("in_box")
        stringAltAdapter.toJson(writer, value.inTheBox)
        writer.name("guarantee")
        // The product's k1Guarantee property goes out under "guarantee", the last entry of
        // options.
        guaranteeAdapter.toJson(writer, value.k1Guarantee)
        // Closes the object. Keys always come out in options order, whatever order they were read
        // in.
        writer.endObject()
    }
}
