/*
 * Converts a SearchHistoryItem.Suggestion to and from a JSON object holding one nested
 * "suggestion" object. The contents of that nested object are read and written by Moshi's adapter
 * for RefactorProductListSuggestion. fromJson ignores unknown keys and requires a non-null
 * "suggestion". toJson rejects a null item.
 */
package com.melnolor.search

import com.norvotec.refactormodel.RefactorProductListSuggestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class SearchHistoryItem_SuggestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchHistoryItem.Suggestion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("suggestion")

    /**
     * The nested adapter is looked up once, when this adapter is constructed, from the Moshi
     * instance passed in. The suggestion's JSON shape is whatever that adapter reads and writes.
     */
    private val suggestionAdapter: JsonAdapter<RefactorProductListSuggestion> =
        moshi.adapter<RefactorProductListSuggestion>(RefactorProductListSuggestion::class.java,
            emptySet(), "suggestion")

    override fun fromJson(reader: JsonReader): SearchHistoryItem.Suggestion {
        var suggestion: RefactorProductListSuggestion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins. A JSON null throws at once, while an
                // absent key is only detected after the loop.
                0 -> suggestion = suggestionAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("suggestion", "suggestion", reader)

                -1 -> {
                    // Unmatched keys return -1. The name and its whole value, including any nested
                    // object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "suggestion" key throws only after the object is closed.
        return SearchHistoryItem.Suggestion(
            suggestion = suggestion ?: throw JsonFailures.missingProperty("suggestion", "suggestion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchHistoryItem.Suggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestion")
        // The nested value is written through the same adapter that fromJson reads with, so a
        // written item can be read back.
        suggestionAdapter.toJson(writer, value_.suggestion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchHistoryItem.Suggestion)"
}
