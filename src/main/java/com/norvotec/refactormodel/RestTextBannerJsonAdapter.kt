/*
 * Converts RestTextBanner to and from JSON. fromJson reads each key by its index in the options
 * table and leaves missing keys null. toJson writes all four keys back under their JSON names, in
 * the same order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RestTextBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestTextBanner>() {
  /**
   * Index 0 is "href", so branch 0 fills the url property; the table holds JSON names, not
   * property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href", "short_title", "title",
      "slug")

  /**
   * This one adapter decodes and encodes all four string properties, not just url.
   */
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  public override fun fromJson(reader: JsonReader): RestTextBanner {
    var url: String? = null
    var shortTitle: String? = null
    var title: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; unknown keys are skipped in the -1 branch.
        0 -> url = urlAdapter.fromJson(reader)
        1 -> shortTitle = urlAdapter.fromJson(reader)
        2 -> title = urlAdapter.fromJson(reader)
        3 -> slug = urlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestTextBanner(
      url = url,
      shortTitle = shortTitle,
      title = title,
      slug = slug
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RestTextBanner?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The written names are the JSON keys, so url goes out as "href" and shortTitle as
    // "short_title", matching what fromJson reads.
    writer.name("href")
    urlAdapter.toJson(writer, value_.url)
    writer.name("short_title")
    urlAdapter.toJson(writer, value_.shortTitle)
    writer.name("title")
    urlAdapter.toJson(writer, value_.title)
    writer.name("slug")
    urlAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RestTextBanner)"
}
