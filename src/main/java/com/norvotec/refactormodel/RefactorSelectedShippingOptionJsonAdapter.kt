/*
 * Reads and writes RefactorSelectedShippingOption as a JSON object with the keys option, prefix
 * and title, all nullable strings handled by one shared adapter. fromJson clears bit 0, 1 or 2 of
 * mask0 as each key is seen. When all three keys were present it calls the constructor directly;
 * otherwise it passes the mask to a reflective constructor, cached in constructorRef, so absent
 * keys take their defaults.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

public class RefactorSelectedShippingOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorSelectedShippingOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("option", "prefix", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "option")

  @Volatile
  private var constructorRef: Constructor<RefactorSelectedShippingOption>? = null

  public override fun fromJson(reader: JsonReader): RefactorSelectedShippingOption {
    var option: String? = null
    var prefix: String? = null
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          option = this.stringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so it is kept as null rather than replaced by
          // the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          prefix = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with only title clears bit 2, giving 0xfffffffb, so the reflective path runs
    // and option and prefix fall back to their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RefactorSelectedShippingOption(
          option = option,
          prefix = prefix,
          title = title
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RefactorSelectedShippingOption> =
        this.constructorRef ?: RefactorSelectedShippingOption::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).apply { this@RefactorSelectedShippingOptionJsonAdapter.constructorRef = this }
    // The trailing null fills the marker parameter. An empty object passes mask -1, so every field
    // takes its default.
    return localConstructor.newInstance(option, prefix, title, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value_`: RefactorSelectedShippingOption?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option")
    this.stringAdapter.toJson(writer, `value_`.option)
    writer.name("prefix")
    this.stringAdapter.toJson(writer, `value_`.prefix)
    writer.name("title")
    this.stringAdapter.toJson(writer, `value_`.title)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the result: 21 prefix characters, 30 for the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RefactorSelectedShippingOption").append(')') }
}
