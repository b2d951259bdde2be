/*
 * Converts LatitudePaymentGateway to and from a JSON object with Moshi, handing each field to a
 * delegate adapter fetched once from the Moshi instance at construction. Reading takes keys in
 * whatever order they arrive, stores each known value in a local and skips unknown keys. Only
 * after the object closes does it check that all three fields were present and build the instance.
 * Writing emits the three keys in a fixed order through the same delegates.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

internal class LatitudePaymentGatewayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatitudePaymentGateway>() {

    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson must
     * keep the same order.
     */
    private val options = JsonReader.Options.of(
        "slug",
        "extra_data",
        "supports_prefill"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "slug")

    /**
     * The declared type is Map<String, Any>, so Moshi decodes extra_data as a string-keyed map
     * whose values come from whatever adapter is registered for Any.
     */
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

    override fun fromJson(reader: JsonReader): LatitudePaymentGateway {
        var slug: String? = null
        var extraData: Map<String, Any>? = null
        var supportsPrefill: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value. An explicit JSON null fails at
                // once rather than being treated as absent.
                0 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("slug", "slug", reader)
                }
                1 -> {
                    extraData = mapStringAnyAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("extraData", "extra_data", reader)
                }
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

        // Missing keys are detected only here, after endObject, so the error names the first
        // absent field in this check order.
        if (slug == null) throw JsonFailures.missingProperty("slug", "slug", reader)
        if (extraData == null) throw JsonFailures.missingProperty("extraData", "extra_data", reader)
        if (supportsPrefill == null) {
            throw JsonFailures.missingProperty("supportsPrefill", "supports_prefill", reader)
        }

        return LatitudePaymentGateway(slug, extraData, supportsPrefill)
    }

    override fun toJson(writer: JsonWriter, value_: LatitudePaymentGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("extra_data")
        mapStringAnyAdapter.toJson(writer, value_.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value_.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LatitudePaymentGateway)"
}
