/*
 * Converts a Citi EPP payment gateway between JSON and CitiEppPaymentGateway using Moshi's
 * streaming reader and writer. fromJson walks the object's keys and hands each value to a
 * per-field adapter that Moshi resolved once, when this adapter was built. The nested extra_data
 * object goes to whatever adapter Moshi returns for CitiEppData. Values are held in nullable
 * locals and are checked for presence only after the whole object has been read. toJson writes the
 * same three keys back in a fixed order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CitiEppPaymentGatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiEppPaymentGateway>() {

    /**
     * selectName returns the position of the matched name in this list, so the when branches in
     * fromJson depend on this order: slug is 0, extra_data is 1 and supports_prefill is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "extra_data", "supports_prefill")

    private val slugAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "slug"
    )

    private val extraDataAdapter: JsonAdapter<CitiEppPaymentGateway.CitiEppData> = moshi.adapter(
        CitiEppPaymentGateway.CitiEppData::class.java,
        emptySet(), "extraData"
    )

    /**
     * Resolved with the NullToFalseBoolean qualifier, so Moshi returns the adapter registered for
     * that qualifier rather than the plain Boolean one.
     */
    private val supportsPrefillAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(NullToFalseBoolean()), "supportsPrefill"
    )

    override fun fromJson(reader: JsonReader): CitiEppPaymentGateway {
        var slug: String? = null
        var extraData: CitiEppPaymentGateway.CitiEppData? = null
        var supportsPrefill: Boolean? = null
        reader.beginObject()
        // If a key appears twice in the input, it is read again and the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug = slugAdapter.fromJson(reader)
                    ?: throw unexpectedNull("slug", "slug", reader)
                1 -> extraData = extraDataAdapter.fromJson(reader)
                    ?: throw unexpectedNull("extraData", "extra_data", reader)
                // This throws only if the qualified Boolean adapter itself returns null.
                2 -> supportsPrefill = supportsPrefillAdapter.fromJson(reader) ?: throw unexpectedNull("supportsPrefill", "supports_prefill", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue drops its whole value, nested
                    // objects included, so the reader stays positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty here. A key
        // that was present with a JSON null was already rejected inside the loop by
        // unexpectedNull.
        return CitiEppPaymentGateway(
            slug = slug ?: throw missingProperty("slug", "slug", reader),
            extraData = extraData ?: throw missingProperty("extraData", "extra_data", reader),
            supportsPrefill = supportsPrefill ?: throw missingProperty("supportsPrefill",
                "supports_prefill", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CitiEppPaymentGateway?) {
        // Moshi's nullSafe() wrapper handles null before this method is reached, so a bare null
        // passed in here is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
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

    override fun toString(): String = "GeneratedJsonAdapter(CitiEppPaymentGateway)"
}
