/*
 * Converts DealsDestination to and from JSON with Moshi. It reads slug and store_code into locals
 * and requires both to be present and non-null before building the object.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class DealsDestinationJsonAdapter(moshi: Moshi) : JsonAdapter<DealsDestination>() {
    private val options = JsonReader.Options.of("slug", "store_code")
    /**
     * This single String adapter serves both slug and store_code in fromJson and toJson.
     */
    private val slugAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): DealsDestination {
        var slug: String? = null
        var storeCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull; an absent key fails later with
                // missingProperty.
                0 -> slug = slugAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("slug", "slug", reader)

                1 -> storeCode = slugAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("storeCode", "store_code", reader)

                -1 -> {
                    // Unknown keys are skipped, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"slug": "x"} alone reaches this point with storeCode null and throws
        // missingProperty for store_code.
        return DealsDestination(
            slug = slug ?: throw JsonFailures.missingProperty("slug", "slug", reader),
            storeCode = storeCode
                ?: throw JsonFailures.missingProperty("storeCode", "store_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DealsDestination?) {
        if (value == null) {
            // Handles non-null values only; wrap with nullSafe() otherwise.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("slug")
            slugAdapter.toJson(writer, value.slug)
            writer.name("store_code")
            slugAdapter.toJson(writer, value.storeCode)
            writer.endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${DealsDestination::class.java.simpleName})"
}
