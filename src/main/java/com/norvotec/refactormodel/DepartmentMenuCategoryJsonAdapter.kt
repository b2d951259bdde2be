/*
 * Reads and writes DepartmentMenuCategory as a JSON object with title, href and items. title and
 * href may be absent or null. items is required, and a JSON null and a missing key each raise
 * their own error. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

public class DepartmentMenuCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DepartmentMenuCategory>() {
  /**
   * The indexes here are 0 for title, 1 for href and 2 for items, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "href", "items")

  /**
   * A single nullable string adapter serves both title and href.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val listAdapter: JsonAdapter<List<DepartmentMenuItem>> =
      moshi.adapter<List<DepartmentMenuItem>>(Types.newParameterizedType(List::class.java,
      DepartmentMenuItem::class.java), emptySet(), "departmentMenuItems")

  public override fun fromJson(reader: JsonReader): DepartmentMenuCategory {
    var title: String? = null
    var href: String? = null
    var departmentMenuItems: List<DepartmentMenuItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // title
          title = this.stringAdapter.fromJson(reader)
        }
        1 -> {
          // href
          href = this.stringAdapter.fromJson(reader)
        }
        2 -> {
          // items
          departmentMenuItems = this.listAdapter.fromJson(reader) ?:
              throw JsonFailures.unexpectedNull("departmentMenuItems", "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is reached only when the items key never appeared, after the whole object
    // has been consumed.
    return DepartmentMenuCategory(
        title = title,
        href = href,
        departmentMenuItems = departmentMenuItems ?: throw
            JsonFailures.missingProperty("departmentMenuItems", "items", reader)
    )
  }

  /**
   * Throws on a null value; otherwise it always writes all three keys in this order.
   */
  public override fun toJson(writer: JsonWriter, `value`: DepartmentMenuCategory?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, `value`.title)
    writer.name("href")
    this.stringAdapter.toJson(writer, `value`.href)
    writer.name("items")
    this.listAdapter.toJson(writer, `value`.departmentMenuItems)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DepartmentMenuCategory)"
}
