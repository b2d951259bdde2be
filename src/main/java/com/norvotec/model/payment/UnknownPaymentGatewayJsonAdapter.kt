/*
 * Reads and writes UnknownPaymentGateway as a JSON object with looser rules than the other gateway
 * adapters. extra_data may be missing or null, which leaves the field null, but slug and
 * supports_prefill must still be present. Each key is routed by its index in the options list,
 * unknown keys are skipped, and missing required fields are reported only after the object closes.
 * Writing emits all three names in a fixed order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

internal class UnknownPaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnknownPaymentGateway>() {

    private val options = JsonReader.Options.of(
        "slug",
        "extra_data",
        "supports_prefill"
    )

    /**
     * Requested with the NullToEmptyString qualifier, so the adapter registered for that qualifier
     * decides how a JSON null slug is read. Any null it still returns is rejected below.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        setOf(NullToEmptyString()),
        "slug"
    )

    private val mapStringAnyAdapter = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "extraData"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, setOf(NullToFalseBoolean()), "supportsPrefill")

    override fun fromJson(reader: JsonReader): UnknownPaymentGateway {
        var slug: String? = null
        var extraData: Map<String, Any>? = null
        var supportsPrefill: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = stringAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("slug", "slug", reader)
                }
                // A null result is kept as is, so both {"extra_data":null} and an absent key give
                // extraData = null.
                1 -> extraData = mapStringAnyAdapter.fromJson(reader)
                2 -> {
                    supportsPrefill = booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("supportsPrefill", "supports_prefill", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // slug has no default, so an object holding only supports_prefill fails here even though
        // extra_data is optional.
        if (slug == null) throw JsonFailures.missingProperty("slug", "slug", reader)
        if (supportsPrefill == null) {
            throw JsonFailures.missingProperty("supportsPrefill", "supports_prefill", reader)
        }

        return UnknownPaymentGateway(
            slug = slug,
            extraData = extraData,
            supportsPrefill = supportsPrefill,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnknownPaymentGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("extra_data")
        // extraData may be null here. The map adapter and the writer's null settings decide what
        // is written for it.
        mapStringAnyAdapter.toJson(writer, value_.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value_.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnknownPaymentGateway)"
}
