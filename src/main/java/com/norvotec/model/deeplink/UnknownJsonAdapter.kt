/*
 * Reads and writes Unknown as a JSON object with a required destination string and an optional
 * parameters object. fromJson consumes keys in any order and skips unrecognised ones. It checks
 * destination only after the object closes. toJson writes both keys in a fixed order.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<Unknown>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    /**
     * The values are typed Any, so Moshi's Object adapter decodes them as strings, doubles,
     * booleans, lists, maps or null.
     */
    private val parametersAdapter: JsonAdapter<Map<String, Any>?>

    init {
        this.options = JsonReader.Options.of("destination", "parameters")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "destination")
        this.parametersAdapter = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "parameters")
    }

    override fun fromJson(reader: JsonReader): Unknown? {
        var destination: String? = null
        var parameters: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    destination = this.stringAdapter.fromJson(reader)
                    // A JSON null for destination fails at once, while an absent key fails only
                    // after endObject.
                    if (destination == null) throw JsonFailures.unexpectedNull("destination", "destination", reader)
                }
                1 -> parameters = this.parametersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"parameters": {"id": 5}} reaches this point with destination still null.
        if (destination == null) throw JsonFailures.missingProperty("destination", "destination", reader)

        return Unknown(destination, parameters)
    }

    override fun toJson(writer: JsonWriter, value: Unknown?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("destination")
        this.stringAdapter.toJson(writer, value.destination)
        writer.name("parameters")
        this.parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Unknown)"
}
