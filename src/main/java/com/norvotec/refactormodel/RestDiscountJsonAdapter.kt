/*
 * Converts RestDiscount to and from a JSON object with the keys title, amount and
 * melnolor_first_discount through Moshi. amount goes through the adapter registered for the
 * NullToZeroDouble qualifier, and the other two go through plain nullable adapters. fromJson
 * clears one mask0 bit for each key it sees. Unless all three keys were seen, it builds the object
 * through the defaults constructor kept in constructorRef.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RestDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<RestDiscount>() {
  private val options: Options = Options.of("title", "amount", "melnolor_first_discount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The primitive double type plus the qualifier selects whatever adapter is registered for
   * NullToZeroDouble. If that adapter returns null, fromJson throws.
   */
  private val doubleNullToZeroDoubleImplAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, setOf(NullToZeroDouble()),
      "amount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMelnolorFirstDiscount")

  @Volatile
  private var constructorRef: Constructor<RestDiscount>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestDiscount)"

  override fun fromJson(reader: JsonReader): RestDiscount {
    reader.beginObject()
    var title: String? = null
    // The 0.0 only fills the argument slot when amount is absent. Its bit stays set in that case,
    // so the constructor's own default is used.
    var amount: Double? = 0.0
    // An absent key and an explicit null give different results. An absent key leaves bit 2 set,
    // so the declared default false applies, while "melnolor_first_discount": null stores null.
    var isMelnolorFirstDiscount: Boolean? = null
    // Bits 0, 1 and 2 follow the order of options. For example, {"title":"X"} leaves 0xfffffffe,
    // so amount and isMelnolorFirstDiscount take their defaults.
    var `mask0` = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          amount = doubleNullToZeroDoubleImplAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("amount", "amount", reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          isMelnolorFirstDiscount = nullableBooleanAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic one fills in defaults
    return if (`mask0` == 0xfffffff8.toInt()) {
      // amount!! cannot fail here, because bit 1 is cleared only after a non-null value has been
      // assigned.
      RestDiscount(
          title = title,
          amount = amount!!,
          isMelnolorFirstDiscount = isMelnolorFirstDiscount
      )
    } else {
      val localConstructor = this.constructorRef ?:
          RestDiscount::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          amount,
          isMelnolorFirstDiscount,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RestDiscount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("amount")
    doubleNullToZeroDoubleImplAdapter.toJson(writer, value.amount)
    writer.name("melnolor_first_discount")
    nullableBooleanAdapter.toJson(writer, value.isMelnolorFirstDiscount)
    writer.endObject()
  }
}
