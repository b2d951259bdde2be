/*
 * Converts RefactorPushNotificationsActiveResponse to and from a JSON object with a single key,
 * active, using Moshi's boolean adapter with the NullToFalseBoolean qualifier. fromJson notes in a
 * one-bit mask whether active appeared. It builds the object directly when active appeared, and
 * otherwise through a reflectively found default-argument constructor cached in constructorRef.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

internal class RefactorPushNotificationsActiveResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorPushNotificationsActiveResponse>() {

    @Volatile
    private var constructorRef: Constructor<RefactorPushNotificationsActiveResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("active")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(NullToFalseBoolean()), "isActive")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorPushNotificationsActiveResponse)"

    override fun fromJson(reader: JsonReader): RefactorPushNotificationsActiveResponse {
        var isActive: Boolean? = false
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the qualified adapter still yields null, parsing fails here rather than
                    // defaulting to false.
                    isActive = booleanAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("isActive", "active", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so active was read.
        if (mask == -2) {
            return RefactorPushNotificationsActiveResponse(
                isActive as Boolean,
            )
        }
        // Properties missing from the JSON take the constructor's defaults through the synthetic constructor
        val constructor = constructorRef ?: RefactorPushNotificationsActiveResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Mask -1 makes the constructor take the declared default for isActive, ignoring the
        // passed false; null fills the marker slot.
        return constructor.newInstance(isActive, mask, null)
    }

    /**
     * Always emits active; a null value argument throws.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorPushNotificationsActiveResponse?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }
}
