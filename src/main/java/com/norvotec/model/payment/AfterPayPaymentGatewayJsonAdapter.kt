/*
 * Parses and writes AfterPayPaymentGateway JSON with the same scheme as the Adyen adapter. A
 * name-option lookup drives a loop that fills nullable locals, and the gateway is built only after
 * the object closes. All three keys are required and none may be null, while unknown keys are
 * skipped. The nested extra_data is delegated to the AfterPayData adapter taken from Moshi.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class AfterPayPaymentGatewayJsonAdapter(moshi: Moshi) : JsonAdapter<AfterPayPaymentGateway>() {

    val options = JsonReader.Options.of(
        "slug",
        "extra_data",
        "supports_prefill"
    )

    val stringAdapter = moshi.adapter<String>(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* name = */ "slug"
    )
    val afterPayDataAdapter = moshi.adapter<AfterPayPaymentGateway.AfterPayData>(
        /* type = */ AfterPayPaymentGateway.AfterPayData::class.java,
        /* annotations = */ emptySet(),
        /* name = */ "extraData"
    )
    /**
     * This is looked up with the NullToFalseBoolean qualifier, so the result depends on the
     * adapter Moshi holds for that annotation.
     */
    val booleanAdapter = moshi.adapter<Boolean>(
        /* type = */ Boolean::class.javaPrimitiveType!!,
        /* annotations = */ setOf(NullToFalseBoolean()),
        /* name = */ "supportsPrefill"
    )

    override fun fromJson(reader: JsonReader): AfterPayPaymentGateway {
        reader.beginObject()
        var slug: String? = null
        var extraData: AfterPayPaymentGateway.AfterPayData? = null
        var supportsPrefill: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys need both skipName and skipValue so that the reader ends up at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "slug", "slug", reader
                    )
                }

                1 -> {
                    extraData =
                        afterPayDataAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "extraData", "extra_data", reader
                        )
                }

                2 -> {
                    // A null return from the qualified adapter is still rejected, so
                    // supports_prefill must end up as true or false.
                    supportsPrefill =
                        booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "supportsPrefill", "supports_prefill", reader
                        )
                }

            }
        }
        reader.endObject()
        // Missing-key checks run in constructor-argument order, so when both slug and extra_data
        // are absent the error names slug.
        return AfterPayPaymentGateway(
            slug = slug ?: throw JsonFailures.missingProperty("slug", "slug", reader),
            extraData = extraData ?: throw JsonFailures.missingProperty(
                "extraData", "extra_data", reader
            ),
            supportsPrefill = supportsPrefill ?: throw JsonFailures.missingProperty(
                "supportsPrefill", "supports_prefill", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AfterPayPaymentGateway?) {
        // This throws rather than writing a JSON null; callers that need null output wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        afterPayDataAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AfterPayPaymentGateway").append(')')
    }

}
