/*
 * Moshi adapter for RefactorApiErrors. fromJson looks only for the __all__ key, parses its value
 * as a nullable list of strings and skips every other key. It builds the result directly when the
 * key was seen, or through a cached reflective defaults constructor when it was not. toJson writes
 * the single key back.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorApiErrorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorApiErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("__all__")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<RefactorApiErrors>? = null

  override fun fromJson(reader: JsonReader): RefactorApiErrors {
    var errors: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errors = nullableListOfStringAdapter.fromJson(reader)
          // With only one defaulted parameter, plain assignment has the same effect as clearing
          // bit 0. A JSON null still counts as present.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, mask0 stays at -1, and bit 0 tells the defaults constructor to use the
    // declared default, null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefactorApiErrors(
          errors = errors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (happens when properties with defaults are absent)
      val localConstructor: Constructor<RefactorApiErrors> =
          this.constructorRef ?: RefactorApiErrors::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          errors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorApiErrors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__all__")
    nullableListOfStringAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  /**
   * A capacity of 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * paren.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RefactorApiErrors").append(')')
    }
}
