/*
 * Converts RestGiftCardRedemptionRequest to and from a JSON object with one required "code"
 * string, using Moshi's streaming reader and writer. fromJson keeps the value in a local, skips
 * any other names, and builds the request only after endObject. toJson writes the single field
 * back.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RestGiftCardRedemptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RestGiftCardRedemptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * The capacity 51 is the exact length of the result: 21 prefix characters, 29 for the type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RestGiftCardRedemptionRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): RestGiftCardRedemptionRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null code here means the name never appeared, so it is reported as a missing property
    // rather than an unexpected null.
    return RestGiftCardRedemptionRequest(
      code = code ?: throw Util.missingProperty("code", "code", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: RestGiftCardRedemptionRequest?) {
    if (value == null)
      { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
