/*
 * Reads and writes RestActivateAffiliateRequest as a JSON object with display_name and
 * description, both non-null strings. fromJson can fail in two ways. An explicit JSON null throws
 * as soon as that value is read. A key that never appears throws after the object is closed.
 * Unknown keys are skipped, and toJson writes both fields in declaration order.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestActivateAffiliateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestActivateAffiliateRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("display_name", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): RestActivateAffiliateRequest {
        reader.beginObject()
        // These locals are nullable so that a null after the loop means the key was never seen.
        var displayName: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null is rejected immediately, and the error
                // names both the property and its JSON key.
                0 -> displayName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("displayName", "display_name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so every key has been consumed. For example,
        // {"display_name":"A"} fails here because description is missing.
        return RestActivateAffiliateRequest(displayName ?:
            throw Util.missingProperty("displayName", "display_name", reader),
            description ?: throw Util.missingProperty("description", "description",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: RestActivateAffiliateRequest?) {
        // A null request cannot be written by this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestActivateAffiliateRequest)"
    }
}
