/*
 * Converts between JSON objects and RestGiftCardErrorResponse, reading the JSON key "code" into
 * the message property and "error_type" into errorType, and writing them back under the same keys.
 * fromJson records in a bit mask which keys appeared. When both keys were present it calls the
 * constructor directly. When a key was missing it calls the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef. toJson needs a non-null value.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/** A [JsonAdapter] for [RestGiftCardErrorResponse] with Moshi. */
public class RestGiftCardErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestGiftCardErrorResponse>() {
  /**
   * The index order here fixes what selectName returns: 0 is "code" and 1 is "error_type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error_type")

  /**
   * Reads and writes message through the adapter Moshi returns for String with the
   * GiftCardErrorMessage qualifier, used for the "code" key in both directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, setOf(GiftCardErrorMessage()), "message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "errorType")

  @Volatile
  private var constructorRef: Constructor<RestGiftCardErrorResponse>? = null

  override public fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("RestGiftCardErrorResponse")
      append(')')
  }

  override public fun fromJson(reader: JsonReader): RestGiftCardErrorResponse {
    var message: String? = null
    var errorType: String? = null
    // Starts with every bit set, and each key read clears its bit, so a bit still set marks a
    // parameter to default. With only "error_type" present the mask ends as -3 (bit 0 still set),
    // so message takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                message = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()// inv(): 0b00000001 -> 0b11111110
            }
            1 -> {
                errorType = stringAdapter.fromJson(reader)
                mask0 = mask0 and 1.shl(1).inv()// inv(): 0b00000010 -> 0b11111101
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {// -4
      // All parameters with defaults are set, invoke the constructor directly
      return RestGiftCardErrorResponse(
        errorType = errorType,
        message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RestGiftCardErrorResponse> = this.constructorRef ?:
          RestGiftCardErrorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
            message,
            errorType,
            mask0,
            null)
    }
  }

  override public fun toJson(writer: JsonWriter, value: RestGiftCardErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.message)

    writer.name("error_type")
    stringAdapter.toJson(writer, value.errorType)

    writer.endObject()
  }
}
