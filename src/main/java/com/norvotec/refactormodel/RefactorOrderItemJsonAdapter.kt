/*
 * Converts RefactorOrderItem to and from JSON with Moshi. fromJson matches each key against a
 * fixed options list, decodes the value with one of the field adapters built in the constructor,
 * and clears a bit in a mask for every key seen. When all nineteen keys were seen it calls the
 * constructor directly; otherwise it calls the Kotlin default-arguments constructor found by
 * reflection, so missing keys take their declared defaults. toJson writes the same nineteen keys
 * in the same order, and the three JSON-ignored fields are never written or read.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Field adapters are requested from the given Moshi once, at construction, and reused for every
 * call.
 */
class RefactorOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderItem>() {
    /**
     * The index in this list is what selectName returns, and fromJson's branch numbers and mask
     * bits use the same index, so keys must not be reordered without changing both.
     */
    private val options = JsonReader.Options.of("sku", "in_stock_date", "product", "handling",
        "group", "description", "quantity", "additional_carton_rate", "tax", "shipping_mode", "price",
        "tax_rate", "mode", "category", "is_upsell", "brand", "supplierName", "image",
        "price_discount")
    
    /**
     * One String adapter serves sku, description, shippingMode, mode, category, brand,
     * supplierName and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sku")
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "inStockDate")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "productId")
    /**
     * Requested with the NullToZeroInt qualifier so Moshi picks the adapter registered for that
     * qualifier; quantity and additional_carton_rate share it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(NullToZeroInt()),
        "quantity")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        setOf(NullToZeroDouble()), "tax")

    /**
     * Qualified with NullToFalseBoolean, yet fromJson still rejects a null result from it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(NullToFalseBoolean()), "isUpsell")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "priceDiscount")
    @Volatile
    private var constructorRef: Constructor<RefactorOrderItem>? = null

    /**
     * 39 is the exact length of the returned text, used as the builder's starting capacity.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(RefactorOrderItem)") }

    /**
     * Builds one item from the JSON object at the reader's position. Unknown keys are skipped, and
     * a repeated key keeps its last value. A null from the adapter for quantity,
     * additional_carton_rate, tax, price or is_upsell raises an error naming both the property and
     * the JSON key.
     */
    override fun fromJson(reader: JsonReader): RefactorOrderItem {
        var sku: String? = null
        var inStockDate: Date? = null
        var group: Int? = null
        var description: String? = null
        // Non-null fields start at their defaults. If their key is absent these values are still
        // passed, but the set mask bit makes the constructor use its own default instead.
        var quantity: Int? = 0
        var cartonRate: Int? = 0
        var tax: Double? = 0.0
        var shippingMode: String? = null
        var price: Double? = 0.0
        var taxRate: Int? = null
        var mode: String? = null
        var category: String? = null
        var isUpsell: Boolean? = false
        var handling: Int? = null
        var brand: String? = null
        var supplierName: String? = null
        var image: String? = null
        var priceDiscount: Double? = null
        var productId: Int? = null
        // A set bit marks a constructor parameter that should take its default value
        var mask0 = -1

        // Consumes the object's opening brace; the loop below runs once per name/value pair.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // For a key not in options, both name and value are skipped so the reader
                     // stays aligned with the next pair.
                     reader.skipName()
                     reader.skipValue()
                 }
            0 -> {
                sku = stringAdapter.fromJson(reader)
                // Clearing bit 0 records that sku was present, and each branch clears the bit
                // equal to its own index.
                mask0 = mask0 and (1 shl 0).inv()
            }
            1 -> {
                inStockDate = dateAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 1).inv()
            }
                2 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    handling = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            4 -> {
                group = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 4).inv()
            }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            6 -> {
                quantity = intAdapter.fromJson(reader)
                // A null result from the qualified adapter is treated as a failure rather than
                // stored, since quantity is non-null on the class.
                if (quantity == null) throw Util.unexpectedNull("quantity", "quantity", reader)
                mask0 = mask0 and (1 shl 6).inv()
            }
            7 -> {
                cartonRate = intAdapter.fromJson(reader)
                if (cartonRate == null) throw Util.unexpectedNull("additionalCartonRate",
                    "additional_carton_rate", reader)
                mask0 = mask0 and (1 shl 7).inv()
            }
            8 -> {
                tax = doubleAdapter.fromJson(reader)
                if (tax == null) throw Util.unexpectedNull("tax", "tax", reader)
                mask0 = mask0 and (1 shl 8).inv()
            }
            9 -> {
                shippingMode = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 9).inv()
            }
            10 -> {
                price = doubleAdapter.fromJson(reader)
                if (price == null) throw Util.unexpectedNull("price", "price", reader)
                mask0 = mask0 and (1 shl 10).inv()
            }
            11 -> {
                taxRate = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 11).inv()
            }
            12 -> {
                mode = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 12).inv()
            }
            13 -> {
                category = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 13).inv()
            }
            14 -> {
                isUpsell = booleanAdapter.fromJson(reader)
                if (isUpsell == null) throw Util.unexpectedNull("isUpsell",
                    "is_upsell", reader)
                mask0 = mask0 and (1 shl 14).inv()
            }
        15 -> {
            brand = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
            supplierName = stringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
                image = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 17).inv()
            }
            18 -> {
                priceDiscount = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 18).inv()
            }
        }
        }
        // Consumes the closing brace before the item is built.
        reader.endObject()

        // -524288 is -1 with bits 0 to 18 cleared, meaning all nineteen keys were present. For
        // example, an object with only sku leaves mask0 = -1 and (1 shl 0).inv() = -2, so the
        // reflective path runs with every other field taking its default.
        if (mask0 == -524288) {
            // Every key was present, so the non-null fields hold decoded values and the !! checks
            // cannot fail; the ignored fields take their defaults.
            return RefactorOrderItem(
                sku = sku,
                inStockDate = inStockDate,
                productId = productId,
                handling = handling,
                group = group,
                description = description,
                quantity = quantity!!,
                additionalCartonRate = cartonRate!!,
                tax = tax!!,
                shippingMode = shippingMode,
                price = price!!,
                taxRate = taxRate,
                mode = mode,
                category = category,
                isUpsell = isUpsell!!,
                brand = brand,
                supplierName = supplierName,
                image = image,
                priceDiscount = priceDiscount,
            )
        } else {
            // Parameter types mirror the data class declaration in order, followed by one Int mask
            // and the default-constructor marker. That is the shape of the constructor Kotlin
            // provides for calls with default arguments, and a mismatch makes the lookup throw.
            val localConstructor = constructorRef
                ?: RefactorOrderItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Date::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Double::class.java,
                    String::class.java,
                    Double::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Arguments follow the same order. Bits 19 to 21 remain set in mask0, so the
            // placeholders given for discount, discountDescription and yourPrice are replaced by
            // their declared defaults, and the final null fills the marker slot.
            return localConstructor.newInstance(
                sku,
                inStockDate,
                productId,
                handling,
                group,
                description,
                quantity,
                cartonRate,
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
                null, // discount ignored
                null, // discountDescription ignored
                0.0,  // yourPrice ignored
                mask0,
                null
            )
        }
    }

    /**
     * A null item is rejected outright, so nullable values need this adapter wrapped with
     * nullSafe(). Otherwise all nineteen keys are written every time, in options order, with
     * nullable fields passed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorOrderItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)

        writer.name("in_stock_date")
        dateAdapter.toJson(writer, value_.inStockDate)

        writer.name("product")
        nullableIntAdapter.toJson(writer, value_.productId)

        writer.name("handling")
        nullableIntAdapter.toJson(writer, value_.handling)

        writer.name("group")
        nullableIntAdapter.toJson(writer, value_.group)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)

        writer.name("additional_carton_rate")
        intAdapter.toJson(writer, value_.additionalCartonRate)

        writer.name("tax")
        doubleAdapter.toJson(writer, value_.tax)

        writer.name("shipping_mode")
        stringAdapter.toJson(writer, value_.shippingMode)

        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)

        writer.name("tax_rate")
        nullableIntAdapter.toJson(writer, value_.taxRate)

        writer.name("mode")
        stringAdapter.toJson(writer, value_.mode)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)

        writer.name("is_upsell")
        booleanAdapter.toJson(writer, value_.isUpsell)

        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)

        writer.name("supplierName")
        stringAdapter.toJson(writer, value_.supplierName)

        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("price_discount")
        nullableDoubleAdapter.toJson(writer, value_.priceDiscount)
        // The object closes after price_discount, and the three JSON-ignored fields get no key
        // here.
        writer.endObject()
    }
}
