/*
 * Converts RefactorSubmitSupportRequestResponse to and from a JSON object holding one required
 * ticket_id string. Any other keys are skipped when reading.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorSubmitSupportRequestResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorSubmitSupportRequestResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "ticketId")

    override fun fromJson(reader: JsonReader): RefactorSubmitSupportRequestResponse {
        var ticketId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for ticket_id and -1 for anything else. A null ticket_id throws
            // unexpectedNull here, while an absent one throws missingProperty only after
            // endObject.
            when (reader.selectName(options)) {
                0 -> ticketId = stringAdapter.fromJson(reader) ?: throw
                        JsonFailures.unexpectedNull("ticketId", "ticket_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorSubmitSupportRequestResponse(ticketId = ticketId ?: throw
                JsonFailures.missingProperty("ticketId", "ticket_id", reader))
    }

    /**
     * Writes exactly one key. A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RefactorSubmitSupportRequestResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        stringAdapter.toJson(writer, value.ticketId)
        writer.endObject()
    }

    /**
     * 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(").append("RefactorSubmitSupportRequestResponse").append(')') }
}
