/*
 * Converts between a JSON cart object and RestCart with Moshi, using one child adapter per value
 * type and reusing several of them across many keys. fromJson matches each key against options by
 * index, keeps the decoded value in a local and clears that index's bit in mask0; unlisted keys
 * are skipped. When all thirty keys were seen it calls the primary constructor directly; otherwise
 * it passes the mask to Kotlin's default-argument constructor, which is found by reflection once
 * and cached in cachedConstructor. toJson writes all thirty keys back in the same order and under
 * the same names that fromJson reads.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactorresponse.MelnolorFirstOrderOffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/**
 * Child adapters are resolved from the given Moshi once, when this adapter is built, and then
 * reused for every read and write.
 */
public class RestCartJsonAdapter(moshi: Moshi) : JsonAdapter<RestCart>() {
    /**
     * A key's index here is both its branch number in fromJson and the bit it clears in mask0:
     * index 0 ("total") clears bit 0, and index 29 ("order_offers") clears bit 29. Reordering or
     * inserting a key shifts every later branch and bit, so the when branches, the -1073741824
     * check and the reflective argument order would all have to change with it. Two JSON names
     * differ from their properties: "objects" fills items, and "display_imported_goods_warning"
     * fills showGstWarning.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "postcode", "shipping",
        "grand_total", "insurance", "insurance_amount", "premium_shipping",
        "premium_shipping_amount", "cant_ship_to_postcode", "has_physical_items",
        "display_extended_warranties", "extended_warranties",
        "extended_warranties_value", "discount_code", "discount_code_applicable",
        "can_undo", "objects", "discounts", "total_saving", "total_cart_saving",
        "total_product_saving", "selected_shipping_option", "shipping_options",
        "melnolor_first", "show_qff", "qff_promo_points", "display_imported_goods_warning",
        "k1_reward_rate", "k1_reward_credit_value", "order_offers")

    /**
     * Non-null Double adapter carrying the NullToZeroDouble qualifier. It is shared by total,
     * grand_total and k1_reward_rate, so a change here affects all three keys on both read and
     * write.
     */
    private val totalAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            setOf(NullToZeroDouble()),
            "total"
        )

    /**
     * Nullable String adapter reused for both postcode and discount_code.
     */
    private val postcodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "postcode")

    /**
     * Nullable boxed-Double adapter shared by every optional amount: shipping, insurance_amount,
     * premium_shipping_amount, the three saving keys and k1_reward_credit_value.
     */
    private val shippingAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "shipping")

    /**
     * One Boolean adapter with the NullToFalseBoolean qualifier serves all nine flag keys in both
     * directions, not only insurance.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        setOf(NullToFalseBoolean()), "hasInsurance")

    /**
     * Built from a parameterized List<RestCartWarranty> type because a plain class literal cannot
     * carry the element type; the other list adapters below follow the same pattern.
     */
    private val extendedWarrantiesAdapter: JsonAdapter<List<RestCartWarranty>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RestCartWarranty::class.java), emptySet(), "extendedWarranties")

    /**
     * Nullable Int, so extended_warranties_value can be absent or null without an error.
     */
    private val extendedWarrantyValueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "extendedWarrantyValue")

    /**
     * Reads and writes the "objects" key into items.
     */
    private val itemsAdapter: JsonAdapter<List<RefactorCartItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RefactorCartItem::class.java), emptySet(), "items")

    private val discountsAdapter: JsonAdapter<List<RestDiscount>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RestDiscount::class.java), emptySet(), "discounts")

    private val selectedShippingOptionAdapter: JsonAdapter<RefactorSelectedShippingOption?> =
        moshi.adapter(RefactorSelectedShippingOption::class.java, emptySet(),
            "selectedShippingOption")

    private val shippingOptionsAdapter: JsonAdapter<List<RestShippingOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RestShippingOption::class.java), emptySet(), "shippingOptions")

    private val kognanFirstAdapter: JsonAdapter<RestCartMelnolorFirst?> =
        moshi.adapter(RestCartMelnolorFirst::class.java, emptySet(), "melnolorFirst")

    /**
     * Primitive double adapter used only for qff_promo_points; unlike totalAdapter it carries no
     * NullToZeroDouble qualifier.
     */
    private val qffPointsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "qffPoints")

    private val orderOffersAdapter: JsonAdapter<List<MelnolorFirstOrderOffer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MelnolorFirstOrderOffer::class.java), emptySet(), "orderOffers")

    @Volatile
    private var cachedConstructor: Constructor<RestCart>? = null

    /**
     * Fixed label for logs and debugging; 30 is only the StringBuilder's starting capacity.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RestCart").append(')') }

    override fun fromJson(reader: JsonReader): RestCart {
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Non-null properties start at 0.0 or false rather than null because, on the reflective
        // path, they are unboxed into primitive parameters even when their bit is still set and
        // Kotlin then discards them for the default.
        var total: Double? = 0.0
        // Nullable properties start at null; an absent key and an explicit JSON null both leave
        // null here, but only an absent key keeps the bit set so that the constructor default
        // applies.
        var postcode: String? = null
        var shipping: Double? = null
        var grandTotal: Double? = 0.0
        var hasInsurance: Boolean? = false
        var insuranceAmount: Double? = null
        var hasPremiumShipping: Boolean? = false
        var premiumShippingAmount: Double? = null
        var cantShipToPostcode: Boolean? = false
        var hasPhysicalItems: Boolean? = false
        var displayExtendedWarranties: Boolean? = false
        var extendedWarranties: List<RestCartWarranty>? = null
        var extendedWarrantyValue: Int? = null
        var discountCode: String? = null
        var discountCodeApplicable: Boolean? = false
        var canUndo: Boolean? = false
        var items: List<RefactorCartItem>? = null
        var discounts: List<RestDiscount>? = null
        var totalSaving: Double? = null
        var totalCartSaving: Double? = null
        var totalProductSaving: Double? = null
        var selectedShippingOption: RefactorSelectedShippingOption? = null
        var shippingOptions: List<RestShippingOption>? = null
        var melnolorFirst: RestCartMelnolorFirst? = null
        var showQFF: Boolean? = false
        var qffPoints: Double? = 0.0
        var showGstWarning: Boolean? = false
        var k1RewardRate: Double? = 0.0
        var k1RewardCreditValue: Double? = null
        var orderOffers: List<MelnolorFirstOrderOffer>? = null
        // Expects a JSON object at the reader's position; any other token makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key. A key that
            // appears twice is decoded twice and the later value wins, and its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays, so extra fields in the body do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Example: {"total": 12.5} stores 12.5 and turns mask0 from -1 (0xFFFFFFFF)
                    // into -2 (0xFFFFFFFE).
                    total = totalAdapter.fromJson(reader)
                    // A null result is rejected because total is non-null in RestCart; the error
                    // names both the Kotlin property and the JSON key.
                    if (total == null) {
                        throw JsonFailures.unexpectedNull("total", "total", reader)
                    }
                    // Each constant is the inverse of 1 shl index, so exactly one bit is cleared
                    // per key.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    postcode = postcodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    shipping = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // grand_total reuses totalAdapter and the same null rejection as total.
                    grandTotal = totalAdapter.fromJson(reader)
                    if (grandTotal == null) {
                        throw JsonFailures.unexpectedNull("grandTotal",
                            "grand_total", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    hasInsurance = booleanAdapter.fromJson(reader)
                    if (hasInsurance == null) {
                        throw JsonFailures.unexpectedNull("hasInsurance", "insurance", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // insurance_amount reuses the nullable shippingAdapter; a JSON null is kept as
                    // null and still counts as read.
                    insuranceAmount = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hasPremiumShipping = booleanAdapter.fromJson(reader)
                    if (hasPremiumShipping == null) {
                        throw JsonFailures.unexpectedNull("hasPremiumShipping",
                            "premium_shipping", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    premiumShippingAmount = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cantShipToPostcode = booleanAdapter.fromJson(reader)
                    if (cantShipToPostcode == null) {
                        throw JsonFailures.unexpectedNull("cantShipToPostcode",
                            "cant_ship_to_postcode", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    hasPhysicalItems = booleanAdapter.fromJson(reader)
                    if (hasPhysicalItems == null) {
                        throw JsonFailures.unexpectedNull("has_physical_items",
                            "has_physical_items", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    displayExtendedWarranties = booleanAdapter.fromJson(reader)
                    if (displayExtendedWarranties == null) {
                        throw JsonFailures.unexpectedNull("displayExtendedWarranties", "display_extended_warranties", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    extendedWarranties = extendedWarrantiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    extendedWarrantyValue = extendedWarrantyValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    // discount_code shares the nullable String adapter with postcode.
                    discountCode = postcodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    discountCodeApplicable = booleanAdapter.fromJson(reader)
                    if (discountCodeApplicable == null) {
                        throw JsonFailures.unexpectedNull("discountCodeApplicable", "discount_code_applicable", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    canUndo = booleanAdapter.fromJson(reader)
                    if (canUndo == null) {
                        throw JsonFailures.unexpectedNull("canUndo", "can_undo", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    // The JSON key "objects" fills the items property.
                    items = itemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    discounts = discountsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    totalSaving = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    totalCartSaving = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    totalProductSaving = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    selectedShippingOption = selectedShippingOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    shippingOptions = shippingOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    // A JSON null here leaves melnolorFirst null, and bit 23 is still cleared, so
                    // no default is applied.
                    melnolorFirst = kognanFirstAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    showQFF = booleanAdapter.fromJson(reader)
                    if (showQFF == null) {
                        throw JsonFailures.unexpectedNull("showQFF", "show_qff", reader)
                    }
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    // qff_promo_points has no null-to-zero qualifier, so a JSON null here ends in
                    // an error rather than becoming 0.0.
                    qffPoints = qffPointsAdapter.fromJson(reader)
                    if (qffPoints == null) {
                        throw JsonFailures.unexpectedNull("qffPoints", "qff_promo_points", reader)
                    }
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    showGstWarning = booleanAdapter.fromJson(reader)
                    if (showGstWarning == null) {
                        throw JsonFailures.unexpectedNull("showGstWarning", "display_imported_goods_warning", reader)
                    }
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    // k1_reward_rate is read with totalAdapter, the same qualified adapter as
                    // total.
                    k1RewardRate = totalAdapter.fromJson(reader)
                    if (k1RewardRate == null) {
                        throw JsonFailures.unexpectedNull("k1RewardRate", "k1_reward_rate", reader)
                    }
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    k1RewardCreditValue = shippingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    // Bit 29 is the highest one used; with thirty keys, bits 30 and 31 stay set,
                    // which is why a complete read leaves mask0 at 0xC0000000.
                    orderOffers = orderOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject()
        // All 30 properties were read: use the primary constructor, otherwise the default-argument one.
        return if (mask0 == -1073741824) {
            // Every key was present, so no defaults are needed. The !! operators unwrap locals
            // that started non-null and were only ever assigned after passing a null check.
            RestCart(total = total!!, postcode = postcode, shipping = shipping, grandTotal = grandTotal!!,
                hasInsurance = hasInsurance!!, insuranceAmount = insuranceAmount,
                hasPremiumShipping = hasPremiumShipping!!, premiumShippingAmount = premiumShippingAmount,
                cantShipToPostcode = cantShipToPostcode!!, has_physical_items = hasPhysicalItems!!,
                displayExtendedWarranties = displayExtendedWarranties!!, extendedWarranties =
                    extendedWarranties, extendedWarrantyValue = extendedWarrantyValue,
                discountCode = discountCode, discountCodeApplicable = discountCodeApplicable!!,
                canUndo = canUndo!!, items = items, discounts = discounts,
                totalSaving = totalSaving, totalCartSaving = totalCartSaving,
                totalProductSaving = totalProductSaving, selectedShippingOption =
                selectedShippingOption, shippingOptions = shippingOptions,
                melnolorFirst = melnolorFirst, showQFF = showQFF!!, qffPoints = qffPoints!!,
                showGstWarning = showGstWarning!!, k1RewardRate = k1RewardRate!!,
                k1RewardCreditValue = k1RewardCreditValue, orderOffers = orderOffers)
        } else {
            // Example: a body with only total and postcode leaves mask0 at -4 (0xFFFFFFFC), so
            // this branch runs and every other parameter takes its Kotlin default.
            val localConstructor = this.cachedConstructor
            val constructor: Constructor<RestCart> = if (localConstructor != null) {
                localConstructor
            } else {
                // Kotlin's synthetic default-argument constructor: the thirty property types in
                // declaration order, then one Int mask (enough for up to 32 parameters) and a
                // DefaultConstructorMarker. The type list must match RestCart's parameters
                // exactly, or getDeclaredConstructor throws NoSuchMethodException.
                RestCart::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                    String::class.java, Double::class.javaObjectType,
                    Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaObjectType, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, List::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    RefactorSelectedShippingOption::class.java, List::class.java,
                    RestCartMelnolorFirst::class.java, Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching means the reflective lookup normally runs once per adapter instance.
                    cachedConstructor = it
                }
            }
            // Arguments follow the same order as the lookup. For each bit still set in mask0,
            // Kotlin ignores the passed value and uses the default, and the trailing null fills
            // the marker slot.
            constructor.newInstance(total, postcode, shipping, grandTotal, hasInsurance,
                insuranceAmount, hasPremiumShipping, premiumShippingAmount, cantShipToPostcode,
                hasPhysicalItems, displayExtendedWarranties, extendedWarranties,
                extendedWarrantyValue, discountCode, discountCodeApplicable, canUndo, items,
                discounts, totalSaving, totalCartSaving, totalProductSaving,
                selectedShippingOption, shippingOptions, melnolorFirst, showQFF, qffPoints,
                showGstWarning, k1RewardRate, k1RewardCreditValue, orderOffers, mask0, null)
        }
    }

    /**
     * Each property goes out through the same adapter used to read it, so the qualifiers apply in
     * both directions.
     */
    override fun toJson(writer: JsonWriter, value: RestCart?) {
        // A null cart is rejected here; callers that need JSON null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties go through nullable adapters, so whether their keys appear with a
        // null value depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("total")
        this.totalAdapter.toJson(writer, value.total)

        writer.name("postcode")
        this.postcodeAdapter.toJson(writer, value.postcode)

        writer.name("shipping")
        this.shippingAdapter.toJson(writer, value.shipping)

        writer.name("grand_total")
        this.totalAdapter.toJson(writer, value.grandTotal)

        writer.name("insurance")
        this.booleanAdapter.toJson(writer, value.hasInsurance)

        writer.name("insurance_amount")
        this.shippingAdapter.toJson(writer, value.insuranceAmount)

        writer.name("premium_shipping")
        this.booleanAdapter.toJson(writer, value.hasPremiumShipping)

        writer.name("premium_shipping_amount")
        this.shippingAdapter.toJson(writer, value.premiumShippingAmount)

        writer.name("cant_ship_to_postcode")
        this.booleanAdapter.toJson(writer, value.cantShipToPostcode)

        writer.name("has_physical_items")
        this.booleanAdapter.toJson(writer, value.has_physical_items)

        writer.name("display_extended_warranties")
        this.booleanAdapter.toJson(writer, value.displayExtendedWarranties)

        writer.name("extended_warranties")
        this.extendedWarrantiesAdapter.toJson(writer, value.extendedWarranties)

        writer.name("extended_warranties_value")
        this.extendedWarrantyValueAdapter.toJson(writer, value.extendedWarrantyValue)

        writer.name("discount_code")
        this.postcodeAdapter.toJson(writer, value.discountCode)

        writer.name("discount_code_applicable")
        this.booleanAdapter.toJson(writer, value.discountCodeApplicable)

        writer.name("can_undo")
        this.booleanAdapter.toJson(writer, value.canUndo)

        // items goes back out under "objects", the same key that fromJson reads it from.
        writer.name("objects")
        this.itemsAdapter.toJson(writer, value.items)

        writer.name("discounts")
        this.discountsAdapter.toJson(writer, value.discounts)

        writer.name("total_saving")
        this.shippingAdapter.toJson(writer, value.totalSaving)

        writer.name("total_cart_saving")
        this.shippingAdapter.toJson(writer, value.totalCartSaving)

        writer.name("total_product_saving")
        this.shippingAdapter.toJson(writer, value.totalProductSaving)

        writer.name("selected_shipping_option")
        this.selectedShippingOptionAdapter.toJson(writer, value.selectedShippingOption)

        writer.name("shipping_options")
        this.shippingOptionsAdapter.toJson(writer, value.shippingOptions)

        writer.name("melnolor_first")
        this.kognanFirstAdapter.toJson(writer, value.melnolorFirst)

        writer.name("show_qff")
        this.booleanAdapter.toJson(writer, value.showQFF)

        writer.name("qff_promo_points")
        this.qffPointsAdapter.toJson(writer, value.qffPoints)

        // showGstWarning is written under display_imported_goods_warning to match the key that is
        // read.
        writer.name("display_imported_goods_warning")
        this.booleanAdapter.toJson(writer, value.showGstWarning)

        writer.name("k1_reward_rate")
        this.totalAdapter.toJson(writer, value.k1RewardRate)

        writer.name("k1_reward_credit_value")
        this.shippingAdapter.toJson(writer, value.k1RewardCreditValue)

        writer.name("order_offers")
        this.orderOffersAdapter.toJson(writer, value.orderOffers)
        writer.endObject()
    }
}
