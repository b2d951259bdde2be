/*
 * Converts RefactorRemindSubscriptionRequest to and from a JSON object whose only key is "value",
 * using Moshi's primitive boolean adapter. fromJson requires the key to be present and non-null
 * and throws a Moshi data error otherwise, while unknown keys are skipped. toJson writes the flag
 * back under the same key.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorRemindSubscriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorRemindSubscriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): RefactorRemindSubscriptionRequest {
        // Boxed so that null can mean the key has not been seen yet. This is checked after the
        // object ends.
        var value: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is rejected at once, and the error names the property so it
                    // points at the offending key.
                    value = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object closed without a "value" key, for example {} or {"other":1}.
        if (value == null) throw JsonFailures.missingProperty("value__", "value", reader)
        return RefactorRemindSubscriptionRequest(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorRemindSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorRemindSubscriptionRequest)"
}
