/*
 * Converts RestListBreadcrumb to and from a JSON object with the keys url and title, and one
 * nullable String adapter handles both values. fromJson clears one mask bit for each key it reads
 * and skips unknown keys. When both keys appear it calls the primary constructor; otherwise it
 * calls a default-arguments constructor found by reflection and cached in constructorRef.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestListBreadcrumbJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestListBreadcrumb>() {
  private val options: Options = Options.of("url", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<RestListBreadcrumb>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestListBreadcrumb)"

  override fun fromJson(reader: JsonReader): RestListBreadcrumb {
    var _mask0 = -1
    reader.beginObject()
    var url: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"u"} clears only bit 0, which gives 0xfffffffe. That does not equal
    // 0xfffffffc, so the constructor below gets bit 1 set and title takes its default of null.
    if (_mask0 == 0xfffffffc.toInt()) {
      return RestListBreadcrumb(
          url = url,
          title = title
      )
    } else {
      // The first call that needs the fallback looks up the (String, String, Int, marker)
      // constructor and stores it, and later calls reuse it.
      val localConstructor: Constructor<RestListBreadcrumb> = this.constructorRef ?:
          RestListBreadcrumb::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          title,
          _mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, including null values.
   */
  override fun toJson(writer: JsonWriter, value: RestListBreadcrumb?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
