/*
 * Serializes RestAddAffiliateItemRequest as a one-key JSON object {"storeproduct": ...} and reads
 * it back. The value must be a non-null string. A null fails during the read loop, a missing key
 * fails after endObject, and any other keys are skipped.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestAddAffiliateItemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestAddAffiliateItemRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("storeproduct")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "storeproduct")

    override fun fromJson(reader: JsonReader): RestAddAffiliateItemRequest {
        reader.beginObject()
        // The value stays null until the storeproduct key is read, and the final check relies on
        // that.
        var storeproduct: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key replaces the earlier value, so only the last occurrence reaches
                // the constructor.
                0 -> storeproduct = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("storeproduct", "storeproduct", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} throws here as a missing property, while {"storeproduct":null} has already thrown
        // inside the loop.
        return RestAddAffiliateItemRequest(storeproduct ?:
            throw Util.missingProperty("storeproduct", "storeproduct", reader))
    }

    override fun toJson(writer: JsonWriter, value: RestAddAffiliateItemRequest?) {
        // A null request is refused instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeproduct")
        stringAdapter.toJson(writer, value.storeproduct)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestAddAffiliateItemRequest)"
    }
}
