/*
 * Converts ApiSpec to and from JSON with Moshi, mapping the key useJSONPostBody to
 * useJsonPostBody. fromJson reads known keys with per-type adapters and skips unknown ones. A bit
 * mask records which defaulted properties were present, and when either is absent the object is
 * built through Kotlin's default-argument constructor so ApiSpec's defaults apply.
 */
package com.norvotec.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiSpecJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSpec>() {
    /**
     * The order here fixes the selectName results 0, 1 and 2 used in fromJson.
     */
    private val options = JsonReader.Options.of("url", "useJSONPostBody", "httpParameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "useJsonPostBody")
    private val mapAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "httpParameters"
    )

    override fun fromJson(reader: JsonReader): ApiSpec {
        var url: String? = null
        var useJsonPostBody = false
        var httpParameters: Map<String, String>? = null
        // All bits start set; the 2 bit is cleared when useJSONPostBody is read and the 4 bit when
        // httpParameters is. A repeated key overwrites its earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any key throws instead of falling back to a
                    // default.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    useJsonPostBody = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useJsonPostBody", "useJSONPostBody", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    httpParameters = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "httpParameters",
                        "httpParameters",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -7 is -1 with both bits cleared, so the plain constructor is used. If only url
        // is present, mask stays -1 and both defaults apply; with url and useJSONPostBody it is
        // -3, and httpParameters defaults to the empty map.
        return if (mask == -7) {
            ApiSpec(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                useJsonPostBody = useJsonPostBody,
                httpParameters = httpParameters as Map<String, String>
            )
        } else {
            // Set mask bits tell this constructor which arguments to replace with defaults; it is
            // looked up reflectively once and cached.
            val localConstructor: Constructor<ApiSpec> = this.constructorRef ?: ApiSpec::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            localConstructor
                .newInstance(
                    url ?: throw Util.missingProperty("url", "url", reader),
                    useJsonPostBody,
                    httpParameters,
                    mask,
                    null
                )
        }
    }

    /**
     * Writes all three keys, defaults included, in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSpec?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("url")
            stringAdapter.toJson(writer, value_.url)
            name("useJSONPostBody")
            booleanAdapter.toJson(writer, value_.useJsonPostBody)
            name("httpParameters")
            mapAdapter.toJson(writer, value_.httpParameters)
            endObject()
        }
    }

    @Volatile
    private var constructorRef: Constructor<ApiSpec>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSpec)".toString()
}
