/*
 * Maps RefactorUpdateQuantityForCartItemRequest to and from a JSON object with the keys sku and
 * quantity, using one nullable string adapter for both. fromJson accepts absent, null or unknown
 * keys and leaves unset fields null. toJson rejects a null request and writes sku before quantity.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorUpdateQuantityForCartItemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorUpdateQuantityForCartItemRequest>() {

    /**
     * Positions 0 and 1 correspond to the sku and quantity branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sku", "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sku")

    override fun fromJson(reader: JsonReader): RefactorUpdateQuantityForCartItemRequest {
        reader.beginObject()
        var sku: String? = null
        var quantity: String? = null
        while (reader.hasNext()) {
            // A result of -1 means an unknown key. The name and its value are both skipped so the
            // reader stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> sku = nullableStringAdapter.fromJson(reader)
                1 -> quantity = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields stay null when their keys are absent, e.g. {} gives sku null and quantity
        // null, while {"sku":"A1","quantity":"2"} gives sku "A1" and quantity "2".
        return RefactorUpdateQuantityForCartItemRequest(sku, quantity)
    }

    override fun toJson(writer: JsonWriter, value: RefactorUpdateQuantityForCartItemRequest?) {
        // A null value is refused here rather than serialized.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorUpdateQuantityForCartItemRequest)"
    }
}
