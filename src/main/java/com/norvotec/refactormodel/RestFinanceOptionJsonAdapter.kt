/*
 * Converts RestFinanceOption to and from a JSON object with the keys id, logo_url, flat_page_url
 * and title, and one nullable String adapter handles every value. fromJson records in a bitmask
 * which keys appeared and uses it to pick a constructor, caching the reflective one in
 * constructorRef. toJson writes every key in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestFinanceOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestFinanceOption>() {
  /**
   * The position of each key in this list is the number selectName returns, so reordering the list
   * means renumbering the when branches in fromJson.
   */
  private val options: Options = Options.of("id", "logo_url", "flat_page_url", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<RestFinanceOption>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestFinanceOption)"

  override fun fromJson(reader: JsonReader): RestFinanceOption {
    // Every bit starts set, and branch n clears bit n. Any bit still set tells the defaults
    // constructor to use that parameter's default. A repeated key overwrites the earlier value and
    // leaves the mask unchanged.
    var _mask0 = -1
    reader.beginObject()
    var id: String? = null
    var logoUrl: String? = null
    var flatPageUrl: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          logoUrl = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          flatPageUrl = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","title":"t"} clears bits 0 and 3, which gives 0xfffffff6. That is not
    // 0xfffffff0, so the constructor below gives logoUrl and flatPageUrl their declared defaults.
    if (_mask0 == 0xfffffff0.toInt()) {
      return RestFinanceOption(
          id = id,
          logoUrl = logoUrl,
          flatPageUrl = flatPageUrl,
          title = title
      )
    } else {
      // The parameters are the four Strings, then the Int mask, then the marker type. The
      // constructor is looked up on first need and reused afterwards, and null is passed for the
      // marker.
      val localConstructor: Constructor<RestFinanceOption> = this.constructorRef ?:
          RestFinanceOption::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          logoUrl,
          flatPageUrl,
          title,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RestFinanceOption?) {
    // Null input throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("logo_url")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("flat_page_url")
    stringAdapter.toJson(writer, value.flatPageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
