/*
 * Reads and writes FormError, reading its errors value through the adapter qualified by
 * FormResponseError. errors is required: fromJson throws if the key is missing or its value reads
 * as null, and unknown keys are skipped.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class FormErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FormError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val wrapperAdapter: JsonAdapter<FormErrorsWrapper> =
      moshi.adapter(FormErrorsWrapper::class.java, setOf(FormResponseError()), "errors")

  override fun toString(): String = "GeneratedJsonAdapter(FormError)"

  override fun fromJson(reader: JsonReader): FormError {
    var wrapper: FormErrorsWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null, or any value the qualified adapter turns into null, fails here; for example
        // {"errors": "x"} throws unexpectedNull when read through FormResponseErrorAdapter.
        0 -> wrapper = wrapperAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("errors",
            "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormError(
        errors = wrapper ?: throw JsonFailures.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    wrapperAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
