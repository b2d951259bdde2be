/*
 * Converts RefactorFeature to and from a JSON object with the keys `title`, `description`,
 * `menu_handle` and `icon`. The last two map to menuHandle and iconUrl. One nullable String
 * adapter reads and writes all four values. fromJson clears one mask bit for each key it sees. It
 * then calls the plain constructor or a cached reflective default-argument constructor, which
 * gives every absent key its null default.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RefactorFeature]: reads the four keys (`title`, `description`, `menu_handle`,
 * `icon`).
 */
@kotlin.Suppress(names = ["ArrayInDataClass", "EmptyRange", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier", "SpellCheckingInspection", "UnnecessaryOptInAnnotation"])
class RefactorFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorFeature>() {
  /**
   * The order fixes the when cases: 0 title, 1 description, 2 menu_handle, 3 icon.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "menu_handle", "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<RefactorFeature>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RefactorFeature)"

  override fun fromJson(reader: JsonReader): RefactorFeature? {
    var title: String? = null
    var description: String? = null
    var menuHandle: String? = null
    var iconUrl: String? = null
    // Bits 0–3 follow the constructor parameters. A key with a JSON null still clears its bit.
    // Since every default is null, a missing key and an explicit null give the same object.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1 and is skipped with its whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // description
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // menu_handle
          menuHandle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // icon
          iconUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys read gives -1 with bits 0–3 cleared, which is 0xfffffff0. With only `title`
    // and `icon`, mask0 is 0xfffffff6, so description and menuHandle come from their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Non-optional constructor arguments found, invoke constructor directly
      @Suppress("UNCHECKED_CAST")
      RefactorFeature(title,
          description,
          menuHandle,
          iconUrl) 
    }
    else {
      // The constructor takes the four Strings, then the Int mask, then a marker passed as null.
      // It is resolved once and stored in the @Volatile field for reuse across calls.
      val localConstructor: Constructor<RefactorFeature> = this.constructorRef ?:
          RefactorFeature::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, /* MASK_DEFAULTS_0 */ 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          /* title */ title, 
          /* description */ description, 
          /* menu_handle */ menuHandle, 
          /* icon */ iconUrl, 
          /* mask0 */ mask0, 
          /* constructorMarker */ null)
    }
  }

  /**
   * Writes all four keys in a fixed order under their JSON names. Whether a null value and its
   * name appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: RefactorFeature?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("description")
    stringAdapter.toJson(writer, `value`.description)
    writer.name("menu_handle")
    stringAdapter.toJson(writer, `value`.menuHandle)
    writer.name("icon")
    stringAdapter.toJson(writer, `value`.iconUrl)
    writer.endObject()
  }
}
