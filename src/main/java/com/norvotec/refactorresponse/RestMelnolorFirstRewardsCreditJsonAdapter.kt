/*
 * Converts between JSON objects and RestMelnolorFirstRewardsCredit through one Double adapter
 * qualified with NullToZeroDouble, used for both keys when reading and writing. fromJson marks
 * each key it reads in a bit mask. With both keys present it calls the constructor directly.
 * Otherwise it calls the reflected defaults constructor, cached in constructorRef, which fills in
 * 0.0 for each missing amount. A null from the qualified adapter stops reading with an exception.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.internal.Util as JsonFailures

/** A [JsonAdapter] for [RestMelnolorFirstRewardsCredit] with Moshi. */
public class RestMelnolorFirstRewardsCreditJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestMelnolorFirstRewardsCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("melnolor_first_credit_balance", "melnolor_first_credit_pending")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
      Double::class.javaPrimitiveType, setOf(NullToZeroDouble()), "balance")

  @Volatile
  private var constructorRef: Constructor<RestMelnolorFirstRewardsCredit>? = null

  /**
   * 49 = 21 for "GeneratedJsonAdapter(" + 27 for "RestMelnolorFirstRewardsCredit" + 1 for ')'.
   */
  override public fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("RestMelnolorFirstRewardsCredit")
      append(')')
  }

  override public fun fromJson(reader: JsonReader): RestMelnolorFirstRewardsCredit {
    // The 0.0 here is only a placeholder for the reflective call. A missing key leaves its mask
    // bit set, so the constructor applies the parameter's own default.
    var balance: Double? = 0.0
    var pending: Double? = 0.0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                // If the qualified adapter returns null, unexpectedNull raises an error naming the
                // property and its JSON key.
                balance = doubleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("balance",
                "melnolor_first_credit_balance", reader)
                mask0 = mask0 and 1.inv()// inv(): 0b00000001 -> 0b11111110
            }
            1 -> {
                pending = doubleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("pending",
                "melnolor_first_credit_pending", reader)
                mask0 = mask0 and 1.shl(1).inv()// inv(): 0b00000010 -> 0b11111101
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared, so both amounts were read and the !! below cannot
    // fail. If only the balance came in, the mask is -3 and pending takes its default.
    if (mask0 == 0xfffffffc.toInt()) {// -4
      // All parameters with defaults are set, invoke the constructor directly
      return RestMelnolorFirstRewardsCredit(
        balance = balance!!,
        pending = pending!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RestMelnolorFirstRewardsCredit> =
          this.constructorRef ?:
          RestMelnolorFirstRewardsCredit::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments follow the synthetic constructor's order: both amounts, the int mask, then
      // null for the marker parameter.
      return localConstructor.newInstance(
            balance,
            pending,
            mask0,
            null)
    }
  }

  override public fun toJson(writer: JsonWriter, value: RestMelnolorFirstRewardsCredit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("melnolor_first_credit_balance")
    doubleAdapter.toJson(writer, value.balance)

    writer.name("melnolor_first_credit_pending")
    doubleAdapter.toJson(writer, value.pending)

    writer.endObject()
  }
}
