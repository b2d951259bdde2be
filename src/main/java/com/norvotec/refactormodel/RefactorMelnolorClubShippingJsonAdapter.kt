/*
 * Converts RefactorMelnolorClubShipping to and from a JSON object whose four keys match the
 * property names. A single double adapter with the NullToZeroDouble qualifier reads and writes
 * every field. fromJson records each key it sees by clearing a mask bit. If no key was absent it
 * calls the plain constructor; otherwise it calls the default-argument constructor, found by
 * reflection, which fills the missing fields with 0.0.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorMelnolorClubShippingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorMelnolorClubShipping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qls", "express", "base",
      "exclusive")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, setOf(NullToZeroDouble()), "qls")

  @Volatile
  private var cachedConstructor: Constructor<RefactorMelnolorClubShipping>? = null

  override fun fromJson(reader: JsonReader): RefactorMelnolorClubShipping {
    var qls: Double = 0.0
    var express: Double = 0.0
    var base: Double = 0.0
    var exclusive: Double = 0.0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, which falls to
      // the else branch.
      when (reader.selectName(options)) {
        0 -> {
          // A null result throws JsonDataException instead of storing a value.
          qls = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qls", "qls", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          express = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("express", "express",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          base = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "base", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          exclusive = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
              "exclusive", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"base": 2.5} clears only bit 2 and leaves 0xfffffffb, so qls, express and
    // exclusive get the class default of 0.0 through the constructor below.
    return if (mask0 == 0xfffffff0.toInt()) {
      RefactorMelnolorClubShipping(
          qls = qls,
          express = express,
          base = base,
          exclusive = exclusive
      )
    } else {
      val localConstructor: Constructor<RefactorMelnolorClubShipping>? =
          this.cachedConstructor
      val localParams = if (localConstructor == null) {
        // Kotlin's default-argument constructor takes the four values, then the mask, whose set
        // bits mark the parameters to default, and then a marker passed as null.
        RefactorMelnolorClubShipping::class.java.getDeclaredConstructor(Double::class.java,
            Double::class.java, Double::class.java, Double::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
          // Concurrent first calls may each do this lookup, and each stores the same constructor.
          this.cachedConstructor = it
        }
      } else {
        localConstructor
      }
      localParams.newInstance(
          qls,
          express,
          base,
          exclusive,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorMelnolorClubShipping?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are named on every write, in the same order as the options table.
    writer.beginObject()
    writer.name("qls")
    doubleAdapter.toJson(writer, value_.qls)
    writer.name("express")
    doubleAdapter.toJson(writer, value_.express)
    writer.name("base")
    doubleAdapter.toJson(writer, value_.base)
    writer.name("exclusive")
    doubleAdapter.toJson(writer, value_.exclusive)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefactorMelnolorClubShipping").append(')') }
}
