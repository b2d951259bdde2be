/*
 * Converts Resolution to and from JSON, reading and writing "actions" as a list whose elements go
 * through the ResolutionAction adapter that Moshi supplies. fromJson reads the five known keys in
 * any order, skips others, and records each key it finds by clearing its bit in mask0. When every
 * key was found it calls the constructor directly. Otherwise the reflective defaults constructor,
 * looked up once and cached in constructorRef, applies null defaults for the missing keys. toJson
 * writes all five keys in declaration order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResolutionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Resolution>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "headerTitle",
      "actions",
      "slug")

  /**
   * Uses the boxed Int type, which matches the nullable id and the Integer parameter looked up for
   * the defaults constructor.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Built from the parameterized List<ResolutionAction> type, so Moshi returns a collection
   * adapter that handles each element in turn.
   */
  private val listOfResolutionActionAdapter: JsonAdapter<List<ResolutionAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResolutionAction::class.java), emptySet(), "actions")

  @Volatile
  private var constructorRef: Constructor<Resolution>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Resolution").append(')') }

  override fun fromJson(reader: JsonReader): Resolution {
    var resolutionId: Int? = null
    var resolutionTitle: String? = null
    var headerTitle: String? = null
    var actions: List<ResolutionAction>? = null
    var slug: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resolutionId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          resolutionTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          headerTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actions = listOfResolutionActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          slug = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"slug":"x"} clears bits 0 and 4, giving 0xffffffee rather than 0xffffffe0,
    // so title, headerTitle and actions come from their null defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      Resolution(
        id = resolutionId,
        title = resolutionTitle,
        headerTitle = headerTitle,
        actions = actions,
        slug = slug
      )
    } else {
      // Parameter types must match the defaults constructor exactly, with List::class.java
      // standing for the list type; any mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      val localConstructor: Constructor<Resolution> = this.constructorRef ?:
          Resolution::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          resolutionId,
          resolutionTitle,
          headerTitle,
          actions,
          slug,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Resolution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("headerTitle")
    stringAdapter.toJson(writer, value_.headerTitle)
    writer.name("actions")
    listOfResolutionActionAdapter.toJson(writer, value_.actions)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
