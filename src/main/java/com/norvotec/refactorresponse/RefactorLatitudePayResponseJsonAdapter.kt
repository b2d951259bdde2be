/*
 * Converts RefactorLatitudePayResponse to and from JSON with the fields gateway_result,
 * order_state and url. One nullable String adapter serves both gateway_result and url, and a
 * RefactorOrder adapter reads order_state. fromJson keeps a bit mask of which defaulted properties
 * appeared. When both appeared it calls the primary constructor directly; otherwise a cached
 * reflective constructor receives the mask and fills in the defaults.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorLatitudePayResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorLatitudePayResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gateway_result", "order_state",
      "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "gatewayResult")

  private val orderStateAdapter: JsonAdapter<RefactorOrder?> =
      moshi.adapter<RefactorOrder?>(RefactorOrder::class.java, emptySet(), "orderState")

  @Volatile
  private var constructorRef: Constructor<RefactorLatitudePayResponse>? = null

  public override fun fromJson(reader: JsonReader): RefactorLatitudePayResponse {
    var result: RefactorLatitudePayResponse? = null
    // Cleared bits mark properties read from JSON; set bits take the constructor defaults.
    var mask0 = -1
    // gateway_result has no default and no mask bit, so when it is absent the object is built with
    // null.
    var gatewayResult: String? = null
    var orderState: RefactorOrder? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gatewayResult = stringAdapter.fromJson(reader)
        }
        1 -> {
          orderState = orderStateAdapter.fromJson(reader)
          // Bit 1 stands for order_state, the second constructor parameter, and bit 2 for url, the
          // third; a JSON null still clears its bit because null is an accepted value.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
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
    // For example, reading order_state and url clears bits 1 and 2 and turns -1 into 0xfffffff9.
    // If url is missing the mask stays 0xfffffffd, bit 2 remains set, and the constructor gives
    // url its default null.
    if (mask0 == 0xfffffff9.toInt()) {
      result = RefactorLatitudePayResponse(
        gatewayResult = gatewayResult,
        orderState = orderState,
        url = url
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          RefactorLatitudePayResponse::class.java.getDeclaredConstructor(String::class.java,
          RefactorOrder::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = localConstructor.newInstance(
          gatewayResult,
          orderState,
          url,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: RefactorLatitudePayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gateway_result")
    // gatewayResult() returns the same value as the gatewayResult property; how nulls are written
    // depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.gatewayResult())
    writer.name("order_state")
    orderStateAdapter.toJson(writer, value_.orderState)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RefactorLatitudePayResponse)"
}
