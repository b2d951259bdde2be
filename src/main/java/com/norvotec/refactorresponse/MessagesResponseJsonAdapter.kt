/*
 * Converts MessagesResponse to and from a JSON object with one key, "objects", whose list is read
 * and written by a Moshi adapter for List<RestMessage>. Unknown keys are skipped. A missing or
 * null "objects" makes reading fail, so the formatting method on MessagesResponse never sees a
 * null list.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class MessagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("objects")

    private val objectsAdapter: JsonAdapter<List<RestMessage>> =
            moshi.adapter<List<RestMessage>>(Types.newParameterizedType(
            List::class.java, RestMessage::class.java), emptySet(), "objects")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MessagesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MessagesResponse {
        var objects: List<RestMessage>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws unexpectedNull at once, naming both the property and the
                    // JSON key.
                    objects = objectsAdapter.fromJson(reader) ?:
                            throw JsonFailures.unexpectedNull("objects", "objects", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject; if the key never appeared, missingProperty throws here.
        return MessagesResponse(
                objects = objects ?: throw JsonFailures.missingProperty("objects", "objects", reader)
        )
    }

    /**
     * Writes the key even for an empty list, so the output reads back to an equal value.
     */
    override fun toJson(writer: JsonWriter, value: MessagesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objects")
        objectsAdapter.toJson(writer, value.objects)
        writer.endObject()
    }
}
