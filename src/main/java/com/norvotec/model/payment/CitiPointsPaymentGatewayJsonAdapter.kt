/*
 * Converts a Citi Points payment gateway between JSON and CitiPointsPaymentGateway. fromJson reads
 * the object key by key, sends each known value to an adapter that Moshi resolved at construction,
 * and skips unknown keys. Once endObject is reached, it requires all three fields before building
 * the model. The nested extra_data object is delegated to the adapter Moshi supplies for
 * CitiPointsData. toJson mirrors this, writing slug, extra_data and supports_prefill in that
 * order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CitiPointsPaymentGatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiPointsPaymentGateway>() {

    /**
     * The indexes 0, 1 and 2 used in fromJson come from this order, so adding or reordering names
     * means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "extra_data", "supports_prefill")

    private val slugAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "slug"
    )

    /**
     * Resolved with no qualifiers, so the points data is parsed by whatever plain adapter Moshi
     * has registered for CitiPointsData.
     */
    private val extraDataAdapter: JsonAdapter<CitiPointsPaymentGateway.CitiPointsData> =
        moshi.adapter(
            CitiPointsPaymentGateway.CitiPointsData::class.java,
            emptySet(), "extraData"
        )

    /**
     * Looked up with the NullToFalseBoolean qualifier, so the Boolean adapter used is the one
     * Moshi has registered for that qualifier.
     */
    private val supportsPrefillAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(NullToFalseBoolean()), "supportsPrefill"
    )

    override fun fromJson(reader: JsonReader): CitiPointsPaymentGateway {
        var slug: String? = null
        var extraData: CitiPointsPaymentGateway.CitiPointsData? = null
        var supportsPrefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is parsed again and replaces the earlier value. A JSON null for any
            // of the three keys is turned into unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> slug = slugAdapter.fromJson(reader)
                    ?: throw unexpectedNull("slug", "slug", reader)
                1 -> extraData = extraDataAdapter.fromJson(reader)
                    ?: throw unexpectedNull("extraData", "extra_data", reader)
                2 -> supportsPrefill =
                    supportsPrefillAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "supportsPrefill", "supports_prefill",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, even when
                    // the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the loop. For example, input carrying only slug and
        // extra_data fails on supports_prefill with missingProperty.
        return CitiPointsPaymentGateway(
            slug = slug ?: throw missingProperty("slug", "slug", reader),
            extraData = extraData ?: throw missingProperty("extraData", "extra_data", reader),
            supportsPrefill = supportsPrefill ?: throw missingProperty(
                "supportsPrefill",
                "supports_prefill", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CitiPointsPaymentGateway?) {
        // Nullable input must be wrapped with Moshi's nullSafe() before it reaches this adapter;
        // otherwise this throws.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable" +
                        " values."
            )
        }
        writer.beginObject()
        writer.name("slug")
        slugAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        extraDataAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        supportsPrefillAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CitiPointsPaymentGateway)"
}
