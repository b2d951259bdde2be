/*
 * Converts RefactorProductViewsResponse to and from a JSON object with one key, views, read
 * through Moshi's int adapter. fromJson records in a one-bit mask whether views appeared. It then
 * calls the constructor directly, or uses a cached default-argument constructor so that an absent
 * key yields the class default.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

internal class RefactorProductViewsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorProductViewsResponse>() {

    @Volatile
    private var constructorRef: Constructor<RefactorProductViewsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("views")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfViews")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductViewsResponse)"

    override fun fromJson(reader: JsonReader): RefactorProductViewsResponse {
        var numberOfViews: Int? = 0
        // Bit 0 stays set until views is read; -2 therefore means the key was present.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null views value throws instead of taking the default of 0.
                    numberOfViews = intAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("numberOfViews", "views", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return RefactorProductViewsResponse(
                numberOfViews as Int,
            )
        }
        // Properties missing from the JSON take the constructor's defaults through the synthetic constructor
        val constructor = constructorRef ?: RefactorProductViewsResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // With mask -1 the constructor ignores the passed 0 and uses the declared default for
        // numberOfViews; null fills the marker slot.
        return constructor.newInstance(numberOfViews, mask, null)
    }

    /**
     * Writes views every time; a null value argument throws.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorProductViewsResponse?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("views")
        intAdapter.toJson(writer, value.numberOfViews)
        writer.endObject()
    }
}
