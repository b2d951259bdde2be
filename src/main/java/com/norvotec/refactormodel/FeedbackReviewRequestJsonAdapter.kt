/*
 * Converts FeedbackReviewRequest to and from a JSON object with a single items key, and delegates
 * each element to the List<FeedbackReviewItem> adapter that Moshi supplies.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [GeneratedJsonAdapter] for [FeedbackReviewRequest].
 */
@Suppress(
    "ArrayInDataClass",
    "DEPRECATION_ERROR",
)
class FeedbackReviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackReviewRequest>() {

    private val options = JsonReader.Options.of("items")

    /**
     * Resolved once at construction, so element conversion goes through whatever adapter the Moshi
     * instance holds for FeedbackReviewItem.
     */
    private val itemsAdapter: JsonAdapter<List<FeedbackReviewItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackReviewItem::class.java),
            emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackReviewRequest)"

    override fun fromJson(reader: JsonReader): FeedbackReviewRequest {
        var items: List<FeedbackReviewItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected at once; a repeated items key replaces the earlier
                // list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a missing items key is reported once the whole object
        // has been consumed.
        return FeedbackReviewRequest(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackReviewRequest?) {
        // Writing null is refused; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
