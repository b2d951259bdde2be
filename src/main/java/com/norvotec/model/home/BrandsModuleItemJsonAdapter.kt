/*
 * Reads and writes BrandsModuleItem as a JSON object with keys id, title and url. fromJson accepts
 * keys in any order, skips unknown ones and lets a repeated key overwrite the earlier value.
 * Because no parameter has a default, it calls the constructor directly. toJson throws on a null
 * item and writes all three keys.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class BrandsModuleItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandsModuleItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BrandsModuleItem").append(')') }

    override fun fromJson(reader: JsonReader): BrandsModuleItem {
        var id: String? = null
        var title: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // An absent id or url fails here with missingProperty, while an explicit JSON null for
        // either has already failed with unexpectedNull in the loop; an absent title stays null.
        return BrandsModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title,
            url = url ?: throw JsonFailures.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandsModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        // A null title goes through the nullable adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
