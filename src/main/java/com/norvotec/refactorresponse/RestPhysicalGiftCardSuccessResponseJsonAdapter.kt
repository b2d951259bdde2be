/*
 * Converts RestPhysicalGiftCardSuccessResponse to and from a JSON object with the keys
 * "expired_at" and "card_value". fromJson matches each key against options, decodes it with that
 * field's adapter and clears a bit in mask0 to record that the key was seen. When both keys were
 * seen it calls the constructor directly. Otherwise it calls Kotlin's synthetic default-argument
 * constructor through reflection and caches that constructor in constructorRef. toJson always
 * writes both keys, in the same order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RestPhysicalGiftCardSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestPhysicalGiftCardSuccessResponse>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is expiryDate and index 1 is
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expired_at",
      "card_value")

  private val expiryDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiryDate")

  /**
   * The boxed Double type lets a JSON null decode to a null value instead of failing as a
   * primitive.
   */
  private val valueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "value")

  /**
   * Volatile, so a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RestPhysicalGiftCardSuccessResponse>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RestPhysicalGiftCardSuccessResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RestPhysicalGiftCardSuccessResponse {
    reader.beginObject()
    var expiryDate: String? = null
    var value: Double? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          expiryDate = expiryDateAdapter.fromJson(reader)
          // All bits start set. Clearing bit 0 marks expiryDate as present, and a bit left set
          // later tells the default constructor to use that parameter's default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = valueAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 is every bit set except bits 0 and 1, so both keys were read. With only "expired_at"
    // present, mask0 is -2 and the reflective path fills value from its default.
    return if (mask0 == -4) {
      RestPhysicalGiftCardSuccessResponse(
        expiryDate = expiryDate,
        value = value
      )
    } else {
      val localConstructor: Constructor<RestPhysicalGiftCardSuccessResponse> =
          this.constructorRef ?:
          RestPhysicalGiftCardSuccessResponse::class.java.getDeclaredConstructor(
          String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          expiryDate,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestPhysicalGiftCardSuccessResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired_at")
    expiryDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("card_value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
