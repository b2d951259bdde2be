/*
 * Reads and writes ChangePasswordResponse, whose "errors" property has a default value in the data
 * class. fromJson uses a bit mask to track whether errors appeared. If it did, the primary
 * constructor is called directly. If it did not, the Kotlin synthetic defaults constructor is
 * found by reflection on first need, cached in constructorRef, and invoked so the declared default
 * applies. toJson writes both properties through their delegate adapters.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestChangePasswordErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class ChangePasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "errors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val errorsAdapter: JsonAdapter<RestChangePasswordErrors> =
      moshi.adapter(RestChangePasswordErrors::class.java, emptySet(), "errors")

  /**
   * Volatile so a constructor found on one thread is seen by others; a race only repeats the same
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChangePasswordResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChangePasswordResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): ChangePasswordResponse {
    var success: Boolean? = null
    var errors: RestChangePasswordErrors? = null
    // A bit stays set while its property is absent, so the default constructor fills it in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        }
        1 -> {
          errors = errorsAdapter.fromJson(reader)
          // -3 is -1 with bit 1 (value 2) cleared, marking errors as supplied; it is assigned
          // directly because errors is the only defaulted property.
          mask0 = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -3) {
      return ChangePasswordResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        errors = errors
        )
    } else {
      // With mask0 still -1, the bit for errors stays set, so the synthetic constructor
      // substitutes the declared default; the trailing null fills the marker parameter.
      val localConstructor: Constructor<ChangePasswordResponse> = this.constructorRef
          ?: ChangePasswordResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              RestChangePasswordErrors::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
        success ?: throw Util.missingProperty("success", "success", reader),
        errors,
        mask0,
        null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChangePasswordResponse?) {
    if (value == null)
      { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
