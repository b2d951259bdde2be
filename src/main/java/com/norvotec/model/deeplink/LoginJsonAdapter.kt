/*
 * Converts Login to and from JSON with Moshi. Both fields are optional, so fromJson never fails on
 * a missing or null key and passes whatever it found to the constructor. toJson writes next and
 * then query_params.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LoginJsonAdapter(moshi: Moshi) : JsonAdapter<Login>() {
    private val options = JsonReader.Options.of("next", "query_params")
    private val nextUrlAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "nextUrl")
    /**
     * MutableMap and MutableList compile to the same java.util.Map and java.util.List classes as
     * Map and List, so this resolves the Map<String, List<String>> adapter.
     */
    private val queryParamsAdapter = moshi.adapter<Map<String, List<String>>?>(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java, Types.newParameterizedType(
                MutableList::class.java, String::class.java
            )
        ), emptySet(), "queryParams"
    )

    override fun fromJson(reader: JsonReader): Login {
        var nextUrl: String? = null
        var queryParams: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextUrl = nextUrlAdapter.fromJson(reader)
                1 -> queryParams = queryParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return Login(
            nextUrl = nextUrl,
            queryParams = queryParams
        )
    }

    override fun toJson(writer: JsonWriter, value: Login?) {
        if (value == null) {
            // Throws for null; wrap with nullSafe() to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("next")
            nextUrlAdapter.toJson(writer, value.nextUrl)
            writer.name("query_params")
            queryParamsAdapter.toJson(writer, value.queryParams)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${Login::class.java.simpleName})"
}
