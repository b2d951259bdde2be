/*
 * Converts between JSON objects and OrderLineItemWithBundle values using the same mask scheme as
 * OrderItemJsonAdapter. fromJson clears bit i when it reads the key at options index i and builds
 * the data class directly when all twelve keys arrived. Otherwise it passes the mask to the
 * reflective default-arguments constructor cached in a volatile field. toJson writes the twelve
 * properties under the keys fromJson reads, and delegate adapters come from the given Moshi
 * instance, shared across properties of the same type.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonReader.Options as JsonNameOptions
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.norvotec.api.adapter.NullToZeroDouble

class OrderLineItemWithBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderLineItemWithBundle>() {

    /**
     * Index i here is branch i of the when and bit 1 shl i of the mask; the constant 0xFFFFF000
     * assumes exactly twelve keys.
     */
    private val options: JsonNameOptions =
        JsonNameOptions.of(
            "id", "sku", "quantity", "description", "price", "discount",
            "discount_description", "warranty", "brand", "category", "supplier_name",
            "supplier_slug"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Used for quantity only; the NullToZeroInt qualifier selects the adapter registered for that
     * annotation.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(NullToZeroInt()), "quantity")

    /**
     * Shared by price and discount under the NullToZeroDouble qualifier.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, setOf(NullToZeroDouble()), "price")

    /**
     * Nested warranty objects are handled by whatever adapter Moshi resolves for
     * RefactorOrderWarranty.
     */
    private val warrantyAdapter: JsonAdapter<RefactorOrderWarranty?> =
        moshi.adapter(RefactorOrderWarranty::class.java, emptySet(), "warranty")

    @Volatile
    private var constructor: Constructor<OrderLineItemWithBundle>? = null

    /**
     * Locals for non-null properties start at zero as placeholders; discount starts from price,
     * which is 0.0 at that point.
     */
    override fun fromJson(reader: JsonReader): OrderLineItemWithBundle {
        var id: Int? = null
        var sku: String? = null
        var quantity: Int? = 0
        var description: String? = null
        var price: Double? = 0.0
        var discount: Double? = price
        var discountDescription: String? = null
        var warranty: RefactorOrderWarranty? = null
        var brand: String? = null
        var category: String? = null
        var supplierName: String? = null
        var supplierSlug: String? = null
        // All bits set means every property takes its default. For example, a body with id, sku
        // and quantity clears bits 0 to 2, leaving -8, which is not 0xFFFFF000, so the reflective
        // path runs.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped whole, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears bit 0, so id becomes null rather than its
                    // default; a repeated key overwrites the earlier value.
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    quantity = intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw JsonFailures.unexpectedNull("quantity", "quantity", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonFailures.unexpectedNull("price", "price", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    discount = doubleAdapter.fromJson(reader)
                    // Only reached if the qualified adapter returns null; the error reports the
                    // property and the JSON key.
                    if (discount == null) {
                        throw JsonFailures.unexpectedNull("discount", "discount", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    discountDescription = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    warranty = warrantyAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    category = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    supplierName = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    supplierSlug = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF000 has exactly the low twelve bits clear, so equality means every key was seen
        // and the direct call needs no defaults.
        if (mask == 0xFFFFF000.toInt()) {
            return OrderLineItemWithBundle(
                id = id,
                sku = sku,
                quantity = quantity!!,
                description = description,
                price = price!!.toDouble(),
                discount = discount!!.toDouble(),
                discountDescription = discountDescription,
                warranty = warranty,
                brand = brand,
                category = category,
                supplierName = supplierName,
                supplierSlug = supplierSlug
            )
        }
        // The volatile field is read once per call; if two threads race, both store an equivalent
        // constructor.
        var localConstructor: Constructor<OrderLineItemWithBundle>? = this.constructor
        if (localConstructor == null) {
            // Must list the primary constructor's twelve parameter types in order, then the Int
            // mask and the marker type, or the lookup throws NoSuchMethodException.
            localConstructor =
                OrderLineItemWithBundle::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    RefactorOrderWarranty::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructor = localConstructor
        }
        // Arguments whose mask bit is still set are replaced by the class defaults; the trailing
        // null fills the marker slot.
        return localConstructor!!.newInstance(
            id,
            sku,
            quantity,
            description,
            price,
            discount,
            discountDescription,
            warranty,
            brand,
            category,
            supplierName,
            supplierSlug,
            mask,
            null
        )
    }

    /**
     * Writes the twelve properties under the same keys fromJson accepts; a null value is rejected
     * and needs nullSafe() to be written.
     */
    override fun toJson(writer: JsonWriter, value: OrderLineItemWithBundle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.name("discount_description")
        stringAdapter.toJson(writer, value.discountDescription)
        writer.name("warranty")
        warrantyAdapter.toJson(writer, value.warranty)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("supplier_name")
        stringAdapter.toJson(writer, value.supplierName)
        writer.name("supplier_slug")
        stringAdapter.toJson(writer, value.supplierSlug)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(OrderLineItemWithBundle)"
}
