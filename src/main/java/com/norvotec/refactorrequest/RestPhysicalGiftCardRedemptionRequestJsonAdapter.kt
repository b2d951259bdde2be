/*
 * Reads and writes RestPhysicalGiftCardRedemptionRequest as a JSON object with one required "pin"
 * string. fromJson matches names against the prepared options, ignores unknown ones, and
 * constructs the request after the object closes. toJson rejects a null value and emits only
 * "pin".
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RestPhysicalGiftCardRedemptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestPhysicalGiftCardRedemptionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pin")

    /**
     * 59 is the exact output length: 21 prefix characters, 37 for the type name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("RestPhysicalGiftCardRedemptionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RestPhysicalGiftCardRedemptionRequest {
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null pin fails right here, so after the loop pin can be null only
                // when the name was absent.
                0 ->
                    pin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pin", "pin",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so extra fields of any
                    // shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestPhysicalGiftCardRedemptionRequest(
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestPhysicalGiftCardRedemptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }
}
