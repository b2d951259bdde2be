/*
 * Reads and writes RefactorOrderWarranty as a JSON object with the keys id, quantity, price, sku
 * and description. id and quantity share one Int adapter carrying the NullToZeroInt qualifier,
 * price and sku use adapters qualified with NullToZeroDouble and NullToEmptyString, and
 * description uses a plain nullable string adapter. While reading, a bit mask records which keys
 * appeared. If all five appeared, the public constructor is called directly. Otherwise, Kotlin's
 * default-arguments constructor is called through reflection with the mask, so absent parameters
 * take their declared defaults. That constructor is looked up once and cached in a volatile field.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.norvotec.api.adapter.NullToEmptyString
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToZeroDouble

/**
 * [JsonAdapter] for [RefactorOrderWarranty].
 */
internal class RefactorOrderWarrantyJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderWarranty>() {
    /**
     * selectName returns the index in this list, and the when branches rely on it: 0 id, 1
     * quantity, 2 price, 3 sku, 4 description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "quantity",
        "price",
        "sku",
        "description")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(
        NullToZeroInt()),
        "id")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
        setOf(NullToZeroDouble()), "price")
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(
        NullToEmptyString()), "sku")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "description")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. If two threads
     * race, each may look it up once, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorOrderWarranty>? = null

    override fun fromJson(reader: JsonReader): RefactorOrderWarranty {
        reader.beginObject()
        var id = 0
        var quantity = 0
        var price = 0.0
        // sku starts null rather than empty; the mask, not this value, decides whether the default
        // "" applies.
        var sku: String? = null
        var description: String? = null
        // A bit still set marks a parameter that was absent and keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null coming back from the Int adapter is rejected here, with an error
                    // naming the field and the reader's path.
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 marks id as present. Each later branch clears its own bit (2,
                    // 4, 8, 0x10) in the same way.
                    mask = mask and 1.inv()
                }
                1 -> {
                    quantity = intAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("quantity", "quantity", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    price = doubleAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("price", "price", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    sku = stringAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("sku", "sku", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // description accepts null, so there is no unexpectedNull check. Its bit is
                    // still cleared, because an explicit null is not the same as an absent key.
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five parameters were read, so the constructor can be called directly
        if (mask == -32) {
            // The cast holds because bit 3 is cleared only after sku was assigned a non-null
            // value.
            return RefactorOrderWarranty(id = id, quantity = quantity, price = price,
                sku = sku as String, description = description)
        }
        // The default-arguments constructor takes the five parameters plus the mask and a marker
        // argument. Reflection finds it on first use, and later calls reuse it.
        val constructor = constructorRef ?: RefactorOrderWarranty::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For example, JSON with only id and price gives mask -1 & ~1 & ~4 = -6. quantity, sku and
        // description then take their defaults 0, "" and null, and the trailing null fills the
        // marker slot.
        return constructor.newInstance(id, quantity, price, sku, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RefactorOrderWarranty?) {

        if (value == null) {
            // This adapter can't encode a null object; wrap it with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Names are written in the same order as the option list, each through the adapter used
        // for reading that field.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String
            = buildString(43) {
        append("GeneratedJsonAdapter(").append("RefactorOrderWarranty")
        append(')')
    }
}
