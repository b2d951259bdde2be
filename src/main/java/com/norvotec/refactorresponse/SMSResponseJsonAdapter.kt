/*
 * Reads and writes SMSResponse as a JSON object with two required keys, "success" and
 * "phone_ending", passing each value through a Moshi adapter for Boolean or String. A JSON null
 * fails as soon as it is read, a missing key fails only once the object is closed, and unknown
 * keys are skipped.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SMSResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SMSResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "phone_ending")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneEnding")

  override fun fromJson(reader: JsonReader): SMSResponse {
    // Nullable locals let the code tell "not seen yet" apart from a real value, because the
    // finished object needs a non-null Boolean and String.
    var success: Boolean? = null
    var phoneEnding: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
            reader)
        // The error names both the Kotlin property and its JSON key, which differ here as
        // "phoneEnding" and "phone_ending".
        1 -> phoneEnding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneEnding",
            "phone_ending", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SMSResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        phoneEnding = phoneEnding ?: throw Util.missingProperty("phoneEnding", "phone_ending", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SMSResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("phone_ending")
    stringAdapter.toJson(writer, value.phoneEnding)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("SMSResponse").append(')') }
}
