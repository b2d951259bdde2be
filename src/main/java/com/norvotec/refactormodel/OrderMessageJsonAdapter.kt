/*
 * Converts between a JSON object and OrderMessage, whose one required string property uses the key
 * "message". fromJson walks the object's names, keeps the last "message" value and skips every
 * other key. toJson writes an object that holds only that key.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class OrderMessageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderMessage>() {

    private val options = com.squareup.moshi.JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): OrderMessage {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "message" fails at once instead of being treated as
                // absent.
                0 -> message = messageAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a "message" key fails with a missing-property
        // error.
        return OrderMessage(
            message = message ?: throw JsonFailures.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderMessage?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderMessage)"
}
