/*
 * Reads and writes InvoiceAddress, using one shared nullable String adapter for all six fields.
 * Every property is nullable, so fromJson needs no presence mask: keys arrive in any order and
 * absent ones stay null. The object is always built with the primary constructor.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The type Invoice address JSON adapter.
 */
class InvoiceAddressJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceAddress>() {
    /**
     * The Options.
     */
    val options = JsonReader.Options.of(
        "CustomerAddress1",
        "CustomerPostcode",
        "CustomerSuburb",
        "CustomerState",
        "CustomerAddress2",
        "CustomerCountry"
    )

    /**
     * The String adapter.
     */
    val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "address1")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvoiceAddress)"
    }

    override fun fromJson(reader: JsonReader): InvoiceAddress {
        reader.beginObject()
        var address1: String? = null
        var postcode: String? = null
        var suburb: String? = null
        var state: String? = null
        var address2: String? = null
        var countryCode: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the six names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address1 = stringAdapter.fromJson(reader)
                1 -> postcode = stringAdapter.fromJson(reader)
                2 -> suburb = stringAdapter.fromJson(reader)
                3 -> state = stringAdapter.fromJson(reader)
                4 -> address2 = stringAdapter.fromJson(reader)
                5 -> countryCode = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys and explicit nulls both become null here, so the two can't be told apart
        // after decoding.
        return InvoiceAddress(
            address1 = address1,
            postcode = postcode,
            suburb = suburb,
            state = state,
            address2 = address2,
            countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value: InvoiceAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options. Pairs with null values are emitted only
        // when the writer serializes nulls.
        writer.beginObject()
        writer.name("CustomerAddress1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("CustomerPostcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("CustomerSuburb")
        stringAdapter.toJson(writer, value.suburb)
        writer.name("CustomerState")
        stringAdapter.toJson(writer, value.state)
        writer.name("CustomerAddress2")
        stringAdapter.toJson(writer, value.address2)
        writer.name("CustomerCountry")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
