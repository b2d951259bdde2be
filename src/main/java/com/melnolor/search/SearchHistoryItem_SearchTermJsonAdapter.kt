/*
 * Converts a SearchHistoryItem.SearchTerm to and from a JSON object with one string field, "term".
 * fromJson scans every key, keeps the last "term" value and skips unknown keys along with their
 * values. toJson writes only that field.
 */
package com.melnolor.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class SearchHistoryItem_SearchTermJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchHistoryItem.SearchTerm>() {

    private val options: JsonReader.Options = JsonReader.Options.of("term")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "term")

    override fun fromJson(reader: JsonReader): SearchHistoryItem.SearchTerm {
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key wins: {"term":"a","x":1,"term":"b"} gives SearchTerm("b"),
                // with "x" returning -1 and being skipped. An explicit JSON null throws here and
                // is not treated as missing.
                0 -> term = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("term", "term", reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject has consumed the object, so an object without
        // "term" fails with a missing-property error.
        return SearchHistoryItem.SearchTerm(
            term = term ?: throw JsonFailures.missingProperty("term", "term", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchHistoryItem.SearchTerm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchHistoryItem.SearchTerm)"
}
