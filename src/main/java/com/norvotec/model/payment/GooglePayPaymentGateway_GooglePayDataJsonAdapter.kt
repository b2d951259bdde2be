/*
 * Converts the object found under extra_data into GooglePayData and back. environment,
 * merchantInfo, gatewayMerchantId and gateway must all be present and non-null. One String adapter
 * serves the three text fields, and merchantInfo goes to whatever adapter Moshi resolves for
 * MerchantInfo. Unknown keys are skipped, and when a key repeats the last value wins.
 */
package com.norvotec.model.payment

import com.norvotec.model.payment.GooglePayPaymentGateway.MerchantInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class GooglePayPaymentGateway_GooglePayDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GooglePayPaymentGateway.GooglePayData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "environment",
        "merchantInfo",
        "gatewayMerchantId",
        "gateway"
    )
    /**
     * The "environment" label only names the field in Moshi's error messages; the same adapter
     * reads and writes environment, gatewayMerchantId and gateway.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "environment"
    )
    private val merchantInfoAdapter: JsonAdapter<MerchantInfo> = moshi.adapter(
        MerchantInfo::class.java, emptySet(), "merchantInfo"
    )

    override fun fromJson(reader: JsonReader): GooglePayPaymentGateway.GooglePayData {
        var environment: String? = null
        var merchantInfo: MerchantInfo? = null
        var gatewayMerchantId: String? = null
        var gateway: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched to options by position. Reordering the names in options without
            // renumbering these branches would put values into the wrong fields.
            when (reader.selectName(options)) {
                0 -> environment = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("environment", "environment", reader)

                1 -> merchantInfo = merchantInfoAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("merchantInfo", "merchantInfo", reader)

                2 -> gatewayMerchantId = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("gatewayMerchantId", "gatewayMerchantId", reader)

                3 -> gateway = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("gateway", "gateway", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in the order written, after endObject. For example, an object holding
        // only environment and gateway fails on merchantInfo, the first missing property, with a
        // missingProperty error that names both the Kotlin and the JSON name.
        return GooglePayPaymentGateway.GooglePayData(
            environment = environment ?: throw JsonFailures.missingProperty("environment", "environment", reader),
            merchantInfo = merchantInfo ?: throw JsonFailures.missingProperty("merchantInfo", "merchantInfo", reader),
            gatewayMerchantId = gatewayMerchantId
                ?: throw JsonFailures.missingProperty("gatewayMerchantId", "gatewayMerchantId", reader),
            gateway = gateway ?: throw JsonFailures.missingProperty("gateway", "gateway", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GooglePayPaymentGateway.GooglePayData?) {
        // Null is expected to be handled by a nullSafe() wrapper before this adapter is reached,
        // so a direct null throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        stringAdapter.toJson(writer, value.environment)
        writer.name("merchantInfo")
        merchantInfoAdapter.toJson(writer, value.merchantInfo)
        writer.name("gatewayMerchantId")
        stringAdapter.toJson(writer, value.gatewayMerchantId)
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(${"GooglePayPaymentGateway.GooglePayData"})".toString()
}
