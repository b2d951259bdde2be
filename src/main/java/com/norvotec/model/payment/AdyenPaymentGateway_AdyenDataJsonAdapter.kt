/*
 * Converts the nested Adyen extra-data object to and from JSON, with public_key as the single
 * recognised and mandatory key. Other keys are skipped together with their values, so extra fields
 * do not make parsing fail.
 */
package com.norvotec.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class AdyenPaymentGateway_AdyenDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdyenPaymentGateway.AdyenData>() {

    val options = JsonReader.Options.of(
        /* name = */ "public_key"
    )

    val stringAdapter = moshi.adapter<String>(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* name = */ "publicKey"
    )

    override fun fromJson(reader: JsonReader): AdyenPaymentGateway.AdyenData {
        reader.beginObject()
        var publicKey: String? = null
        while (reader.hasNext()) {
            // Index 0 is public_key, and -1 covers every other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated public_key keeps the last value, while an explicit null throws.
                    publicKey = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "publicKey", "public_key", reader
                    )
                }

            }
        }
        reader.endObject()
        return AdyenPaymentGateway.AdyenData(
            publicKey = publicKey ?: throw JsonFailures.missingProperty("publicKey", "public_key", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdyenPaymentGateway.AdyenData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key")
        stringAdapter.toJson(writer, value.publicKey)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AdyenPaymentGateway.AdyenData").append(')')
    }

}
