/*
 * Maps the AfterPay extra-data object, which holds env and country_code, to and from JSON. Both
 * keys are required strings read through one shared string adapter. fromJson fills locals as keys
 * arrive in any order and checks that each is present after the object closes. toJson always emits
 * env before country_code.
 */
package com.norvotec.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class AfterPayPaymentGateway_AfterPayDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AfterPayPaymentGateway.AfterPayData>() {

    val options = JsonReader.Options.of(
        "env",
        "country_code"
    )

    /**
     * Although this adapter is labelled env, it also decodes and encodes countryCode.
     */
    val stringAdapter = moshi.adapter<String>(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* name = */ "env"
    )

    override fun fromJson(reader: JsonReader): AfterPayPaymentGateway.AfterPayData {
        reader.beginObject()
        var env: String? = null
        var countryCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Keys may arrive in either order; for example, country_code followed by env fills
                // index 1 before index 0.
                0 -> {
                    env = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "env", "env", reader
                    )
                }

                1 -> {
                    countryCode =
                        stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "countryCode", "country_code", reader
                        )
                }

            }
        }
        reader.endObject()
        // An object that has env but no country_code fails here, after the whole object has
        // already been consumed.
        return AfterPayPaymentGateway.AfterPayData(
            env = env ?: throw JsonFailures.missingProperty("env", "env", reader),
            countryCode = countryCode ?: throw JsonFailures.missingProperty(
                "countryCode", "country_code", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AfterPayPaymentGateway.AfterPayData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("env")
        stringAdapter.toJson(writer, value.env)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    /**
     * 57 matches the length: 21 for the prefix, 35 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("AfterPayPaymentGateway.AfterPayData").append(')')
    }

}
