/*
 * Reads and writes RequestPasswordResetEmailResponse as a JSON object with the keys "success" and
 * "errors". fromJson walks the object once and records each known key it meets as a cleared bit in
 * mask0. It then builds the result with the normal constructor when both keys were seen. Otherwise
 * it uses a reflectively looked-up defaults constructor that is cached in constructorRef. toJson
 * always emits both keys, in a fixed order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RequestPasswordResetEmailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestPasswordResetEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "errors")

  /**
   * Resolved with the NullToFalseBoolean qualifier, so each "success" value passes through that
   * qualifier's adapter before the null check in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(NullToFalseBoolean()),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errors")

  @Volatile
  private var constructorRef: Constructor<RequestPasswordResetEmailResponse>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RequestPasswordResetEmailResponse").append(')') }

  override fun fromJson(reader: JsonReader): RequestPasswordResetEmailResponse {
    var success: Boolean? = false
    var errors: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
          // Bit 0 marks success as present and bit 1 marks errors; for example, reading both keys
          // turns -1 into 0xfffffffc, which selects the direct constructor below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errors = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      RequestPasswordResetEmailResponse(
        success = success!!,
        errors = errors
      )
    } else {
      val localConstructor: Constructor<RequestPasswordResetEmailResponse> =
          this.constructorRef ?:
          RequestPasswordResetEmailResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          success,
          errors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestPasswordResetEmailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("errors")
    stringAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
