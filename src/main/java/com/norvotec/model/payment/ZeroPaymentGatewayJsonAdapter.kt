/*
 * Converts ZeroPaymentGateway objects to and from JSON objects with the keys slug, extra_data and
 * supports_prefill. Each value goes through a delegate adapter that is fetched once from the Moshi
 * instance when this class is constructed. fromJson collects values in nullable locals while keys
 * arrive in any order, and builds the object only after the closing brace, so a required key that
 * never appeared is reported at that point. toJson always writes the three keys in the same order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZeroPaymentGatewayJsonAdapter(moshi: Moshi) : JsonAdapter<ZeroPaymentGateway>() {
    /**
     * selectName returns the position of the matched key in this list, or -1 for any other key, so
     * the 0, 1 and 2 branches in fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "extra_data",
            "supports_prefill")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java), emptySet(), "extraData")
    /**
     * Requested with the NullToFalseBoolean qualifier, so the adapter registered for that
     * qualifier handles supports_prefill in both directions.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(NullToFalseBoolean()), "supportsPrefill")
    override fun fromJson(reader: JsonReader): ZeroPaymentGateway {
        var slug: String? = null
        var extraData: Map<String, Any>? = null
        var supportsPrefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
                                reader)
                    }
                // extra_data is optional: if it is absent or null, extraData stays null, and if
                // the key repeats, the last value wins.
                1 -> extraData = nullableMapOfStringAnyAdapter.fromJson(reader)
                2 ->
                    {
                        supportsPrefill = booleanAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("supportsPrefill",
                                "supports_prefill", reader)
                    }
                -1 ->
                    {
                        // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // A required key that never appeared throws a missing-property JsonDataException here; a
        // key that was present with a null value has already been rejected inside the loop.
        return ZeroPaymentGateway(
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                extraData = extraData,
                supportsPrefill = supportsPrefill ?: throw Util.missingProperty("supportsPrefill",
                "supports_prefill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ZeroPaymentGateway?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("extra_data")
        nullableMapOfStringAnyAdapter.toJson(writer, value.extraData)
        writer.name("supports_prefill")
        booleanAdapter.toJson(writer, value.supportsPrefill)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 40 is the exact length: 21 characters for the prefix, 18 for the class
        // name and 1 for the closing parenthesis.
        return buildString(capacity = 40) {
            append("GeneratedJsonAdapter(").append("ZeroPaymentGateway").append(')')
        }
    }
}
