/*
 * Reads and writes ZipPaymentGateway JSON objects with the keys slug, extra_data and
 * supports_prefill, in the same way as ZeroPaymentGatewayJsonAdapter. Delegate adapters are
 * resolved once in the constructor and reused on every call. fromJson tolerates keys in any order
 * and skips unknown ones. It builds the object only after the whole object has been consumed, and
 * it throws if slug or supports_prefill is missing or null. toJson emits the keys in a fixed
 * order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZipPaymentGatewayJsonAdapter(moshi: Moshi) : JsonAdapter<ZipPaymentGateway>() {
    /**
     * These positions are the indexes selectName hands to the when branches below; reordering this
     * list without changing the branches would store values in the wrong fields.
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
     * The NullToFalseBoolean qualifier selects the registered adapter for this field, so that
     * adapter, not Moshi's plain boolean adapter, decides what a JSON value becomes.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(NullToFalseBoolean()), "supportsPrefill")
    override fun fromJson(reader: JsonReader): ZipPaymentGateway {
        var slug: String? = null
        var extraData: Map<String, Any>? = null
        var supportsPrefill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        // If the delegate yields null, parsing stops with an error that names both
                        // the property and the JSON key.
                        slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
                                reader)
                    }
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
                            // skipValue discards the whole unknown value, including any nested
                            // objects or arrays, so the reader stays positioned at the next key.
                            reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Only extraData may be null here; slug and supportsPrefill throw if no key was ever read
        // for them.
        return ZipPaymentGateway(
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                extraData = extraData,
                supportsPrefill = supportsPrefill ?: throw Util.missingProperty("supportsPrefill",
                "supports_prefill", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ZipPaymentGateway?) {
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
        // 39 = 21 for "GeneratedJsonAdapter(" + 17 for "ZipPaymentGateway" + 1 for ")".
        return buildString(capacity = 39) {
            append("GeneratedJsonAdapter(").append("ZipPaymentGateway").append(')')
        }
    }
}
