/*
 * Reads and writes RefactorProductStockDestination with Moshi, without any mask or reflection,
 * because neither property has a default value. fromJson keeps each recognised string in a local
 * and skips other keys. It builds the object after endObject, and a missing key leaves that field
 * null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorProductStockDestinationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorProductStockDestination>() {

    private val options: JsonReader.Options = JsonReader.Options.of("postcode", "state_code")

    /**
     * One nullable string adapter serves both postcode and state_code, so a change here affects
     * both fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "postcode")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductStockDestination)"

    override fun fromJson(reader: JsonReader): RefactorProductStockDestination? {
        var postcode: String? = null
        var stateCode: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    postcode = stringAdapter.fromJson(reader)
                }

                1 -> {
                    // If a key repeats, the last value read wins.
                    stateCode = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Either argument may be null, including when the key held JSON null.
        return RefactorProductStockDestination(postcode, stateCode)
    }

    override fun toJson(writer: JsonWriter, value: RefactorProductStockDestination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("state_code")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
