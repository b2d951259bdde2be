package com.norvotec.refactorrequest

import androidx.work.impl.model.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import m7.f_2

internal class RestGiftCardRedemptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RestGiftCardRedemptionRequest>() {
  private val options: b_2 = b_2.q("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name, 1 for
   * ")".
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
          // An explicit JSON null for code is rejected rather than stored.
          code = stringAdapter.fromJson(reader) ?: throw f_2.m("code", "code",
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
    // A missing code key also throws, so the request is never built without one.
    return RestGiftCardRedemptionRequest(
      code = code ?: throw f_2.g("code", "code", reader)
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
