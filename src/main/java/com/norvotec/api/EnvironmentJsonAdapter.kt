/*
 * Converts Environment to and from JSON with Moshi, using the property names as keys. fromJson
 * reads each known key through an adapter for its type and skips unknown keys. Since no property
 * has a default, all four keys must be present; toJson writes them in a fixed order.
 */
package com.norvotec.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.HttpUrl

internal class EnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<Environment>() {
    private val options = JsonReader.Options.of("baseUrl", "name", "isProduction", "store")

    /**
     * How baseUrl is read and written rests on the HttpUrl adapter supplied by the given Moshi
     * instance.
     */
    private val baseUrlAdapter: JsonAdapter<HttpUrl> = moshi.adapter(HttpUrl::class.java, emptySet(), "baseUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isProduction")
    private val storeAdapter: JsonAdapter<StoreConfig> = moshi.adapter(StoreConfig::class.java, emptySet(), "store")

    override fun fromJson(reader: JsonReader): Environment {
        var baseUrl: HttpUrl? = null
        var name: String? = null
        // This is a nullable Boolean rather than false, so an absent isProduction is reported
        // instead of silently meaning non-production.
        var isProduction: Boolean? = null
        var store: StoreConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name; a repeated
            // key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with JSON null throws unexpectedNull, while a key never seen
                    // throws missingProperty below.
                    baseUrl = baseUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    isProduction = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProduction", "isProduction", reader)
                }
                3 -> {
                    store = storeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the error names the
        // first of baseUrl, name, isProduction and store.
        return Environment(
            baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "baseUrl", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isProduction = isProduction ?: throw Util.missingProperty("isProduction", "isProduction", reader),
            store = store ?: throw Util.missingProperty("store", "store", reader),
        )
    }

    /**
     * A null Environment throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Environment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("baseUrl")
            baseUrlAdapter.toJson(writer, value_.baseUrl)
            name("name")
            stringAdapter.toJson(writer, value_.name)
            name("isProduction")
            booleanAdapter.toJson(writer, value_.isProduction)
            name("store")
            storeAdapter.toJson(writer, value_.store)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Environment)"
}
