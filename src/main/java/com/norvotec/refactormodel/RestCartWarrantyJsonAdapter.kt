/*
 * Reads and writes RestCartWarranty as a JSON object with snake_case keys, through Moshi delegate
 * adapters that are looked up once when the adapter is built. fromJson matches each name against a
 * precomputed options table, stores the value in a local, and clears one bit of mask0 for each key
 * it sees. The mask then decides between calling the constructor directly and making a reflective
 * call that lets defaults fill in absent keys. toJson writes all seven keys in a fixed order with
 * the same delegates, and the reflected constructor is cached in a volatile field that all calls
 * share.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestCartWarrantyJsonAdapter(moshi: Moshi) : JsonAdapter<RestCartWarranty>() {
  /**
   * The order here is the contract with the when branches in fromJson: selectName returns 0 for
   * "id" through 6 for "is_extended", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "term", "term_years",
      "percent_cost", "total_cost", "discounted", "is_extended")

  /**
   * The boxed Int type lets id hold null, so unlike the other fields a JSON null here never
   * throws.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val termMonthsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "termMonths")

  /**
   * The NullToZeroInt qualifier makes Moshi supply a qualified adapter for term_years rather than
   * the plain Int one.
   */
  private val termYearsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      setOf(NullToZeroInt()), "termYears")

  private val totalCostAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalCost")

  /**
   * This adapter carries the NullToFalseBoolean qualifier, and both fromJson and toJson also route
   * is_extended through it.
   */
  private val discountedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(NullToFalseBoolean()), "discounted")

  /**
   * The constructor is filled in on the first object that lacks a key; volatile makes the cached
   * value visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RestCartWarranty>? = null

  override fun fromJson(reader: JsonReader): RestCartWarranty {
    var id: Int? = null
    var termMonths: Int? = 0
    var termYears: Int? = 0
    var percentageCost: Int? = 0
    var totalCost: Double? = 0.0
    var discounted: Boolean? = false
    var isExtended: Boolean? = false
    // Each cleared bit marks a parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // A JSON null still counts as present: bit 0 is cleared and id stays null.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // Primitive fields reject null: a null from the delegate raises an error that names both
          // the Kotlin property and the JSON key.
          termMonths = termMonthsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("termMonths", "term", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          termYears = termYearsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("termYears", "term_years", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          percentageCost = termMonthsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("percentageCost", "percent_cost", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          totalCost = totalCostAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalCost", "total_cost", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          discounted = discountedAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("discounted", "discounted", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          isExtended = discountedAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isExtended", "is_extended", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven parameters present: call the primary constructor directly.
    if (mask0 == -128) {
      return RestCartWarranty(
          id = id,
          termMonths = termMonths as Int,
          termYears = termYears as Int,
          percentageCost = percentageCost as Int,
          totalCost = totalCost as Double,
          discounted = discounted as Boolean,
          isExtended = isExtended as Boolean
      )
    } else {
      // The parameter list is the seven property types plus an Int mask and the marker; Kotlin's
      // default-argument constructor swaps in the default for each parameter whose bit is still
      // set, so the 0 and false placeholders of absent fields are ignored.
      val localConstructor: Constructor<RestCartWarranty> = this.constructorRef
          ?: RestCartWarranty::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(id, termMonths, termYears, percentageCost, totalCost,
          discounted, isExtended, mask0, null)
    }
  }

  /**
   * Every key is written, including a null id, because no property is skipped.
   */
  override fun toJson(writer: JsonWriter, value_: RestCartWarranty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("term")
    termMonthsAdapter.toJson(writer, value_.termMonths)
    writer.name("term_years")
    termYearsAdapter.toJson(writer, value_.termYears)
    writer.name("percent_cost")
    termMonthsAdapter.toJson(writer, value_.percentageCost)
    writer.name("total_cost")
    totalCostAdapter.toJson(writer, value_.totalCost)
    writer.name("discounted")
    discountedAdapter.toJson(writer, value_.discounted)
    writer.name("is_extended")
    discountedAdapter.toJson(writer, value_.isExtended)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RestCartWarranty").append(')') }
}
