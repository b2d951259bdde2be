/*
 * Reads and writes PaypalPaymentGateway as a JSON object, delegating extra_data to the adapter
 * Moshi resolves for PaypalData. Parsing collects the three fields in any key order and skips
 * unknown names. An explicit null for any field is rejected as soon as it is read, and a missing
 * field is rejected after the object closes. Writing emits slug, extra_data and supports_prefill
 * in that fixed order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

internal class PaypalPaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaypalPaymentGateway>() {

    /**
     * The indices match the when branches in fromJson, so reordering one without the other sends
     * values to the wrong field.
     */
    private val options = JsonReader.Options.of(
        "slug",
        "extra_data",
        "supports_prefill"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "slug")

    /**
     * This is resolved once at construction, so if Moshi cannot supply a PaypalData adapter, the
     * failure surfaces when this adapter is created, not on the first parse.
     */
    private val paypalDataAdapter = moshi.adapter<PaypalPaymentGateway.PaypalData>(
        PaypalPaymentGateway.PaypalData::class.java,
        emptySet(),
        "extraData"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, setOf(NullToFalseBoolean()), "supportsPrefill")

    override fun fromJson(reader: JsonReader): PaypalPaymentGateway {
        var slug: String? = null
        var extraData: PaypalPaymentGateway.PaypalData? = null
        var supportsPrefill: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("slug", "slug", reader)
                }
                1 -> {
                    extraData = paypalDataAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("extraData", "extra_data", reader)
                }
                2 -> {
                    supportsPrefill = booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("supportsPrefill", "supports_prefill", reader)
                }
                -1 -> {
                    // Unknown keys need both calls: skipName consumes the name, and skipValue
                    // consumes the whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"slug":"paypal","supports_prefill":true} reads every key but fails here
        // with a missing extraData error.
        if (slug == null) throw JsonFailures.missingProperty("slug", "slug", reader)
        if (extraData == null) throw JsonFailures.missingProperty("extraData", "extra_data", reader)
        if (supportsPrefill == null) {
            throw JsonFailures.missingProperty("supportsPrefill", "supports_prefill", reader)
        }

        return PaypalPaymentGateway(slug, extraData, supportsPrefill)
    }

    override fun toJson(writer: JsonWriter, value_: PaypalPaymentGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("extra_data")
        paypalDataAdapter.toJson(writer, value_.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value_.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaypalPaymentGateway)"
}
