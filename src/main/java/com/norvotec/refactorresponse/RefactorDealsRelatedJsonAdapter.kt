/*
 * Reads and writes RefactorDealsRelated, which has a single required results key. No property has
 * a default, so fromJson needs no mask or reflected constructor. It calls the primary constructor
 * directly and fails if the key is missing or holds null.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RefactorDealsRelatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorDealsRelated>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Types.newParameterizedType builds the List<RefactorProduct> type, so Moshi resolves a list
     * adapter that hands each element to the product adapter.
     */
    private val resultsAdapter: JsonAdapter<List<RefactorProduct>> = moshi.adapter<List<RefactorProduct>>(Types.newParameterizedType(List::class.java,
        RefactorProduct::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): RefactorDealsRelated {
        var results: List<RefactorProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails with unexpectedNull; if the key appears twice, the last
                // list read wins.
                0 -> results = resultsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without results, such as {}, fails here with missingProperty.
        return RefactorDealsRelated(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefactorDealsRelated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RefactorDealsRelated").append(')')
    }
}
