/*
 * Converts RestSocialAuthBackends to and from a JSON object with the keys "Google" and "PayPal".
 * Both values are RestSocialAuthBackend objects, so googleAdapter, obtained from Moshi, handles
 * both keys. fromJson records each key it reads in mask0. It uses the plain constructor only when
 * both keys appear, and otherwise the cached reflective default-argument constructor. toJson
 * always writes both keys, in that order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RestSocialAuthBackendsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestSocialAuthBackends>() {
  /**
   * Names are matched exactly, so a lowercase "google" key is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Google", "PayPal")

  private val googleAdapter: JsonAdapter<RestSocialAuthBackend?> =
      moshi.adapter(RestSocialAuthBackend::class.java, emptySet(), "Google")

  @Volatile
  private var constructorRef: Constructor<RestSocialAuthBackends>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RestSocialAuthBackends").append(')')
    }

  override fun fromJson(reader: JsonReader): RestSocialAuthBackends {
    reader.beginObject()
    var google: RestSocialAuthBackend? = null
    var payPal: RestSocialAuthBackend? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          google = googleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // Reuses googleAdapter because PayPal has the same type; the mask bit for index 1 is 2.
          payPal = googleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared. An object with only "PayPal" gives mask0 -3, so
    // Google comes from its null default through reflection.
    return if (mask0 == -4) {
      RestSocialAuthBackends(
        Google = google,
        PayPal = payPal
      )
    } else {
      val localConstructor: Constructor<RestSocialAuthBackends> =
          this.constructorRef ?:
          RestSocialAuthBackends::class.java.getDeclaredConstructor(RestSocialAuthBackend::class.java,
          RestSocialAuthBackend::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          google,
          payPal,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestSocialAuthBackends?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Google")
    googleAdapter.toJson(writer, value_.Google)
    writer.name("PayPal")
    googleAdapter.toJson(writer, value_.PayPal)
    writer.endObject()
  }
}
