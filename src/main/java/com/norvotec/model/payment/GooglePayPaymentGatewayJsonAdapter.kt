/*
 * Converts JSON objects with the keys slug, extra_data and supports_prefill to and from
 * GooglePayPaymentGateway. Each value is handed to an adapter that Moshi resolves once, in the
 * constructor. fromJson reads the keys in any order into nullable locals and builds the object
 * only after endObject, so a JSON null fails at once while an absent key fails at the end. toJson
 * writes the three keys in a fixed order and rejects a null value.
 */
package com.norvotec.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

class GooglePayPaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GooglePayPaymentGateway>() {
    /**
     * The index of each name is the branch number in fromJson: slug is 0, extra_data is 1 and
     * supports_prefill is 2, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "extra_data", "supports_prefill")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    private val googlePayDataAdapter: JsonAdapter<GooglePayPaymentGateway.GooglePayData> =
        moshi.adapter(
            GooglePayPaymentGateway.GooglePayData::class.java,
            emptySet(),
            "extraData"
        )

    /**
     * With the NullToFalseBoolean qualifier in the set, Moshi picks the adapter registered for
     * that annotation rather than the plain boolean one. The last argument only names the field in
     * Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(NullToFalseBoolean()),
            "supportsPrefill"
        )

    override fun fromJson(reader: JsonReader): GooglePayPaymentGateway {
        var slug: String? = null
        var extraData: GooglePayPaymentGateway.GooglePayData? = null
        var supportsPrefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options. If a key appears twice,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> slug =
                    stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "slug",
                        "slug",
                        reader
                    )

                1 -> extraData = googlePayDataAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "extraData",
                    "extra_data",
                    reader
                )

                2 -> supportsPrefill = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "supportsPrefill",
                    "supports_prefill",
                    reader
                )

                -1 -> {
                    // Both the unknown name and its whole value are consumed, including any nested
                    // object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePayPaymentGateway(
            slug = slug ?: throw JsonFailures.missingProperty(
                "slug",
                "slug",
                reader
            ),
            extraData = extraData ?: throw JsonFailures.missingProperty(
                "extraData",
                "extra_data",
                reader
            ),
            supportsPrefill = supportsPrefill ?: throw JsonFailures.missingProperty(
                "supportsPrefill",
                "supports_prefill",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: GooglePayPaymentGateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        googlePayDataAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 45) {
        append("GeneratedJsonAdapter(").append("GooglePayPaymentGateway")
        append(')')
    }
}
