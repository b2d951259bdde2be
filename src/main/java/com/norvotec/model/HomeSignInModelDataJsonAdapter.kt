/*
 * Reads and writes HomeSignInModelData as a JSON object through Moshi, using adapters fetched from
 * the Moshi instance once at construction. fromJson walks the object key by key and matches each
 * name against a fixed options table. It collects the values in nullable locals and checks that
 * all five are present only after the closing brace. toJson writes the five fields in a fixed
 * order. Every field is required and non-null, so a missing or null value ends in an exception
 * rather than a default.
 */
package com.norvotec.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

public class HomeSignInModelDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeSignInModelData>() {
  /**
   * One String adapter serves title, subtitle and buttonText alike, because all three are plain
   * strings with no qualifiers.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

  private val benefitsAdapter: JsonAdapter<List<HomeSignInModelData.SignInBenefit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeSignInModelData.SignInBenefit::class.java),
      setOf(), "benefits")

  private val showDismissButtonAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "showDismissButton")

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and one
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeSignInModelData").append(')') }

  public override fun fromJson(reader: JsonReader): HomeSignInModelData {
    var title: String? = null
    var subtitle: String? = null
    var buttonText: String? = null
    var benefits: List<HomeSignInModelData.SignInBenefit>? = null
    var showDismissButton: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a key not listed, so the
      // branch numbers must follow the order of options. A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("title", "title", reader)
        1 -> subtitle = titleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("subtitle", "subtitle", reader)
        2 -> buttonText = titleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("buttonText",
            "buttonText", reader)
        3 -> benefits = benefitsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("benefits", "benefits", reader)
        4 -> showDismissButton = showDismissButtonAdapter.fromJson(reader) ?:
            throw JsonFailures.unexpectedNull("showDismissButton", "showDismissButton", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing key can only be detected once the whole object has been read, so those checks come
    // here, while a JSON null was already rejected inside the loop.
    reader.endObject()
    return HomeSignInModelData(
        title = title ?: throw JsonFailures.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw JsonFailures.missingProperty("subtitle", "subtitle", reader),
        buttonText = buttonText ?: throw JsonFailures.missingProperty("buttonText", "buttonText", reader),
        benefits = benefits ?: throw JsonFailures.missingProperty("benefits", "benefits", reader),
        showDismissButton = showDismissButton ?: throw JsonFailures.missingProperty("showDismissButton",
            "showDismissButton", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeSignInModelData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value_.subtitle)
    writer.name("buttonText")
    titleAdapter.toJson(writer, value_.buttonText)
    writer.name("benefits")
    benefitsAdapter.toJson(writer, value_.benefits)
    writer.name("showDismissButton")
    showDismissButtonAdapter.toJson(writer, value_.showDismissButton)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "buttonText",
      "benefits", "showDismissButton")
}
