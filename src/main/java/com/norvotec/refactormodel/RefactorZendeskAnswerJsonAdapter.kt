/*
 * Parses and writes RefactorZendeskAnswer, whose two string properties are both required. fromJson
 * collects title and url into locals and skips unknown keys. Only after the object closes does it
 * check that both were found. So a missing key fails with missingProperty, while a present null
 * fails earlier with unexpectedNull.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorZendeskAnswerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorZendeskAnswer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")
    /**
     * The last argument only feeds Moshi's error messages, so this one adapter also reads and
     * writes url.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): RefactorZendeskAnswer {
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                1 ->
                    url =
                        stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "url",
                            "url",
                            reader,
                        )
            }
        }
        reader.endObject()
        // If a key appears twice the later value wins, since each branch simply overwrites its
        // local.
        return RefactorZendeskAnswer(
            title = title ?: throw JsonFailures.missingProperty("title", "title", reader),
            url = url ?: throw JsonFailures.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorZendeskAnswer?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, title first.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorZendeskAnswer)"
}
