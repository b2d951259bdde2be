/*
 * Converts RefactorFacet to and from a JSON object with the keys `value`, `name`, `unit` and
 * `visual`. One String adapter serves all three text keys, and a FacetVisual adapter serves
 * `visual`. The three text keys are optional and tracked in a bit mask, while `visual` is
 * required. fromJson calls the four-argument constructor when every text key appeared; otherwise
 * it calls a reflectively found default-argument constructor cached in constructorRef.
 */
package com.norvotec.refactormodel

import com.norvotec.refactormodel.RefactorFacet.FacetVisual
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RefactorFacet]: reads the four keys (`value`, `name`, `unit`, `visual`);
 * a null or missing `visual` throws.
 */
@kotlin.Suppress(names = ["ArrayInDataClass", "EmptyRange", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier", "SpellCheckingInspection", "UnnecessaryOptInAnnotation"])
class RefactorFacetJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorFacet>() {
  /**
   * selectName returns the position here, which the cases below match: 0 value, 1 name, 2 unit, 3
   * visual.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "name", "unit", "visual")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  private val visualAdapter: JsonAdapter<FacetVisual> =
      moshi.adapter<FacetVisual>(FacetVisual::class.java, emptySet(), "visual")

  @Volatile
  private var constructorRef: Constructor<RefactorFacet>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RefactorFacet)"

  override fun fromJson(reader: JsonReader): RefactorFacet? {
    var value: String? = null
    var name: String? = null
    var unit: String? = null
    var visual: FacetVisual? = null
    // Bits 0, 1 and 2 stand for value, name and unit and are cleared as each key is read. Bit 3
    // for visual is never cleared, because visual has no default to fall back on.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // value
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // name
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // unit
          unit = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // visual
          visual = visualAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visual", "visual", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0–2 of -1 gives 0xfffffff8. With `value` and `unit` only, mask0 is 0xfffffffa;
    // bit 1 stays set, so name takes the constructor default.
    return if (mask0 == 0xfffffff8.toInt()) {
      // Non-optional constructor arguments found, invoke constructor directly
      @Suppress("UNCHECKED_CAST")
      RefactorFacet(value, name, unit, visual ?: throw Util.missingProperty("visual", "visual", reader)) 
    }
    else {
      // The reflective lookup happens once, on the first object that lacks a text key, and the
      // result is stored for later calls.
      val localConstructor: Constructor<RefactorFacet> = this.constructorRef ?:
          RefactorFacet::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          FacetVisual::class.java,
          Int::class.javaPrimitiveType, /* MASK_DEFAULTS_0 */ 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // This path needs visual as well, so an object without it still fails, even though its text
      // keys took defaults.
      localConstructor.newInstance(
          /* value */ value, 
          /* name */ name, 
          /* unit */ unit, 
          /* visual */ visual ?: throw Util.missingProperty("visual", "visual", reader), 
          /* mask0 */ mask0, 
          /* constructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: RefactorFacet?) {
    // A null value is rejected rather than written. The adapter must be wrapped with nullSafe() to
    // emit JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, `value`.value)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("unit")
    stringAdapter.toJson(writer, `value`.unit)
    writer.name("visual")
    visualAdapter.toJson(writer, `value`.visual)
    writer.endObject()
  }
}
