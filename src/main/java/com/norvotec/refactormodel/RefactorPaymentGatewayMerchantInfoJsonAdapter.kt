/*
 * Reads and writes a merchant-info object as a JSON object with two optional string keys,
 * merchantName and merchantId. fromJson walks the object once, matches each key against the
 * options table by index and stores the string it finds. toJson writes the same two keys in a
 * fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorPaymentGatewayMerchantInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorPaymentGatewayMerchantInfo>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches in
     * fromJson: 0 is merchantName and 1 is merchantId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantName",
        "merchantId"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "merchantName"
    )

    override fun fromJson(reader: JsonReader): com.norvotec.refactormodel.RefactorPaymentGatewayMerchantInfo {
        var merchantName: String? = null
        var merchantId: String? = null
        reader.beginObject()

        // A repeated key overwrites the value read earlier, and a key that never appears leaves
        // its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> merchantName = stringAdapter.fromJson(reader)
                1 -> merchantId = stringAdapter.fromJson(reader)
                -1 -> {
                    // After selectName returns -1 the unmatched name is still pending, so both the
                    // name and its value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return com.norvotec.refactormodel.RefactorPaymentGatewayMerchantInfo(
            merchantName = merchantName,
            merchantId = merchantId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: com.norvotec.refactormodel.RefactorPaymentGatewayMerchantInfo?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorPaymentGatewayMerchantInfo)"
}
