/*
 * Reads and writes MerchantInfo as an object with the string keys merchantName and merchantId.
 * Both are required and non-null, and any other key is skipped. A single String adapter handles
 * both values.
 */
package com.norvotec.model.payment

import com.norvotec.model.payment.GooglePayPaymentGateway.MerchantInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class GooglePayPaymentGateway_MerchantInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("merchantName", "merchantId")
    /**
     * "merchantName" only labels this adapter in Moshi's error messages; the adapter is reused for
     * merchantId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantName")

    override fun fromJson(reader: JsonReader): MerchantInfo {
        var merchantName: String? = null
        var merchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> merchantName =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("merchantName", "merchantName", reader)
                1 -> merchantId =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("merchantId", "merchantId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object has been read. With
        // {"merchantId":"x"} the loop succeeds, and this check then throws missingProperty for
        // merchantName.
        return MerchantInfo(
            merchantName = merchantName ?: throw JsonFailures.missingProperty("merchantName", "merchantName", reader),
            merchantId = merchantId ?: throw JsonFailures.missingProperty("merchantId", "merchantId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MerchantInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // merchantName is always written before merchantId, whatever order the keys had when the
        // object was read.
        writer.beginObject()
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(${"GooglePayPaymentGateway.MerchantInfo"})".toString()
}
