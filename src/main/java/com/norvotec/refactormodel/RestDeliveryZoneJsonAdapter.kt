/*
 * Converts RestDeliveryZone to and from a JSON object with the keys name and status through Moshi.
 * fromJson reads name with the adapter registered for the NullToEmptyString qualifier and status
 * with a plain nullable string adapter. It tracks which keys appeared in mask0. When both keys
 * appear the primary constructor is used; otherwise a defaults constructor found by reflection and
 * cached in constructorRef fills in the missing values.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToEmptyString
import java.lang.reflect.Constructor

class RestDeliveryZoneJsonAdapter(moshi: Moshi) : JsonAdapter<RestDeliveryZone>() {
  private val options: Options = Options.of("name", "status")

  /**
   * Requested with the NullToEmptyString qualifier, so Moshi returns the adapter registered for
   * that annotation rather than the plain string adapter.
   */
  private val stringDeliveryZoneNameFactoryAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(NullToEmptyString()), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<RestDeliveryZone>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestDeliveryZone)"

  override fun fromJson(reader: JsonReader): RestDeliveryZone {
    reader.beginObject()
    var name: String? = null
    var status: String? = null
    // name clears bit 0 and status clears bit 1. For example, {"status":"open"} leaves 0xfffffffd,
    // so the defaults constructor supplies the declared default name while status is taken from
    // the JSON.
    var `mask0` = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result from the qualified adapter fails the whole read with Moshi's
          // unexpected-null error, instead of storing null into the non-null name.
          name = stringDeliveryZoneNameFactoryAdapter.fromJson(reader) ?: throw
              JsonFailures.unexpectedNull("name", "name", reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic one fills in defaults
    return if (`mask0` == 0xfffffffc.toInt()) {
      // The cast holds because bit 0 is cleared only after a non-null name has been assigned.
      RestDeliveryZone(
          name = name as String,
          status = status
      )
    } else {
      val localConstructor = this.constructorRef ?:
          RestDeliveryZone::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          status,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RestDeliveryZone?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringDeliveryZoneNameFactoryAdapter.toJson(writer, value.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
