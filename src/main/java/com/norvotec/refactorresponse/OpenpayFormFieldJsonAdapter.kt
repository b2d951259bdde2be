/*
 * Converts OpenpayFormField to and from a JSON object with the keys "name" and "value". A single
 * String adapter serves both keys, so any change to how one string is parsed affects the other.
 * Reading skips unknown keys and requires both strings to be present and non-null; writing emits
 * them in the same order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class OpenpayFormFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenpayFormField>() {
    /**
     * Index 0 maps to name and 1 to value in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OpenpayFormField").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenpayFormField {
        var name: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    // The JSON null check happens for each key as it is read, and a key seen twice
                    // keeps its last value.
                    value_ = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("value__",
                            "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments pass value_ to the value parameter; either missing key throws before the
        // object is built.
        return OpenpayFormField(
                name = name ?: throw JsonFailures.missingProperty("name", "name", reader),
                value = value_ ?: throw JsonFailures.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenpayFormField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
