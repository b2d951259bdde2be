/*
 * Reads and writes RefactorShipmentCheckpoint as a JSON object with the keys checkpoint_time,
 * message, location and tag, mapping checkpoint_time to timeApiString. Every value goes through
 * one nullable string adapter, and each key seen clears its bit, 0 to 3, in mask0. When all four
 * low bits are cleared, the direct constructor is used. Any other mask goes to the cached
 * reflective constructor, which fills defaults for the keys not seen.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

public class RefactorShipmentCheckpointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorShipmentCheckpoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkpoint_time", "message",
      "location", "tag")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "timeApiString")

  @Volatile
  private var constructorRef: Constructor<RefactorShipmentCheckpoint>? = null

  public override fun fromJson(reader: JsonReader): RefactorShipmentCheckpoint {
    var timeApiString: String? = null
    var message: String? = null
    var location: String? = null
    var tag: String? = null
    // Starts with all bits set. A checkpoint_time, message, location or tag key clears bit 0, 1, 2
    // or 3 respectively, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          timeApiString = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          location = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tag = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only checkpoint_time leaves mask0 at 0xfffffffe, so the
    // reflective path runs with bits 1 to 3 set, and message, location and tag take their
    // defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RefactorShipmentCheckpoint(
          timeApiString = timeApiString,
          message = message,
          location = location,
          tag = tag
      )
    }
    // Looked up on first need and kept in the volatile field. Concurrent first calls may each do
    // the lookup, but they store the same constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RefactorShipmentCheckpoint> =
        this.constructorRef ?: RefactorShipmentCheckpoint::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).apply { this@RefactorShipmentCheckpointJsonAdapter.constructorRef = this }
    // Any exception thrown inside the constructor reaches the caller wrapped in
    // InvocationTargetException, unlike on the direct path above.
    return localConstructor.newInstance(timeApiString, message, location, tag, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value_`: RefactorShipmentCheckpoint?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkpoint_time")
    this.stringAdapter.toJson(writer, `value_`.timeApiString)
    writer.name("message")
    this.stringAdapter.toJson(writer, `value_`.message)
    writer.name("location")
    this.stringAdapter.toJson(writer, `value_`.location)
    writer.name("tag")
    this.stringAdapter.toJson(writer, `value_`.tag)
    writer.endObject()
  }

  /**
   * 48 equals the length of the result: 21 prefix characters, 26 for the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RefactorShipmentCheckpoint").append(')') }
}
