/*
 * Reads and writes ErrorResponse with Moshi, passing every field through the String adapter
 * qualified by ErrorString. fromJson walks the object once and matches names by their index in
 * options. It skips unknown keys and tracks in a bitmask which fields appeared. When all four
 * appear, the primary constructor is called. Otherwise a reflective defaults constructor, looked
 * up once and cached in constructorRef, builds the object from the mask.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("error", "errors", "message", "detail")

  /**
   * The qualifier set makes Moshi use the adapter methods annotated with ErrorString rather than
   * the plain String adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(ErrorString()), "error")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var error: String? = null
    var errors: String? = null
    var message: String? = null
    var detail: String? = null
    // One bit per field; a cleared bit means the field was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          errors = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          detail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only message clears bit 0x4, so mask0 ends as ~0x4, which is not ~0xf,
    // and the else branch runs.
    if (mask0 == 0xf.inv()) {
      // Every field was present, so the primary constructor can be used directly.
      return ErrorResponse(
          error = error,
          errors = errors,
          message = message,
          detail = detail
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing fields.
      val localConstructor: Constructor<ErrorResponse> = this.constructorRef
          ?: ErrorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell the constructor which parameters take their defaults, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(error, errors, message, detail, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      // A null ErrorResponse is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the four names is written whatever the field value.
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("errors")
    stringAdapter.toJson(writer, value_.errors)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }
}
