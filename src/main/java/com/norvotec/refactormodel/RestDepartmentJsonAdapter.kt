/*
 * Converts RestDepartment to and from a JSON object with the keys display_position, link, slug and
 * title via Moshi. One nullable string adapter reads and writes all four values, and mask0 records
 * which keys fromJson saw. When all four are present the primary constructor builds the result.
 * Otherwise the defaults constructor, looked up once and kept in constructorRef, supplies the
 * missing values. toJson writes the four keys in the order of options.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RestDepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<RestDepartment>() {
  private val options: Options = Options.of("display_position", "link", "slug", "title")

  /**
   * Shared by all four properties, since they have the same type and no qualifier.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayPosition")

  @Volatile
  private var constructorRef: Constructor<RestDepartment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestDepartment)"

  override fun fromJson(reader: JsonReader): RestDepartment {
    reader.beginObject()
    // Bits 0 to 3 follow the order of options. For example, a body with only slug and title clears
    // bits 2 and 3, leaving 0xfffffff3, so displayPosition and link take their defaults.
    var `mask0` = -1
    var displayPosition: String? = null
    var link: String? = null
    var slug: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          displayPosition = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          link = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          slug = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic one fills in defaults
    return if (`mask0` == 0xfffffff0.toInt()) {
      RestDepartment(
          displayPosition = displayPosition,
          link = link,
          slug = slug,
          title = title
      )
    } else {
      // The parameter types must match the four String properties followed by the int mask and the
      // marker, or the lookup fails with NoSuchMethodException.
      val localConstructor = this.constructorRef ?:
          RestDepartment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          displayPosition,
          link,
          slug,
          title,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RestDepartment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_position")
    nullableStringAdapter.toJson(writer, value.displayPosition)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
