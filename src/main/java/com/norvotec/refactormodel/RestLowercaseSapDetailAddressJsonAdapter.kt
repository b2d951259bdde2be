/*
 * Converts RestLowercaseSapDetailAddress to and from a JSON object whose keys differ from its
 * property names: postCode, city, state, country, businessName, deliveryName, phone, address1 and
 * address2. One nullable String adapter handles all nine values. fromJson records each key it sees
 * in a bitmask and skips unknown keys. It then calls the primary constructor when all nine keys
 * appeared, and otherwise a default-arguments constructor found by reflection and cached in
 * constructorRef. toJson writes the same nine keys in the same order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestLowercaseSapDetailAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestLowercaseSapDetailAddress>() {
  /**
   * The position of each key in this list is the number selectName returns, so it must stay in
   * step with the when branches and with the property each branch fills.
   */
  private val options: Options = Options.of("postCode", "city", "state", "country", "businessName",
      "deliveryName", "phone", "address1", "address2")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "addressPostcode")

  @Volatile
  private var constructorRef: Constructor<RestLowercaseSapDetailAddress>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestLowercaseSapDetailAddress)"

  override fun fromJson(reader: JsonReader): RestLowercaseSapDetailAddress {
    // Every bit starts set, and branch n clears bit n (1 shl n). Any bit still set tells the
    // defaults constructor to use that parameter's default. Duplicate keys overwrite the value
    // without changing the mask.
    var _mask0 = -1
    reader.beginObject()
    var addressPostcode: String? = null
    var addressSuburb: String? = null
    var addressState: String? = null
    var addressCountry: String? = null
    var companyName: String? = null
    var fullName: String? = null
    var phone: String? = null
    var address: String? = null
    var address2: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressPostcode = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          addressSuburb = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          addressState = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          addressCountry = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          companyName = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 16.inv()
        }
        5 -> {
          fullName = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 32.inv()
        }
        6 -> {
          phone = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 64.inv()
        }
        7 -> {
          address = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 128.inv()
        }
        8 -> {
          address2 = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is the mask with its low nine bits cleared, which means every key appeared.
    // Example: if only city and phone appear, bits 1 and 6 are cleared, giving 0xffffffbd, so the
    // other seven properties take their defaults through the constructor below.
    if (_mask0 == 0xfffffe00.toInt()) {
      return RestLowercaseSapDetailAddress(
          addressPostcode = addressPostcode,
          addressSuburb = addressSuburb,
          addressState = addressState,
          addressCountry = addressCountry,
          companyName = companyName,
          fullName = fullName,
          phone = phone,
          address = address,
          address2 = address2
      )
    } else {
      // The parameters are the nine Strings, then the Int mask, then the marker type. The
      // constructor is looked up on first need and reused afterwards, and null is passed for the
      // marker.
      val localConstructor: Constructor<RestLowercaseSapDetailAddress> = this.constructorRef ?:
          RestLowercaseSapDetailAddress::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          addressPostcode,
          addressSuburb,
          addressState,
          addressCountry,
          companyName,
          fullName,
          phone,
          address,
          address2,
          _mask0,
          null
      )
    }
  }

  /**
   * Null input throws instead of being written as JSON null. Every key is written even when its
   * value is null.
   */
  override fun toJson(writer: JsonWriter, value: RestLowercaseSapDetailAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postCode")
    stringAdapter.toJson(writer, value.addressPostcode)
    writer.name("city")
    stringAdapter.toJson(writer, value.addressSuburb)
    writer.name("state")
    stringAdapter.toJson(writer, value.addressState)
    writer.name("country")
    stringAdapter.toJson(writer, value.addressCountry)
    writer.name("businessName")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("deliveryName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("address1")
    stringAdapter.toJson(writer, value.address)
    writer.name("address2")
    stringAdapter.toJson(writer, value.address2)
    writer.endObject()
  }
}
