/*
 * Converts RefactorZendeskQuestion to and from JSON, with all three properties required. fromJson
 * reads title and zendesk_tag through one shared String adapter and suggested_answers through a
 * list adapter. An explicit null is rejected at once, and a missing key is rejected after
 * endObject. No bit mask or reflection is needed because the class declares no defaults to fill
 * in.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorZendeskQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorZendeskQuestion>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "zendesk_tag", "suggested_answers")
    /**
     * Shared by title and zendesk_tag; the name argument only feeds Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "title",
        )
    /**
     * Builds a List adapter whose elements use the adapter Moshi resolves for
     * RefactorZendeskAnswer.
     */
    private val suggestedAnswersAdapter: JsonAdapter<List<RefactorZendeskAnswer>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RefactorZendeskAnswer::class.java),
            kotlin.collections.emptySet(),
            "suggestedAnswers",
        )

    override fun fromJson(reader: JsonReader): RefactorZendeskQuestion {
        var title: String? = null
        var zendeskTag: String? = null
        var suggestedAnswers: List<RefactorZendeskAnswer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull("title", "title", reader)

                1 ->
                    zendeskTag =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull(
                                "zendeskTag",
                                "zendesk_tag",
                                reader,
                            )

                // An empty suggested_answers array is accepted; only null or absence is rejected.
                2 ->
                    suggestedAnswers =
                        suggestedAnswersAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "suggestedAnswers",
                            "suggested_answers",
                            reader,
                        )
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names title
        // first, then zendesk_tag.
        return RefactorZendeskQuestion(
            title = title ?: throw JsonFailures.missingProperty("title", "title", reader),
            zendeskTag =
                zendeskTag
                    ?: throw JsonFailures.missingProperty("zendeskTag", "zendesk_tag", reader),
            suggestedAnswers =
                suggestedAnswers
                    ?: throw JsonFailures.missingProperty(
                        "suggestedAnswers",
                        "suggested_answers",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorZendeskQuestion?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in the same order as options.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("zendesk_tag")
        stringAdapter.toJson(writer, value.zendeskTag)
        writer.name("suggested_answers")
        suggestedAnswersAdapter.toJson(writer, value.suggestedAnswers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorZendeskQuestion)"
}
