/*
 * Scans the object's keys into nullable locals, then builds the gateway once all three are known.
 * extra_data goes to the adapter Moshi resolves for MelnolorCreditData, and supports_prefill goes
 * to the NullToFalseBoolean-qualified boolean adapter. MelnolorCreditData is marked
 * @JsonClass(generateAdapter = true), so Moshi finds its adapter by class name, which resolves to
 * MelnolorCreditPaymentGateway_MelnolorCreditDataJsonAdapter. toJson writes the same three keys in
 * a fixed order.
 */
package com.norvotec.model.payment

import com.norvotec.model.payment.MelnolorCreditPaymentGateway.MelnolorCreditData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

/**
 * Reads and writes MelnolorCreditPaymentGateway. slug, extra_data and supports_prefill must all be
 * present and non-null, and applicableBalance depends on extra_data.
 */
class MelnolorCreditPaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelnolorCreditPaymentGateway>() {
    /**
     * Positions 0, 1 and 2 in this list are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "extra_data", "supports_prefill")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Nested extra_data goes through the adapter Moshi supplies for MelnolorCreditData.
     */
    private val melnolorCreditDataAdapter: JsonAdapter<MelnolorCreditData> =
        moshi.adapter(
            MelnolorCreditData::class.java,
            emptySet(),
            "extraData"
        )

    /**
     * Moshi matches the NullToFalseBoolean qualifier to the adapter registered for it. If that
     * adapter still returns null, the unexpectedNull check in fromJson throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(NullToFalseBoolean()),
            "supportsPrefill"
        )

    override fun fromJson(reader: JsonReader): MelnolorCreditPaymentGateway {
        var slug: String? = null
        var extraData: MelnolorCreditData? = null
        var supportsPrefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug =
                    stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "slug",
                        "slug",
                        reader
                    )

                // A JSON null here fails at once with unexpectedNull, while an absent extra_data
                // fails later with missingProperty. Either way no object is built, so
                // applicableBalance can rely on extraData.
                1 -> extraData = melnolorCreditDataAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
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
                    // Skipping keeps the reader aligned on the next key, so extra fields sent by
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"slug":"s","extra_data":{"applicable_balance":1.5}} reaches this point and
        // then throws missingProperty for supportsPrefill, because the qualified boolean adapter
        // is never called for an absent key.
        reader.endObject()
        return MelnolorCreditPaymentGateway(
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

    override fun toJson(writer: JsonWriter, value: MelnolorCreditPaymentGateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        // The applicableBalance getter is not written as a key of its own; its value appears only
        // inside the nested extra_data object.
        melnolorCreditDataAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    /**
     * Capacity 47 = 21 for "GeneratedJsonAdapter(" + 25 for "MelnolorCreditPaymentGateway" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(capacity = 47) {
        append("GeneratedJsonAdapter(").append("MelnolorCreditPaymentGateway")
        append(')')
    }
}
