/*
 * Converts RefactorApplyDiscountRequest to and from a JSON object with a single discount_code key.
 * Since the code is nullable, fromJson does not fail on an absent or null key; it just yields a
 * null discountCode.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class RefactorApplyDiscountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorApplyDiscountRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("discount_code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(),
            "discountCode")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorApplyDiscountRequest)"

    override fun fromJson(reader: JsonReader): RefactorApplyDiscountRequest {
        var discountCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"discount_code":"X","a":2} gives discountCode "X", while {} gives
                // null.
                0 -> discountCode = stringAdapter.fromJson(reader)
            /*Unknown name, skip it.*/
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorApplyDiscountRequest(
                discountCode = discountCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefactorApplyDiscountRequest?) {
        // The discount_code name is written even when the code is null; whether the key then
        // appears depends on the writer's serializeNulls setting.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("discount_code")
        stringAdapter.toJson(writer, value_.discountCode)
        writer.endObject()
    }

}
