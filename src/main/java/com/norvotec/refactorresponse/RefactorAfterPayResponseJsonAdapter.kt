/*
 * Converts between JSON objects and RefactorAfterPayResponse values for Moshi. fromJson matches
 * each key by its position in options and hands the value to the matching delegate adapter. It
 * records in mask0 which of order_state and token appeared, then builds the result either through
 * the plain constructor or through a reflective defaults constructor cached in constructorRef.
 * toJson writes all three properties in a fixed order.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorAfterPayResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorAfterPayResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gateway_result",
      "order_state", "token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gatewayResult")

  private val refactorOrderAdapter: JsonAdapter<RefactorOrder?> =
      moshi.adapter(RefactorOrder::class.java, emptySet(), "orderState")

  @Volatile
  private var constructorRef: Constructor<RefactorAfterPayResponse>? = null

  override fun fromJson(reader: JsonReader): RefactorAfterPayResponse {
    var gatewayResult: String? = null
    var orderState: RefactorOrder? = null
    var token: String? = null
    // Each set bit marks a parameter that takes its default: bit 1 for orderState and bit 2 for
    // token, while gateway_result leaves the mask unchanged. If a key appears twice, the same bit
    // is cleared again and the later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gatewayResult = nullableStringAdapter.fromJson(reader)
        1 -> {
          orderState = refactorOrderAdapter.fromJson(reader)
          // A JSON null here still clears the bit, so orderState becomes null rather than its
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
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
    // Example: with both order_state and token present, -1 & 0xfffffffd & 0xfffffffb = 0xfffffff9,
    // so the plain constructor runs. With only token present, the mask is 0xfffffffb, and the
    // reflective path gives orderState its default.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefactorAfterPayResponse(
          gatewayResult = gatewayResult,
          orderState = orderState,
          token = token
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (happens when properties with defaults are absent)
      val localConstructor: Constructor<RefactorAfterPayResponse> =
          this.constructorRef ?: RefactorAfterPayResponse::class.java.getDeclaredConstructor(String::class.java, RefactorOrder::class.java, String::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          gatewayResult,
          orderState,
          token,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorAfterPayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gateway_result")
    nullableStringAdapter.toJson(writer, value_.gatewayResult)
    writer.name("order_state")
    refactorOrderAdapter.toJson(writer, value_.orderState)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * A capacity of 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RefactorAfterPayResponse").append(')')
    }
}
