/*
 * Converts RefactorOrderHistoryPaymentMethod to and from a JSON object with the keys fuzzy_text
 * and icon_path, using one nullable string adapter for both fields. Reading matches each name
 * against a prebuilt option list. A key missing from the input leaves its field null, and an
 * unknown key is skipped along with its value.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [RefactorOrderHistoryPaymentMethod].
 */
internal class RefactorOrderHistoryPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderHistoryPaymentMethod>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson
     * depend on that order: 0 is fuzzy_text and 1 is icon_path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fuzzy_text",
        "icon_path")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "fuzzyText")
    override fun fromJson(reader: JsonReader): RefactorOrderHistoryPaymentMethod {
        reader.beginObject()
        var fuzzyText: String? = null
        var iconPath: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> fuzzyText = stringAdapter.fromJson(reader)
                1 -> iconPath = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value are consumed so that the next selectName
                    // lands on a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorOrderHistoryPaymentMethod(fuzzyText,
            iconPath)
    }

    override fun toJson(writer: JsonWriter, value: RefactorOrderHistoryPaymentMethod?) {

        if (value == null) {
            // This adapter can't write a null object; callers that need null must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both names are written for every object, in the same order as the option list.
        writer.name("fuzzy_text")
        stringAdapter.toJson(writer, value.fuzzyText)
        writer.name("icon_path")
        stringAdapter.toJson(writer, value.iconPath)
        writer.endObject()
    }

    override fun toString(): String
            = buildString(55) {
        append("GeneratedJsonAdapter(").append("RefactorOrderHistoryPaymentMethod")
        append(')')
    }
}
