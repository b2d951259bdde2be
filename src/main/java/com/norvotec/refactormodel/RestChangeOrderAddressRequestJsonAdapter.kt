/*
 * Converts RestChangeOrderAddressRequest to and from JSON with two required keys, handing the
 * nested address object to the adapter Moshi supplies for RestLowercaseSapDetailAddress. fromJson
 * has no bitmask or reflective path: both values must appear and be non-null, or it throws.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestChangeOrderAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RestChangeOrderAddressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address_id", "current_address")

  private val addressIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "addressId")

  private val currentAddressRestAdapter: JsonAdapter<RestLowercaseSapDetailAddress> =
      moshi.adapter(RestLowercaseSapDetailAddress::class.java,
      emptySet(), "currentAddressRest")

  override fun fromJson(reader: JsonReader): RestChangeOrderAddressRequest {
    var addressId: Int? = null
    var currentAddressRest: RestLowercaseSapDetailAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here with unexpectedNull, an error distinct from
        // the missingProperty raised after the loop for an absent key.
        0 -> addressId = addressIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("addressId", "address_id", reader)
        1 -> currentAddressRest = currentAddressRestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentAddressRest", "current_address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The locals start as null, so any key the loop never saw is reported here; a duplicate key
    // just overwrites the earlier value.
    return RestChangeOrderAddressRequest(
        addressId = addressId ?: throw Util.missingProperty("addressId", "address_id", reader),
        currentAddressRest = currentAddressRest ?: throw Util.missingProperty(
          "currentAddressRest", "current_address", reader)
    )
  }

  /**
   * The address id is written as a number and the address as a nested object, both always present.
   */
  override fun toJson(writer: JsonWriter, value_: RestChangeOrderAddressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_id")
    addressIdAdapter.toJson(writer, value_.addressId)
    writer.name("current_address")
    currentAddressRestAdapter.toJson(writer, value_.currentAddressRest)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RestChangeOrderAddressRequest").append(')') }
}
