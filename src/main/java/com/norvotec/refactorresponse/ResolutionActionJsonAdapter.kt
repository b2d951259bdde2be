/*
 * Maps ResolutionAction to and from a JSON object with five keys, sharing one String adapter for
 * the three text fields and one nullable Boolean adapter for both form flags. fromJson reads keys
 * in any order and skips unknown ones. It tracks presence in mask0 only for title, slug and type,
 * the parameters that have defaults. If all three were present it calls the constructor directly;
 * otherwise it passes the mask to the cached defaults constructor. toJson writes all five keys,
 * null values included.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResolutionActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResolutionAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "slug",
      "type",
      "show_text_form",
      "show_address_form")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showTextForm")

  @Volatile
  private var constructorRef: Constructor<ResolutionAction>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ResolutionAction").append(')') }

  override fun fromJson(reader: JsonReader): ResolutionAction {
    var title: String? = null
    var slug: String? = null
    var type: String? = null
    var showTextForm: Boolean? = null
    var showAddressForm: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          slug = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // No mask bit here: showTextForm and show_address_form have no defaults, so an absent flag
        // stays null and is passed on as null.
        3 -> showTextForm = booleanAdapter.fromJson(reader)
        4 -> showAddressForm = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has only bits 0 to 2 cleared; for example, an object without "type" leaves mask0
    // at 0xfffffffc, so the else branch runs and type gets its null default.
    return if (mask0 == 0xfffffff8.toInt()) {
      ResolutionAction(
        title = title,
        slug = slug,
        type = type,
        showTextForm = showTextForm,
        show_address_form = showAddressForm
      )
    } else {
      // Looked up once and kept in constructorRef; the trailing Int and marker parameters select
      // the defaults constructor, and null is passed for the marker.
      val localConstructor: Constructor<ResolutionAction> = this.constructorRef ?:
          ResolutionAction::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          slug,
          type,
          showTextForm,
          showAddressForm,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResolutionAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("show_text_form")
    booleanAdapter.toJson(writer, value_.showTextForm)
    writer.name("show_address_form")
    booleanAdapter.toJson(writer, value_.show_address_form)
    writer.endObject()
  }
}
