/*
 * Reads and writes AdyenPaymentGateway JSON objects by matching keys against a fixed option list
 * and handing each value to an adapter fetched from Moshi at construction. fromJson fills nullable
 * locals while scanning and builds the gateway only after endObject, so all three keys are
 * required and explicit nulls are rejected. toJson writes the same three keys in a fixed order;
 * publicKey is not written because it lives inside extra_data.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class AdyenPaymentGatewayJsonAdapter(moshi: Moshi) : JsonAdapter<AdyenPaymentGateway>() {

    /**
     * selectName returns the position in this list: slug is 0, extra_data is 1, supports_prefill
     * is 2, and any other name is -1.
     */
    val options = JsonReader.Options.of(
        /* name = */ "slug",
        /* ...name = */ "extra_data",
        /* ...name = */ "supports_prefill"
    )

    val stringAdapter = moshi.adapter<String>(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* name = */ "slug"
    )
    val adyenDataAdapter = moshi.adapter<AdyenPaymentGateway.AdyenData>(
        /* type = */ AdyenPaymentGateway.AdyenData::class.java,
        /* annotations = */ emptySet(),
        /* name = */ "extraData"
    )
    /**
     * The NullToFalseBoolean instance is passed as a qualifier, so Moshi returns whatever adapter
     * is registered for that annotation rather than the plain boolean one.
     */
    val booleanAdapter = moshi.adapter<Boolean>(
        /* type = */ Boolean::class.javaPrimitiveType!!,
        /* annotations = */ setOf(NullToFalseBoolean()),
        /* name = */ "supportsPrefill"
    )

    override fun fromJson(reader: JsonReader): AdyenPaymentGateway {
        reader.beginObject()
        var slug: String? = null
        var extraData: AdyenPaymentGateway.AdyenData? = null
        var supportsPrefill: Boolean? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected here at once, while an absent key is only
                    // caught after the loop.
                    slug = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "slug", "slug", reader
                    )
                }

                1 -> {
                    extraData =
                        adyenDataAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "extraData", "extra_data", reader
                        )
                }

                2 -> {
                    supportsPrefill =
                        booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "supportsPrefill", "supports_prefill", reader
                        )
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared; for example, {"slug":"x"}
        // fails on extra_data.
        return AdyenPaymentGateway(
            slug = slug ?: throw JsonFailures.missingProperty("slug", "slug", reader),
            extraData = extraData ?: throw JsonFailures.missingProperty(
                "extraData", "extra_data", reader
            ),
            supportsPrefill = supportsPrefill ?: throw JsonFailures.missingProperty(
                "supportsPrefill", "supports_prefill", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AdyenPaymentGateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        adyenDataAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdyenPaymentGateway").append(')')
    }

}
