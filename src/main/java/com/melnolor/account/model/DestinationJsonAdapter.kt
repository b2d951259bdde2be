/*
 * Reads and writes Destination JSON by hand with Moshi. fromJson walks the object's keys, matches
 * type and url by index, and hands each value to an enum or a string adapter. toJson always writes
 * both keys in that order.
 */
package com.melnolor.account.model

import com.melnolor.account.model.Destination.DestinationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Destination>() {
    /**
     * The index order here must match the when branches below: 0 is type, 1 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    private val typeAdapter: JsonAdapter<DestinationType?> =
        moshi.adapter(DestinationType::class.java, emptySet(), "type")

    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Destination {
        reader.beginObject()
        var type: DestinationType? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type
                    type = typeAdapter.fromJson(reader)
                }
                1 -> {
                    // url
                    url = urlAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key and its value are both skipped, so an extra field such as
                    // "id" does not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their field null, so {} becomes Destination(null, null). A repeated
        // key keeps its last value.
        return Destination(type, url)
    }

    override fun toJson(writer: JsonWriter, value: Destination?) {
        if (value == null) {
            // A null Destination itself is refused, but a null type or url inside it is passed on
            // to the field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Destination)"
}
