/*
 * Converts RestTopLevelDepartmentMenu to and from JSON, using a five-bit presence mask so that
 * absent keys fall back to constructor defaults. fromJson reads keys by their index in the options
 * table and clears one mask bit per key. It then calls the plain constructor when all five keys
 * were seen, or otherwise a cached, reflectively found defaults constructor. toJson writes all
 * five keys in table order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RestTopLevelDepartmentMenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestTopLevelDepartmentMenu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "group", "href", "title",
      "icon")

  /**
   * Reused for href, title and icon as well as slug.
   */
  private val slugAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "slug")

  /**
   * Uses the boxed Integer type so that a null group can be held.
   */
  private val groupAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "group")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RestTopLevelDepartmentMenu>? = null

  public override fun fromJson(reader: JsonReader): RestTopLevelDepartmentMenu {
    var slug: String? = null
    var group: Int? = null
    var href: String? = null
    var title: String? = null
    var icon: String? = null
    // Bits 1, 2, 4, 8 and 16 stand for slug, group, href, title and icon; each is cleared when its
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          slug = slugAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          group = groupAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          href = slugAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          title = slugAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          icon = slugAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its five low bits cleared, meaning every key was present. For JSON
    // with only slug and title, mask0 is 0xfffffff6, so the defaults path runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RestTopLevelDepartmentMenu(
        slug = slug,
        group = group,
        href = href,
        title = title,
        icon = icon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          RestTopLevelDepartmentMenu::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.java, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
      // In the slug-and-title example, bits 2, 4 and 16 are still set, so group, href and icon
      // receive their defaults.
      constructorRef.newInstance(
        slug,
        group,
        href,
        title,
        icon,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RestTopLevelDepartmentMenu?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written regardless of the values, in the same order as the options table.
    writer.beginObject()
    writer.name("slug")
    slugAdapter.toJson(writer, value_.slug)
    writer.name("group")
    groupAdapter.toJson(writer, value_.group)
    writer.name("href")
    slugAdapter.toJson(writer, value_.href)
    writer.name("title")
    slugAdapter.toJson(writer, value_.title)
    writer.name("icon")
    slugAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RestTopLevelDepartmentMenu)"
}
