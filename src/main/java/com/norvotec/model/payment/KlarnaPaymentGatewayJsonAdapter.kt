/*
 * Converts KlarnaPaymentGateway to and from JSON with the keys slug, extra_data and
 * supports_prefill. Unlike the other gateway adapters here, extra_data is optional: it is read as
 * a generic String-keyed map, and both an absent key and a JSON null leave it null instead of
 * throwing. slug and supports_prefill stay required and non-null, and unknown keys are skipped.
 */
package com.norvotec.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

class KlarnaPaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KlarnaPaymentGateway>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "extra_data", "supports_prefill")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Types.newParameterizedType describes Map<String, Any>, so Moshi supplies its map adapter.
     * The Any values come back as Moshi's standard JSON types, with numbers read as Double.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "extraData"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(NullToFalseBoolean()),
            "supportsPrefill"
        )

    override fun fromJson(reader: JsonReader): KlarnaPaymentGateway {
        var slug: String? = null
        var extraData: Map<String, Any?>? = null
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

                // There is no ?: here, so {"extra_data": null} stores null, which the nullable
                // extraData property accepts.
                1 -> extraData = mapAdapter.fromJson(reader)

                2 -> supportsPrefill = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "supportsPrefill",
                    "supports_prefill",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only slug and supports_prefill can throw missingProperty. For example,
        // {"slug":"a","supports_prefill":true} builds a gateway whose extraData is null.
        return KlarnaPaymentGateway(
            slug = slug ?: throw JsonFailures.missingProperty(
                "slug",
                "slug",
                reader
            ),
            extraData = extraData,
            supportsPrefill = supportsPrefill ?: throw JsonFailures.missingProperty(
                "supportsPrefill",
                "supports_prefill",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: KlarnaPaymentGateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        mapAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    /**
     * Capacity 42 = 21 for "GeneratedJsonAdapter(" + 20 for "KlarnaPaymentGateway" + 1 for ")",
     * which is exactly the length of the result.
     */
    override fun toString(): String = buildString(capacity = 42) {
        append("GeneratedJsonAdapter(").append("KlarnaPaymentGateway")
        append(')')
    }
}
