/*
 * Converts RefactorAddCustomerAddressResponse to and from a JSON object with the single key
 * address. The property is nullable, but fromJson still requires the key and rejects a JSON null
 * for it. The object is built with no arguments, and the address is assigned afterwards through
 * its var property.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestCustomerAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorAddCustomerAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorAddCustomerAddressResponse>() {
    private val options = JsonReader.Options.of("address")

    private val addressAdapter = moshi.adapter<RestCustomerAddress>(RestCustomerAddress::class.java,
        emptySet(), "address")

    override fun fromJson(reader: JsonReader): RefactorAddCustomerAddressResponse {
        var address: RestCustomerAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown keys are skipped, and a repeated address key keeps the last value.
                0 -> address =
                    addressAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("address",
                            "address", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with address still null and throws a
        // missing-property error.
        return RefactorAddCustomerAddressResponse().apply {
            this.address = address ?: throw JsonFailures.missingProperty("address", "address",
                reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorAddCustomerAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorAddCustomerAddressResponse)"
}
