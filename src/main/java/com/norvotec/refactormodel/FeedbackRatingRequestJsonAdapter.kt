/*
 * Converts FeedbackRatingRequest to and from a JSON object whose only recognized key is items, and
 * hands the list itself, element by element, to the adapter Moshi supplies for
 * List<FeedbackRatingItem>.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackRatingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRatingRequest>() {
    private val options = JsonReader.Options.of("items")
    private val itemsAdapter = moshi.adapter<List<FeedbackRatingItem>>(Types.newParameterizedType(List::class.java, FeedbackRatingItem::class.java), emptySet(), "items")
    override fun toString() = "GeneratedJsonAdapter(FeedbackRatingRequest)"
    override fun fromJson(reader: JsonReader): FeedbackRatingRequest {
        var items: List<FeedbackRatingItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for items fails here at once, while a missing key fails only
                // after the whole object is read; a repeated items key keeps the last value.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackRatingRequest(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackRatingRequest?) {
        // Nulls are refused rather than written; callers that need null output wrap this adapter
        // with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
