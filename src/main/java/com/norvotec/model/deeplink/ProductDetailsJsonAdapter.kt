/*
 * Maps ProductDetails to and from a JSON object with a required slug and an optional query_params.
 * fromJson reads keys in any order into local variables, skips unknown keys and validates slug
 * after the object ends. toJson writes both keys in a fixed order. The refInfluencer and refSource
 * getters never reach the JSON, because only constructor properties are read or written.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val queryParamsAdapter: JsonAdapter<Map<String, List<String>>?>

    init {
        this.options = JsonReader.Options.of("slug", "query_params")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "slug")
        this.queryParamsAdapter = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(
                List::class.java, String::class.java
            )
            ), emptySet(), "queryParams")
    }

    override fun fromJson(reader: JsonReader): ProductDetails? {
        var slug: String? = null
        var queryParams: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    // Index 1 is query_params; a JSON null there leaves queryParams null, which
                    // the model allows.
                    if (index == 1) {
                        queryParams = queryParamsAdapter.fromJson(reader)
                    }
                    continue
                }
                slug = stringAdapter.fromJson(reader)
                // A JSON null slug is rejected immediately; a later duplicate slug key overwrites
                // an earlier one.
                if (slug == null) throw JsonFailures.unexpectedNull("slug", "slug", reader)

            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Thrown for input that lacks slug, such as {"query_params": {"ref_source": ["x"]}}.
        if (slug == null) throw JsonFailures.missingProperty("slug", "slug", reader)

        return ProductDetails(slug, queryParams)
    }

    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("slug")
        this.stringAdapter.toJson(writer, value.slug)
        writer.name("query_params")
        this.queryParamsAdapter.toJson(writer, value.queryParams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetails)"
}
