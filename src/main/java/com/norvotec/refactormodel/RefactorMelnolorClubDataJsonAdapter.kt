/*
 * Converts RefactorMelnolorClubData to and from a JSON object with the keys trial_days, amount,
 * save and days. fromJson reads the keys in any order through the options table and hands each
 * value to a field adapter built once from the Moshi instance. It clears one mask bit for each key
 * it sees. When all four keys were present it calls the plain constructor. Otherwise it calls
 * Kotlin's default-argument constructor, found by reflection and cached, so absent keys take the
 * class defaults. toJson writes all four keys in the fixed order above.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RefactorMelnolorClubDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorMelnolorClubData>() {
  /**
   * The index order here sets both the when branches and the mask bits: 0 trial_days, 1 amount, 2
   * save, 3 days.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trial_days", "amount",
      "save", "days")

  /**
   * Both trial_days and days use this adapter, which is looked up with the NullToZeroInt
   * qualifier.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(NullToZeroInt()),
      "trialDays")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, setOf(NullToZeroDouble()), "amount")

  private val shippingAdapter: JsonAdapter<RefactorMelnolorClubShipping> =
      moshi.adapter(RefactorMelnolorClubShipping::class.java, emptySet(), "saving")

  /**
   * This is filled on the first fromJson call that misses a key, and is volatile so that other
   * threads see the stored constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<RefactorMelnolorClubData>? = null

  override fun fromJson(reader: JsonReader): RefactorMelnolorClubData {
    var trialDays: Int = 0
    var amount: Double = 0.0
    var saving: RefactorMelnolorClubShipping? = null
    var days: Int = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the adapter returns null, the read fails with a JsonDataException that names both
          // the property and the JSON key.
          trialDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trialDays",
              "trial_days", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike the other fields, a null here is kept rather than rejected.
          saving = shippingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {
          // Keys that are not in the options table are dropped together with their values. A
          // repeated known key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when bits 0 to 3 were all cleared. Example: a body with just amount and
    // days leaves 0xfffffff5, so the else branch runs and trialDays and saving take their
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      RefactorMelnolorClubData(
          trialDays = trialDays,
          amount = amount,
          saving = saving,
          days = days
      )
    } else {
      val localConstructor: Constructor<RefactorMelnolorClubData>? =
          this.cachedConstructor
      val localParams = if (localConstructor == null) {
        RefactorMelnolorClubData::class.java.getDeclaredConstructor(Int::class.java, Double::class.java,
            RefactorMelnolorClubShipping::class.java, Int::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
          this.cachedConstructor = it
        }
      } else {
        localConstructor
      }
      localParams.newInstance(
          trialDays,
          amount,
          saving,
          days,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorMelnolorClubData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trial_days")
    intAdapter.toJson(writer, value_.trialDays)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("save")
    shippingAdapter.toJson(writer, value_.saving)
    writer.name("days")
    intAdapter.toJson(writer, value_.days)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RefactorMelnolorClubData").append(')') }
}
