/*
 * Reads and writes FormErrorsWrapper using Moshi's unqualified adapter for List<FormFieldError>.
 * Unlike in FormError, the errors key is optional here: a missing key or a JSON null leaves the
 * list null instead of throwing, and unknown keys are skipped.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.result.FormFieldError

class FormErrorsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<FormErrorsWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val errorsAdapter: JsonAdapter<List<FormFieldError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormFieldError::class.java),
      emptySet(), "errors")

  override fun toString(): String = "GeneratedJsonAdapter(FormErrorsWrapper)"

  override fun fromJson(reader: JsonReader): FormErrorsWrapper {
    var errors: List<FormFieldError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If errors appears more than once, the last value read wins.
        0 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormErrorsWrapper(
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormErrorsWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    // The errors name is written even when the list is null.
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
