/*
 * Converts RestCategory to and from a JSON object whose four keys all map to nullable strings
 * through one shared String adapter. fromJson records in a bitmask which keys appeared, and when
 * all four did it builds the object directly. Otherwise it calls the default-argument constructor,
 * found by reflection and cached in a volatile field, so omitted keys take their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<RestCategory>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("display_position", "review", "slug", "title")

  /**
   * One nullable String adapter serves all four properties, so a JSON null is accepted for every
   * key.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayPosition")

  @Volatile
  private var constructorRef: Constructor<RestCategory>? = null

  override fun fromJson(reader: JsonReader): RestCategory {
    var displayPosition: String? = null
    var review: String? = null
    var slug: String? = null
    var title: String? = null
    // Each cleared bit marks a parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayPosition = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          review = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          slug = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four parameters present: call the primary constructor directly.
    if (mask0 == -16) {
      return RestCategory(
          displayPosition = displayPosition,
          review = review,
          slug = slug,
          title = title
      )
    } else {
      // The signature (String, String, String, String, int, marker) is looked up once; the mask
      // tells that constructor which arguments to replace with defaults.
      val localConstructor: Constructor<RestCategory> = this.constructorRef
          ?: RestCategory::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(displayPosition, review, slug, title, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_position")
    stringAdapter.toJson(writer, value_.displayPosition)
    writer.name("review")
    stringAdapter.toJson(writer, value_.review)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RestCategory").append(')') }
}
