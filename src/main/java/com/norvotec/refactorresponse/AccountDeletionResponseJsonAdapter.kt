/*
 * Converts AccountDeletionResponse to and from JSON with a required boolean "success" and an
 * optional "errors" string. The errors field is read and written through the adapter Moshi
 * resolves for the ErrorString qualifier, so its wire form depends on that registered adapter
 * rather than on plain string handling. fromJson keeps both values in locals until the object
 * ends, then builds the response.
 */
package com.norvotec.refactorresponse

import com.melnolor.common.errors.ErrorString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountDeletionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDeletionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "errors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(ErrorString()), "errors")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AccountDeletionResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): AccountDeletionResponse {
    var success: Boolean? = null
    var errors: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        }
        1 -> {
          // Unlike success, a JSON null is accepted here and leaves errors null, matching the
          // nullable property.
          errors = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing success fails, while a missing errors simply stays null because the constructor
    // takes it without a default.
    return AccountDeletionResponse(
      success = success ?: throw Util.missingProperty("success", "success", reader),
      errors = errors
      )
  }

  override fun toJson(writer: JsonWriter, value: AccountDeletionResponse?) {
    if (value == null)
      { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("errors")
    nullableStringAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
