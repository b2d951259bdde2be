/*
 * Reads and writes the AppArrivalMessages wrapper, which holds one "messages" array; the array
 * goes through a list adapter that Moshi builds around the AppArrivalMessage adapter. fromJson
 * fails when the key is missing or null, and toJson writes only that key.
 */
package com.norvotec.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppArrivalMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<AppArrivalMessages>() {
  /**
   * selectName returns 0 for "messages" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  private val messagesAdapter: JsonAdapter<List<AppArrivalMessages.AppArrivalMessage>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, AppArrivalMessages.AppArrivalMessage::class.java),
      emptySet(),
      "messages",
    )

  override fun fromJson(reader: JsonReader): AppArrivalMessages {
    var messages: List<AppArrivalMessages.AppArrivalMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          messages =
            messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "messages",
              "messages",
              reader,
            )
        -1 -> {
          // Other keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppArrivalMessages(
      messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
    )
  }

  override fun toJson(writer: JsonWriter,
      value: AppArrivalMessages?) {
    // A null wrapper is rejected; wrap the adapter with nullSafe() to allow it.
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value.messages)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppArrivalMessages").append(')') }
}
