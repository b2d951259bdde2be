/*
 * Reads and writes RefactorUpdateCartPostcodeRequest as {"postcode": ...}. Because postcode is
 * non-null, fromJson rejects both an explicit null and a missing key with Moshi data errors, and
 * skips every other key. toJson writes the postcode back under the same key.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorUpdateCartPostcodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorUpdateCartPostcodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postcode")

    /**
     * Typed as a non-null String, so any null that fromJson still returns is caught by the elvis
     * checks below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "postcode"
    )

    override fun fromJson(reader: JsonReader): RefactorUpdateCartPostcodeRequest {
        var postcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"postcode":null} fails here, inside the loop, with an unexpected-null error.
                0 -> postcode = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "postcode",
                    "postcode",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches this point with postcode still null and fails as a missing property. The
        // smart cast after this check lets the constructor take a non-null String.
        if (postcode == null) throw JsonFailures.missingProperty("postcode", "postcode", reader)

        return RefactorUpdateCartPostcodeRequest(postcode = postcode)
    }

    override fun toJson(writer: JsonWriter, value: RefactorUpdateCartPostcodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorUpdateCartPostcodeRequest)"
}
