/*
 * Converts RefactorFuzzyHandling to and from a JSON object with the keys `prefix`, `message` and
 * `modal`, all nullable Strings read and written by one shared adapter. fromJson sets one mask bit
 * for each key, skips unknown keys, and chooses a constructor from the mask. When a key is missing
 * it uses a reflectively found default-argument constructor, cached after the first use. toJson
 * writes the three keys in declaration order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RefactorFuzzyHandling]: reads the three optional-String keys (`prefix`, `message`,
 * `modal`).
 */
@kotlin.Suppress(names = ["ArrayInDataClass", "EmptyRange", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier", "SpellCheckingInspection", "UnnecessaryOptInAnnotation"])
class RefactorFuzzyHandlingJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorFuzzyHandling>() {
  /**
   * selectName's result is the position here: 0 prefix, 1 message, 2 modal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prefix", "message", "modal")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "prefix")

  @Volatile
  private var constructorRef: Constructor<RefactorFuzzyHandling>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RefactorFuzzyHandling)"

  override fun fromJson(reader: JsonReader): RefactorFuzzyHandling? {
    var prefix: String? = null
    var message: String? = null
    var modal: String? = null
    // Bits 0, 1 and 2 match prefix, message and modal. Reading a key clears its bit whatever its
    // value, and a repeated key keeps the last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // prefix
          prefix = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // message
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // modal
          modal = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys read leaves 0xfffffff8. If `modal` was missing, mask0 is 0xfffffffc, and bit
    // 2 makes modal take its default of null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // Non-optional constructor arguments found, invoke constructor directly
      @Suppress("UNCHECKED_CAST")
      RefactorFuzzyHandling(prefix,
          message,
          modal) 
    }
    else {
      // The lookup runs only on the first object missing a key. The @Volatile field then shares
      // the result with later calls.
      val localConstructor: Constructor<RefactorFuzzyHandling> = this.constructorRef ?:
          RefactorFuzzyHandling::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, /* MASK_DEFAULTS_0 */ 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          /* prefix */ prefix, 
          /* message */ message, 
          /* modal */ modal, 
          /* mask0 */ mask0, 
          /* constructorMarker */ null)
    }
  }

  /**
   * A null RefactorFeature-style value is refused here. Callers needing JSON null must use
   * nullSafe(), and null fields follow the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: RefactorFuzzyHandling?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prefix")
    stringAdapter.toJson(writer, `value`.prefix)
    writer.name("message")
    stringAdapter.toJson(writer, `value`.message)
    writer.name("modal")
    stringAdapter.toJson(writer, `value`.modal)
    writer.endObject()
  }
}
