/*
 * Converts between JSON objects and RestHaggleDiscount, mapping the keys "benefit", "code" and
 * "email" to the same-named properties through one shared nullable String adapter. fromJson clears
 * one mask bit for each key it reads. When all three were read it calls the constructor directly;
 * otherwise it calls the reflected defaults constructor, cached in constructorRef, with the mask.
 * toJson writes all three keys.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/** A [JsonAdapter] for [RestHaggleDiscount] with Moshi. */
public class RestHaggleDiscountJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestHaggleDiscount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("benefit", "code", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "benefit")

  /**
   * Cached after the first reflective lookup. Concurrent first calls may each look it up, and
   * later calls reuse whichever one was stored.
   */
  @Volatile
  private var constructorRef: Constructor<RestHaggleDiscount>? = null

  override public fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("RestHaggleDiscount")
      append(')')
  }

  override public fun fromJson(reader: JsonReader): RestHaggleDiscount {
    var benefit: String? = null
    var code: String? = null
    var email: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        // Keys not in options give -1 and are skipped along with their values. A repeated key
        // overwrites the earlier value, and its bit is already cleared.
        when (reader.selectName(options)) {
            0 -> {
                benefit = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()// inv(): 0b00000001 -> 0b11111110
            }
            1 -> {
                code = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 1.shl(1).inv()// inv(): 0b00000010 -> 0b11111101
            }
            2 -> {
                email = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 1.shl(2).inv()// inv(): 0b00000100 -> 0b11111011
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -8 is the mask with bits 0 to 2 cleared. If only "code" came in, the mask is -3, bits 0 and
    // 2 stay set, and the defaults constructor uses null for benefit and email.
    if (mask0 == 0xfffffff8.toInt()) {// -8
      // All parameters with defaults are set, invoke the constructor directly
      return RestHaggleDiscount(
        benefit = benefit,
        code = code,
        email = email
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RestHaggleDiscount> = this.constructorRef ?:
          RestHaggleDiscount::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
            benefit,
            code,
            email,
            mask0,
            null)
    }
  }

  /**
   * Throws on a null value rather than writing JSON null; callers that need null should wrap the
   * adapter with nullSafe().
   */
  override public fun toJson(writer: JsonWriter, value: RestHaggleDiscount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("benefit")
    nullableStringAdapter.toJson(writer, value.benefit)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)

    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)

    writer.endObject()
  }
}
