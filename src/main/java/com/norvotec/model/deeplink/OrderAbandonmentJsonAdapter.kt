/*
 * Converts OrderAbandonment to and from a JSON object whose three string keys are all required.
 * One String adapter serves every field. fromJson reads keys in any order into nullable locals and
 * builds the object after endObject. toJson writes order_code, salt and key in that order.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class OrderAbandonmentJsonAdapter(moshi: Moshi) : JsonAdapter<OrderAbandonment>() {
  private val options = JsonReader.Options.of(
      "order_code",
      "salt",
      "key"
      )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "orderCode")

  override fun fromJson(reader: JsonReader): OrderAbandonment {
    var orderCode: String? = null
    var salt: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index from selectName picks the field and follows the order in options; -1 marks any
      // unknown key, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> orderCode = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("orderCode", "order_code", reader)
        1 -> salt = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("salt", "salt", reader)
        2 -> key = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key still null here was absent, so missingProperty is thrown; for example, an
    // object with only order_code and salt fails on key.
    return OrderAbandonment(
        orderCode = orderCode ?: throw JsonFailures.missingProperty("orderCode", "order_code", reader),
        salt = salt ?: throw JsonFailures.missingProperty("salt", "salt", reader),
        key = key ?: throw JsonFailures.missingProperty("key", "key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderAbandonment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_code")
    stringAdapter.toJson(writer, value.orderCode)
    writer.name("salt")
    stringAdapter.toJson(writer, value.salt)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  /**
   * Capacity 38 is the length of GeneratedJsonAdapter(OrderAbandonment): 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderAbandonment").append(')') }
}
