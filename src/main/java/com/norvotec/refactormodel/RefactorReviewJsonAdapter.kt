/*
 * Reads and writes RefactorReview as a JSON object with five keys and maps review_date to the date
 * property. comment, rating, name and date are required: a null value fails at once with
 * unexpectedNull, and an absent key fails after the object closes with missingProperty, each
 * naming both the Kotlin property and the JSON key. disclaimer may be null or missing. The
 * cachedHash property in RefactorReview's body is neither read nor written here, because the
 * constructor computes it again.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorReviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorReview>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "comment",
        "rating",
        "name",
        "review_date",
        "disclaimer"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "rating"
    )

    /**
     * Kept apart from stringAdapter so that disclaimer, the only optional field, is read without a
     * null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "disclaimer"
    )

    override fun fromJson(reader: JsonReader): RefactorReview {
        reader.beginObject()
        var comment: String? = null
        // Nullable holders let the checks after endObject tell an absent key from a present one; a
        // repeated key overwrites the earlier value.
        var rating: Int? = null
        var name: String? = null
        var date: String? = null
        var disclaimer: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) throw JsonFailures.unexpectedNull("comment", "comment", reader)
                }
                1 -> {
                    rating = intAdapter.fromJson(reader)
                    if (rating == null) throw JsonFailures.unexpectedNull("rating", "rating", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw JsonFailures.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) throw JsonFailures.unexpectedNull("date", "review_date", reader)
                }
                4 -> disclaimer = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each elvis throws for a key never seen and also smart-casts its holder to non-null for
        // the constructor call below; for example, {"comment":"ok","rating":5} fails here on name.
        comment ?: throw JsonFailures.missingProperty("comment", "comment", reader)
        rating ?: throw JsonFailures.missingProperty("rating", "rating", reader)
        name ?: throw JsonFailures.missingProperty("name", "name", reader)
        date ?: throw JsonFailures.missingProperty("date", "review_date", reader)
        return RefactorReview(
            comment = comment,
            rating = rating,
            name = name,
            date = date,
            disclaimer = disclaimer
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorReview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("review_date")
        stringAdapter.toJson(writer, value.date)
        // disclaimer is written even when it is null, so every call emits the same five names in
        // the same order.
        writer.name("disclaimer")
        nullableStringAdapter.toJson(writer, value.disclaimer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorReview)"
}
