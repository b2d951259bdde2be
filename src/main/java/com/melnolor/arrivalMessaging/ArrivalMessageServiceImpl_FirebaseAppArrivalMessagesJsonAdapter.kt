/*
 * Reads and writes FirebaseAppArrivalMessages as a JSON object whose only known key is "messages",
 * handing the list itself to a Moshi adapter for List<AppArrivalMessage>. Reading skips unknown
 * keys and throws when "messages" is missing or null. Writing emits just that key and rejects a
 * null value.
 */
package com.melnolor.arrivalMessaging

import com.norvotec.model.message.AppArrivalMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArrivalMessageServiceImpl_FirebaseAppArrivalMessagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArrivalMessageServiceImpl.FirebaseAppArrivalMessages>() {
    /**
     * selectName returns 0 for "messages" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")
    private val messagesAdapter: JsonAdapter<List<AppArrivalMessage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppArrivalMessage::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): ArrivalMessageServiceImpl.FirebaseAppArrivalMessages {
        var messages: List<AppArrivalMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "messages" appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here, unlike an absent key, which is caught after
                // the loop.
                0 -> messages = this.messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messages",
                    "messages",
                    reader
                )
            }
        }
        reader.endObject()
        return ArrivalMessageServiceImpl.FirebaseAppArrivalMessages(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArrivalMessageServiceImpl.FirebaseAppArrivalMessages?) {
        if (value == null) {
            // A null value fails at once, so callers that need to write nulls must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        this.messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(")
        append("ArrivalMessageServiceImpl.FirebaseAppArrivalMessages")
        append(')')
    }
}
