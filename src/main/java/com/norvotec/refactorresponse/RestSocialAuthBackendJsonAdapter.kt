/*
 * Converts RestSocialAuthBackend to and from a JSON object with the keys "url", "method", "title"
 * and "email". All four are nullable strings, so one adapter, urlAdapter, decodes and encodes
 * every one of them. fromJson clears one mask0 bit per key it reads. It builds the object directly
 * when all four keys were present, and otherwise through the cached reflective default-argument
 * constructor. toJson writes all four keys.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RestSocialAuthBackendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestSocialAuthBackend>() {
  /**
   * Index order sets both the when branch and the mask bit for each key: url is 0, method 1, title
   * 2 and email 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "method", "title",
      "email")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
   * just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RestSocialAuthBackend>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RestSocialAuthBackend").append(')')
    }

  override fun fromJson(reader: JsonReader): RestSocialAuthBackend {
    reader.beginObject()
    var url: String? = null
    var method: String? = null
    var title: String? = null
    var email: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = urlAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          method = urlAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = urlAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          email = urlAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -16 means bits 0 to 3 are all cleared. An object with only "url" and "email" leaves mask0 at
    // -10, with bits 1 and 2 still set, so method and title take their null defaults.
    return if (mask0 == -16) {
      RestSocialAuthBackend(
        url = url,
        method = method,
        title = title,
        email = email
      )
    } else {
      // The parameter list is the four strings, the mask and the marker, matching Kotlin's
      // synthetic default-argument constructor.
      val localConstructor: Constructor<RestSocialAuthBackend> =
          this.constructorRef ?:
          RestSocialAuthBackend::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          url,
          method,
          title,
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestSocialAuthBackend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("method")
    urlAdapter.toJson(writer, value_.method)
    writer.name("title")
    urlAdapter.toJson(writer, value_.title)
    writer.name("email")
    urlAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
