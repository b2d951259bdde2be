/*
 * Reads and writes MiniCart through Moshi and keeps the Kotlin default for postcode when the key
 * is absent. fromJson records which keys appeared in a bit mask and uses that mask to choose
 * between the plain constructor and the default-arguments constructor.
 */
package com.norvotec.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

public class MiniCartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MiniCart>() {
  private val postcodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "postcode")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MiniCart").append(')') }

  public override fun fromJson(reader: JsonReader): MiniCart {
    var postcode: String? = null
    // All bits set means no defaulted parameter has been supplied yet. Reading postcode clears bit
    // 0, which turns -1 into -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted because postcode is nullable, and it still counts as supplied.
          postcode = postcodeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      MiniCart(
        postcode = postcode
      )
    } else {
      // Kotlin's default-arguments constructor takes the values, the mask and a marker, and a set
      // bit means use the default. For example, with no postcode key mask0 stays -1, so postcode
      // gets its default of null.
      val localConstructor: Constructor<MiniCart> = this.constructorRef ?:
          MiniCart::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(postcode, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MiniCart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postcode")
    postcodeAdapter.toJson(writer, value_.postcode)
    writer.endObject()
  }

  /**
   * Caches the reflective lookup. Volatile makes the cached value visible across threads, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MiniCart>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("postcode")
}
