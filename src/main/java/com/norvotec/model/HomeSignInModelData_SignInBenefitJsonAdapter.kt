/*
 * Reads and writes HomeSignInModelData.SignInBenefit, the element type of the benefits list, as a
 * two-field JSON object through Moshi. The icon goes through Moshi's enum adapter, so its text
 * must be one of the names set by the @Json annotations, and the title goes through a String
 * adapter. fromJson gathers both into nullable locals, then throws if either was null or absent.
 * toJson writes icon and then title.
 */
package com.norvotec.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

public class HomeSignInModelData_SignInBenefitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeSignInModelData.SignInBenefit>() {
  private val iconAdapter: JsonAdapter<HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon> =
      moshi.adapter(HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon::class.java, setOf(),
      "icon")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

  /**
   * Capacity 55 comes from 21 characters for the prefix, 33 for the nested class name and one for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("HomeSignInModelData.SignInBenefit").append(')') }

  public override
      fun fromJson(reader: JsonReader): HomeSignInModelData.SignInBenefit {
    var icon: HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is icon and 1 is title, matching options. Any other key gives -1 and is dropped
      // together with its value, so extra fields in the input do not fail the read.
      when (reader.selectName(options)) {
        0 -> icon = iconAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("icon", "icon",
            reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeSignInModelData.SignInBenefit(
        icon = icon ?: throw JsonFailures.missingProperty("icon", "icon", reader),
        title = title ?: throw JsonFailures.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeSignInModelData.SignInBenefit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")
}
