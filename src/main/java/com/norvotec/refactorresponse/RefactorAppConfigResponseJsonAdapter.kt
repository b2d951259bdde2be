/*
 * Reads and writes RefactorAppConfigResponse for Moshi. The switches object and the store list go
 * to adapters obtained from the same Moshi instance. fromJson tracks in mask0 which of the two
 * keys appeared and ignores unknown keys. It then chooses between the plain constructor and a
 * reflective defaults constructor cached in constructorRef. toJson writes both properties in
 * declaration order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorAppConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorAppConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("switches",
      "storeConfig")

  private val nullableRefactorAppConfigSwitchesAdapter: JsonAdapter<RefactorAppConfigSwitches?> =
      moshi.adapter(RefactorAppConfigSwitches::class.java, emptySet(), "switches")

  private val nullableListOfRefactorStoreAdapter: JsonAdapter<List<RefactorStore>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RefactorStore::class.java), emptySet(), "storeConfig")

  @Volatile
  private var constructorRef: Constructor<RefactorAppConfigResponse>? = null

  override fun fromJson(reader: JsonReader): RefactorAppConfigResponse {
    var switches: RefactorAppConfigSwitches? = null
    var storeConfig: List<RefactorStore>? = null
    // Bit 0 stands for switches and bit 1 for storeConfig. A bit that is still set means the key
    // was not seen, so that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          switches = nullableRefactorAppConfigSwitchesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          storeConfig = nullableListOfRefactorStoreAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc. With only
    // switches present, the mask is 0xfffffffd, and storeConfig falls back to its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefactorAppConfigResponse(
          switches = switches,
          storeConfig = storeConfig
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (happens when properties with defaults are absent)
      val localConstructor: Constructor<RefactorAppConfigResponse> =
          this.constructorRef ?: RefactorAppConfigResponse::class.java.getDeclaredConstructor(RefactorAppConfigSwitches::class.java, List::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          switches,
          storeConfig,
          mask0,
          null
      )
    }
  }

  /**
   * A null switches or storeConfig is still passed to its adapter. Whether the key then appears in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RefactorAppConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("switches")
    nullableRefactorAppConfigSwitchesAdapter.toJson(writer, value_.switches)
    writer.name("storeConfig")
    nullableListOfRefactorStoreAdapter.toJson(writer, value_.storeConfig)
    writer.endObject()
  }

  /**
   * A capacity of 47 is 21 for the prefix, 25 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefactorAppConfigResponse").append(')')
    }
}
