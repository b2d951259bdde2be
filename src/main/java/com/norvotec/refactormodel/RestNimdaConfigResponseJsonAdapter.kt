/*
 * Converts RestNimdaConfigResponse to and from a JSON object holding one required string under
 * contents. The property has no default, so no mask or reflective constructor is needed. fromJson
 * keeps the last contents value seen, skips any other key and builds the object directly after
 * endObject.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestNimdaConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestNimdaConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contents")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contents")

    override fun fromJson(reader: JsonReader): RestNimdaConfigResponse {
        reader.beginObject()
        var contents: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null throws here, while an absent key throws only after endObject, as a
                // missing-property error.
                0 -> contents = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "contents",
                    "contents",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestNimdaConfigResponse(
            contents = contents ?: throw JsonFailures.missingProperty("contents", "contents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestNimdaConfigResponse?) {
        // A null input throws; wrap the adapter with nullSafe to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contents")
        stringAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestNimdaConfigResponse)"
    }
}
