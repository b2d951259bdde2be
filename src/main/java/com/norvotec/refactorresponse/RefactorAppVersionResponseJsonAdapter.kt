/*
 * Converts RefactorAppVersionResponse to and from JSON for Moshi, using one
 * NullToZeroInt-qualified Int adapter for both the android and ios keys. fromJson fails if either
 * key gives a null result and records the keys it saw in mask0. It uses the plain constructor when
 * both keys were seen and the cached reflective defaults constructor otherwise. toJson writes
 * android, then ios.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorAppVersionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorAppVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "ios")

  /**
   * Both fields share this adapter because the qualifier, not the field, decides how a value is
   * read.
   */
  private val intAtNullToZeroAtAndroidAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(NullToZeroInt()), "androidLastVersion")

  @Volatile
  private var constructorRef: Constructor<RefactorAppVersionResponse>? = null

  override fun fromJson(reader: JsonReader): RefactorAppVersionResponse {
    // The starting zeros only fill the slots. When a key is missing, its bit stays set and the
    // defaults constructor supplies the value.
    var androidLastVersion: Int? = 0
    var iosLastVersion: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          androidLastVersion =
              intAtNullToZeroAtAndroidAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("androidLastVersion", "android", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          iosLastVersion =
              intAtNullToZeroAtAndroidAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("iosLastVersion", "ios", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only ios present, mask0 = 0xfffffffd, so bit 0 makes androidLastVersion take
    // its default 0 while iosLastVersion keeps the parsed value.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefactorAppVersionResponse(
          androidLastVersion = androidLastVersion as Int,
          iosLastVersion = iosLastVersion as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (happens when properties with defaults are absent)
      val localConstructor: Constructor<RefactorAppVersionResponse> =
          this.constructorRef ?: RefactorAppVersionResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The looked-up signature is the two ints, the int mask and the marker type, matching
          // the four arguments passed below.
          this.constructorRef = it
      }
      localConstructor.newInstance(
          androidLastVersion,
          iosLastVersion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorAppVersionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    intAtNullToZeroAtAndroidAdapter.toJson(writer, value_.androidLastVersion)
    writer.name("ios")
    intAtNullToZeroAtAndroidAdapter.toJson(writer, value_.iosLastVersion)
    writer.endObject()
  }

  /**
   * A capacity of 48 is 21 for the prefix, 26 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RefactorAppVersionResponse").append(')')
    }
}
