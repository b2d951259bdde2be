/*
 * Converts OrderHistoryDetails to and from a single-key JSON object, passing the order_code value
 * to Moshi's String adapter. fromJson ignores any other keys and fails when order_code is null or
 * absent.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class OrderHistoryDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderHistoryDetails>() {
  private val options = JsonReader.Options.of(
      "order_code"
      )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "orderCode")

  override fun fromJson(reader: JsonReader): OrderHistoryDetails {
    var orderCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once with unexpectedNull; if order_code is repeated, the last
        // value is kept.
        0 -> orderCode = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("orderCode", "order_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If order_code never appeared, as in {}, missingProperty is thrown after the object is fully
    // consumed.
    return OrderHistoryDetails(
        orderCode = orderCode ?: throw JsonFailures.missingProperty("orderCode", "order_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderHistoryDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_code")
    stringAdapter.toJson(writer, value.orderCode)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 + 19 + 1, the length of GeneratedJsonAdapter(OrderHistoryDetails).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderHistoryDetails").append(')') }
}
