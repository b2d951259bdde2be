/*
 * Reads and writes DepartmentMenuItem as a JSON object with title and href, both optional. An
 * absent key or JSON null leaves the field null, so {} yields an item with both fields null.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DepartmentMenuItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DepartmentMenuItem>() {
  /**
   * The indexes here are 0 for title and 1 for href.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "href")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  public override fun fromJson(reader: JsonReader): DepartmentMenuItem {
    var title: String? = null
    var href: String? = null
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DepartmentMenuItem(
        title = title,
        href = href
    )
  }

  /**
   * Throws on a null value; otherwise it always writes both keys, title first.
   */
  public override fun toJson(writer: JsonWriter, `value`: DepartmentMenuItem?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, `value`.title)
    writer.name("href")
    this.stringAdapter.toJson(writer, `value`.href)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DepartmentMenuItem)"
}
