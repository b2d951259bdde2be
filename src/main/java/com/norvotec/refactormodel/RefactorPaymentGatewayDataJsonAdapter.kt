/*
 * Converts RefactorPaymentGatewayData to and from a JSON object with two keys, "urls" and
 * "redirect_url", each read and written through its own qualifier-annotated Moshi adapter.
 * fromJson matches keys against a prebuilt options list, skips every other key, and builds the
 * object from whatever it found. toJson always writes both keys in that order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorPaymentGatewayDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorPaymentGatewayData>() {
    /**
     * selectName below returns an index into this list: 0 is "urls", which fills the url property,
     * and 1 is "redirect_url".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urls", "redirect_url")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(PaymentGatewayDataUrl()),
        "url",
    )

    private val redirectUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(PaymentGatewayDataRedirectUrl()),
        "redirectUrl",
    )

    override fun fromJson(reader: JsonReader): RefactorPaymentGatewayData {
        var url: String? = null
        var redirectUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves its value null, and a repeated key keeps the last value
                // read.
                0 -> url = urlAdapter.fromJson(reader)

                1 -> redirectUrl = redirectUrlAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorPaymentGatewayData(
            url = url,
            redirectUrl = redirectUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorPaymentGatewayData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urls")
        urlAdapter.toJson(writer, value.url)
        writer.name("redirect_url")
        redirectUrlAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    /**
     * The capacity 48 is the length of the appended text: 21 characters for the prefix, 26 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(RefactorPaymentGatewayData)")
    }
}
