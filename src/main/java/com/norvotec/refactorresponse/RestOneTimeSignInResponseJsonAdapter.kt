/*
 * Converts between JSON objects and RestOneTimeSignInResponse, using separate nullable adapters
 * for the Boolean, String and RefactorCustomer properties. fromJson reads "success", "url" and
 * "user", clearing one mask bit for each. With all three read it calls the constructor directly;
 * otherwise it calls the reflected defaults constructor, cached in constructorRef, with the mask.
 * toJson writes the customer back under "user".
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/** A [JsonAdapter] for [RestOneTimeSignInResponse] with Moshi. */
public class RestOneTimeSignInResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestOneTimeSignInResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "url", "user")

  /**
   * The boxed Boolean type matches the nullable success property and the Boolean parameter looked
   * up for the defaults constructor.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "url")

  /**
   * Delegates the nested "user" object to whatever adapter Moshi holds for RefactorCustomer.
   */
  private val nullableRefactorCustomerAdapter: JsonAdapter<RefactorCustomer?> =
      moshi.adapter<RefactorCustomer?>(
      RefactorCustomer::class.java, emptySet(), "customer")

  @Volatile
  private var constructorRef: Constructor<RestOneTimeSignInResponse>? = null

  override public fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("RestOneTimeSignInResponse")
      append(')')
  }

  override public fun fromJson(reader: JsonReader): RestOneTimeSignInResponse {
    var success: Boolean? = null
    var url: String? = null
    var customer: RefactorCustomer? = null
    // A JSON null still clears a bit, so {"url": null} passes null explicitly, while an absent
    // "url" leaves bit 1 set for the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                success = nullableBooleanAdapter.fromJson(reader)
                mask0 = mask0 and 1.inv()// inv(): 0b00000001 -> 0b11111110
            }
            1 -> {
                url = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 1.shl(1).inv()// inv(): 0b00000010 -> 0b11111101
            }
            2 -> {
                customer = nullableRefactorCustomerAdapter.fromJson(reader)
                mask0 = mask0 and 1.shl(2).inv()// inv(): 0b00000100 -> 0b11111011
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -8 means all three bits were cleared. With only "success" present the mask is -2, so url and
    // customer take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {// -8
      // All parameters with defaults are set, invoke the constructor directly
      return RestOneTimeSignInResponse(
        success = success,
        url = url,
        customer = customer
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RestOneTimeSignInResponse> =
          this.constructorRef ?:
          RestOneTimeSignInResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, RefactorCustomer::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The argument order matches the parameter types looked up above: the three properties, the
      // mask, and null for Moshi's marker parameter.
      return localConstructor.newInstance(
            success,
            url,
            customer,
            mask0,
            null)
    }
  }

  /**
   * Throws on a null value; wrap the adapter with nullSafe() to write JSON null instead.
   */
  override public fun toJson(writer: JsonWriter, value: RestOneTimeSignInResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)

    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)

    writer.name("user")
    nullableRefactorCustomerAdapter.toJson(writer, value.customer)

    writer.endObject()
  }
}
