/*
 * Converts OrderTrackShipment to and from a JSON object with three required string keys, all
 * handled by one shared String adapter. fromJson accepts keys in any order, skips unknown ones and
 * builds the object after endObject. toJson writes courier, tracking_number and
 * tracking_postal_code in that order.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class OrderTrackShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackShipment>() {
  private val options = JsonReader.Options.of(
      "courier",
      "tracking_number",
      "tracking_postal_code"
      )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "courier")

  override fun fromJson(reader: JsonReader): OrderTrackShipment {
    var courier: String? = null
    var trackingNumber: String? = null
    var postcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branches follow the order of options; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> courier = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("courier", "courier", reader)
        1 -> trackingNumber = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("trackingNumber", "tracking_number", reader)
        // The property is postcode but the JSON key is tracking_postal_code, and the error passes
        // both names.
        2 -> postcode = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("postcode", "tracking_postal_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in order, so an object that has courier but lacks
    // tracking_number throws missingProperty for tracking_number.
    return OrderTrackShipment(
        courier = courier ?: throw JsonFailures.missingProperty("courier", "courier", reader),
        trackingNumber = trackingNumber ?: throw JsonFailures.missingProperty("trackingNumber", "tracking_number", reader),
        postcode = postcode ?: throw JsonFailures.missingProperty("postcode", "tracking_postal_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderTrackShipment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courier")
    stringAdapter.toJson(writer, value.courier)
    writer.name("tracking_number")
    stringAdapter.toJson(writer, value.trackingNumber)
    writer.name("tracking_postal_code")
    stringAdapter.toJson(writer, value.postcode)
    writer.endObject()
  }

  /**
   * Capacity 40 is the length of GeneratedJsonAdapter(OrderTrackShipment): 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrderTrackShipment").append(')') }
}
