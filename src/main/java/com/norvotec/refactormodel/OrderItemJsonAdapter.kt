/*
 * Converts between JSON objects and OrderItem values through Moshi. fromJson reads each recognised
 * key into a local and clears one bit of a mask per key seen. When all nineteen keys were present
 * it calls the constructor directly; otherwise it passes the mask to the Kotlin default-arguments
 * constructor, found by reflection and cached. toJson writes every property under the same keys
 * that fromJson reads. Delegate adapters are resolved once from the Moshi instance handed to the
 * constructor and shared by properties of the same type.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonReader.Options as JsonNameOptions
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.norvotec.api.adapter.NullToZeroDouble

/**
 * Besides the cached constructor it keeps no per-call state, so one instance can serve repeated
 * reads and writes.
 */
class OrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItem>() {

    /**
     * selectName returns key i of this list as index i, and that key owns bit 1 shl i of the mask
     * in fromJson. Inserting, removing or reordering a key means renumbering the when branches,
     * the bit values and the final mask constant together.
     */
    private val options: JsonNameOptions =
        JsonNameOptions.of(
            "sku", "in_stock_date",
            "product", "handling", "group", "description", "quantity", "additional_carton_rate",
            "tax", "shipping_mode", "price", "tax_rate", "mode", "category", "is_upsell", "brand",
            "supplierName", "image", "price_discount"
        )

    /**
     * Each delegate is looked up once and reused by every property of its type; the trailing name
     * only labels the lookup, so stringAdapter also reads description, mode, brand, image and the
     * other string keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "inStockDate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productId")

    /**
     * The NullToZeroInt qualifier makes Moshi resolve the adapter registered for that annotation
     * rather than the plain Int one; quantity and additional_carton_rate share it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(NullToZeroInt()), "quantity")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, setOf(NullToZeroDouble()), "tax")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "isUpsell")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "priceDiscount")

    @Volatile
    private var constructor: Constructor<OrderItem>? = null

    /**
     * Expects the reader to be at the start of an object and leaves it past the closing brace.
     * Non-null typed locals start at 0, 0.0 or false as placeholders, which the reflective
     * constructor ignores while their mask bit stays set.
     */
    override fun fromJson(reader: JsonReader): OrderItem {
        var sku: String? = null
        var inStockDate: Date? = null
        var productId: Int? = null
        var handling: Int? = null
        var group: Int? = null
        var description: String? = null
        var quantity: Int? = 0
        var additionalCartonRate: Int? = 0
        var tax: Double? = 0.0
        var shippingMode: String? = null
        var price: Double? = 0.0
        var taxRate: Int? = null
        var mode: String? = null
        var category: String? = null
        var isUpsell: Boolean? = false
        var brand: String? = null
        var supplierName: String? = null
        var image: String? = null
        var priceDiscount: Double? = null
        // All bits start set, meaning "use the default", and reading key i clears bit i. Example:
        // a body with only sku and price clears bits 0 and 10, which is not 0xFFF80000, so the
        // reflective path is taken.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value alike, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that appears twice overwrites the earlier value. An explicit JSON null
                    // still clears the bit, so the property becomes null instead of taking its
                    // default.
                    sku = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    inStockDate = dateAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    handling = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    group = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        // Reached only if the qualified adapter still yields null; the error names
                        // both the Kotlin property and the JSON key, and the same check guards
                        // additional_carton_rate, tax, price and is_upsell.
                        throw JsonFailures.unexpectedNull("quantity", "quantity", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    additionalCartonRate = intAdapter.fromJson(reader)
                    if (additionalCartonRate == null) {
                        throw JsonFailures.unexpectedNull("additionalCartonRate", "additional_carton_rate", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    tax = doubleAdapter.fromJson(reader)
                    if (tax == null) {
                        throw JsonFailures.unexpectedNull("tax", "tax", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    shippingMode = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonFailures.unexpectedNull("price", "price", reader)
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    taxRate = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    mode = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    category = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    isUpsell = booleanAdapter.fromJson(reader)
                    if (isUpsell == null) {
                        throw JsonFailures.unexpectedNull("isUpsell", "is_upsell", reader)
                    }
                    mask = mask and 16384.inv()
                }
                15 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    supplierName = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    priceDiscount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFF80000 has exactly the low 19 bits clear, one per key, so equality means every key
        // was present and no default is needed. The !! casts hold because each required branch
        // already rejected null.
        if (mask == 0xFFF80000.toInt()) {
            return OrderItem(
                sku = sku,
                inStockDate = inStockDate,
                productId = productId,
                handling = handling,
                group = group,
                description = description,
                quantity = quantity!!,
                additionalCartonRate = additionalCartonRate!!,
                tax = tax!!.toDouble(),
                shippingMode = shippingMode,
                price = price!!.toDouble(),
                taxRate = taxRate,
                mode = mode,
                category = category,
                isUpsell = isUpsell!!,
                brand = brand,
                supplierName = supplierName,
                image = image,
                priceDiscount = priceDiscount
            )
        }
        // Copied into a local so the volatile field is read only once per call.
        var localConstructor: Constructor<OrderItem>? = this.constructor
        if (localConstructor == null) {
            // The parameter list must match OrderItem's primary constructor in order and type,
            // followed by one Int mask and the marker type. Any change to that constructor makes
            // this lookup throw NoSuchMethodException.
            localConstructor =
                OrderItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Date::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructor = localConstructor
        }
        // The mask tells the constructor which of the nineteen arguments to replace with their
        // declared defaults, so the placeholders held for absent keys are discarded. The final
        // null fills the marker parameter.
        return localConstructor!!.newInstance(
            sku,
            inStockDate,
            productId,
            handling,
            group,
            description,
            quantity,
            additionalCartonRate,
            tax,
            shippingMode,
            price,
            taxRate,
            mode,
            category,
            isUpsell,
            brand,
            supplierName,
            image,
            priceDiscount,
            mask,
            null
        )
    }

    /**
     * Writes all nineteen properties in a fixed order under the same keys fromJson accepts, so
     * this adapter can read its own output back.
     */
    override fun toJson(writer: JsonWriter, value: OrderItem?) {
        // A null OrderItem is refused here; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("in_stock_date")
        dateAdapter.toJson(writer, value.inStockDate)
        writer.name("product")
        nullableIntAdapter.toJson(writer, value.productId)
        writer.name("handling")
        nullableIntAdapter.toJson(writer, value.handling)
        writer.name("group")
        nullableIntAdapter.toJson(writer, value.group)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("additional_carton_rate")
        intAdapter.toJson(writer, value.additionalCartonRate)
        writer.name("tax")
        doubleAdapter.toJson(writer, value.tax)
        writer.name("shipping_mode")
        stringAdapter.toJson(writer, value.shippingMode)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("tax_rate")
        nullableIntAdapter.toJson(writer, value.taxRate)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("is_upsell")
        booleanAdapter.toJson(writer, value.isUpsell)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("supplierName")
        stringAdapter.toJson(writer, value.supplierName)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("price_discount")
        nullableDoubleAdapter.toJson(writer, value.priceDiscount)
        writer.endObject()
    }

    /**
     * This label is what the adapter shows when printed, for example in logs or error messages.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(OrderItem)"
}
