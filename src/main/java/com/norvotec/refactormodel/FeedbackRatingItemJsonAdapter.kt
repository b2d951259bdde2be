/*
 * Reads and writes FeedbackRatingItem as a JSON object with id, quality and review_source, all
 * required. A key present with JSON null fails at once through unexpectedNull. A key never seen
 * fails through missingProperty after the object closes. Unknown keys are skipped, and a repeated
 * key keeps its last value.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

public class FeedbackRatingItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackRatingItem>() {
  /**
   * The indexes here are 0 for id, 1 for quality and 2 for review_source.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quality",
      "review_source")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Integer.TYPE requests Moshi's adapter for primitive int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE, emptySet(), "quality")

  public override fun fromJson(reader: JsonReader): FeedbackRatingItem {
    var id: String? = null
    // quality is a nullable Int so that a key never seen stays distinct from a real 0.
    var quality: Int? = null
    var reviewSource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // id
          id = this.stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          // quality
          quality = this.intAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("quality",
              "quality", reader)
        }
        2 -> {
          // review_source
          reviewSource = this.stringAdapter.fromJson(reader) ?:
              throw JsonFailures.unexpectedNull("reviewSource", "review_source", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so if several keys are missing the error names id first,
    // then quality, then review_source.
    return FeedbackRatingItem(
        id = id ?: throw JsonFailures.missingProperty("id", "id", reader), quality = quality ?:
        throw JsonFailures.missingProperty("quality", "quality", reader), reviewSource = reviewSource
        ?: throw JsonFailures.missingProperty("reviewSource", "review_source", reader)
    )
  }

  /**
   * Throws on a null value; otherwise it writes id, quality and review_source in that order.
   */
  public override fun toJson(writer: JsonWriter, `value`: FeedbackRatingItem?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, `value`.id)
    writer.name("quality")
    this.intAdapter.toJson(writer, `value`.quality)
    writer.name("review_source")
    this.stringAdapter.toJson(writer, `value`.reviewSource)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(FeedbackRatingItem)"
}
