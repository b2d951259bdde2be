/*
 * Converts RefactorMelnolorClubSubscription to and from JSON, mapping isTrial to the key is_trial
 * and the other properties to their own names. Every property is nullable, so an explicit JSON
 * null is stored as read rather than raising an error. A mask records which keys appeared. If all
 * four did, the plain constructor is used. Otherwise Kotlin's default-argument constructor, found
 * by reflection and cached, supplies the declared null defaults for the missing keys.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.ParseThenFormatDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RefactorMelnolorClubSubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorMelnolorClubSubscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_trial", "stateString",
      "start", "end")

  /**
   * The boxed Boolean type lets a JSON null come back as null.
   */
  private val isTrialAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTrial")

  private val stateStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stateString")

  /**
   * end uses this adapter too, because both date properties carry the same ParseThenFormatDate
   * qualifier.
   */
  private val startAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(ParseThenFormatDate()), "start")

  @Volatile
  private var cachedConstructor: Constructor<RefactorMelnolorClubSubscription>? = null

  override fun fromJson(reader: JsonReader): RefactorMelnolorClubSubscription {
    var isTrial: Boolean? = null
    var stateString: String? = null
    var start: String? = null
    var `end`: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Bit 0 is cleared even when the value read is null, so an explicit null counts as
          // present.
          isTrial = isTrialAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          stateString = stateStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          start = startAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          `end` = startAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only is_trial and start clears bits 0 and 2, giving 0xfffffffa, so
    // the else branch runs and stateString and end take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      RefactorMelnolorClubSubscription(
          isTrial = isTrial,
          stateString = stateString,
          start = start,
          end = `end`
      )
    } else {
      val localConstructor: Constructor<RefactorMelnolorClubSubscription>? =
          this.cachedConstructor
      val localParams = if (localConstructor == null) {
        // The parameter types must match the default-argument constructor exactly: the boxed
        // Boolean, three Strings, the int mask and the marker class.
        RefactorMelnolorClubSubscription::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
          this.cachedConstructor = it
        }
      } else {
        localConstructor
      }
      localParams.newInstance(
          isTrial,
          stateString,
          start,
          `end`,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is named on each write, including for properties whose value is null.
   */
  override fun toJson(writer: JsonWriter, value_: RefactorMelnolorClubSubscription?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_trial")
    isTrialAdapter.toJson(writer, value_.isTrial)
    writer.name("stateString")
    stateStringAdapter.toJson(writer, value_.stateString)
    writer.name("start")
    startAdapter.toJson(writer, value_.start)
    writer.name("end")
    startAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RefactorMelnolorClubSubscription").append(')') }
}
