/*
 * Reads and writes PaypalData, where the two strings are optional and only paylater_available must
 * be present and non-null. Unlike the gateway adapters, a missing or null billingAgreementEmail or
 * currency leaves that field null instead of failing. Writing emits all three keys in a fixed
 * order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

internal class PaypalPaymentGateway_PaypalDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaypalPaymentGateway.PaypalData>() {

    private val options = JsonReader.Options.of(
        "billingAgreementEmail",
        "currency",
        "paylater_available"
    )

    /**
     * Both string fields share this adapter. The name argument only labels errors and is not tied
     * to a single property.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "billingAgreementEmail")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, setOf(NullToFalseBoolean()), "payLaterAvailable")

    override fun fromJson(reader: JsonReader): PaypalPaymentGateway.PaypalData {
        var billingAgreementEmail: String? = null
        var currency: String? = null
        var payLaterAvailable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here. An explicit null and a missing key both leave the
                // value null, which the constructor accepts.
                0 -> billingAgreementEmail = nullableStringAdapter.fromJson(reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                2 -> {
                    payLaterAvailable = booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("payLaterAvailable", "paylater_available", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"currency":"USD"} yields a null email but fails here, because
        // paylater_available never appeared.
        if (payLaterAvailable == null) {
            throw JsonFailures.missingProperty("payLaterAvailable", "paylater_available", reader)
        }

        return PaypalPaymentGateway.PaypalData(
            billingAgreementEmail = billingAgreementEmail,
            currency = currency,
            payLaterAvailable = payLaterAvailable,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaypalPaymentGateway.PaypalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("billingAgreementEmail")
        nullableStringAdapter.toJson(writer, value_.billingAgreementEmail)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("paylater_available")
        booleanAdapter.toJson(writer, value_.payLaterAvailable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaypalPaymentGateway.PaypalData)"
}
