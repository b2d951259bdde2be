/*
 * Converts RefactorFacetCollection to and from a JSON object with the keys `name` and `facets`,
 * handing each value to a Moshi delegate adapter for a nullable String or a List<RefactorFacet>.
 * fromJson records which keys appeared in a bit mask. When both keys appeared it calls the
 * two-argument constructor; otherwise it calls Kotlin's default-argument constructor through
 * reflection, which it looks up once and caches in constructorRef.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RefactorFacetCollection]: reads `name` plus the nested [RefactorFacet]
 * objects under `facets`.
 */
@kotlin.Suppress(names = ["ArrayInDataClass", "EmptyRange", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier", "SpellCheckingInspection", "UnnecessaryOptInAnnotation"])
class RefactorFacetCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorFacetCollection>() {
  /**
   * Position is what selectName returns, so case 0 is `name` and case 1 is `facets`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "facets")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val facetsAdapter: JsonAdapter<List<RefactorFacet>> = moshi.adapter<List<RefactorFacet>>(
      Types.newParameterizedType(List::class.java, RefactorFacet::class.java),
      emptySet(), "facets")

  @Volatile
  private var constructorRef: Constructor<RefactorFacetCollection>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RefactorFacetCollection)"

  override fun fromJson(reader: JsonReader): RefactorFacetCollection? {
    var name: String? = null
    var facets: List<RefactorFacet>? = null
    // Every bit starts set; bit 0 is name and bit 1 is facets. A bit is cleared once its key is
    // read, even when the value is a JSON null, and a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // facets
          facets = facetsAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys read gives -1 with bits 0 and 1 cleared, which is 0xfffffffc. If only `facets`
    // came, mask0 is 0xfffffffe, and the set bit 0 makes the constructor use its own default for
    // name.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Non-optional constructor arguments found, invoke constructor directly
      @Suppress("UNCHECKED_CAST")
      RefactorFacetCollection(name, facets) 
    }
    else {
      // The lookup runs only on the first call that misses a key; the @Volatile field lets later
      // calls on any thread reuse it.
      val localConstructor: Constructor<RefactorFacetCollection> = this.constructorRef ?:
          RefactorFacetCollection::class.java.getDeclaredConstructor(
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType, /* MASK_DEFAULTS_0 */ 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          /* name */ name, 
          /* facets */ facets, 
          /* mask0 */ mask0, 
          /* constructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: RefactorFacetCollection?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, `value`.name)
    writer.name("facets")
    facetsAdapter.toJson(writer, `value`.facets)
    writer.endObject()
  }
}
