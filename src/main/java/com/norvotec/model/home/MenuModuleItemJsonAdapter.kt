/*
 * Converts MenuModuleItem to and from a JSON object with keys id, title, url and height. Three
 * sub-adapters, built once from Moshi, handle the required strings, the optional title and the
 * float height. fromJson gathers values in any key order and builds the item only after the object
 * closes, so every required key must have appeared by then. toJson writes the four keys in a fixed
 * order.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class MenuModuleItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuModuleItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Asking for the primitive float type means a JSON null is not a valid height; the read below
     * throws unexpectedNull for it.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "height")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("MenuModuleItem").append(')') }

    override fun fromJson(reader: JsonReader): MenuModuleItem {
        var id: String? = null
        var title: String? = null
        var url: String? = null
        // Held as a nullable Float so that a height never seen can be told apart from a real 0.0.
        var height: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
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
                3 -> height = floatAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("height", "height", reader)
            }
        }
        reader.endObject()
        // Example: an object with id, url and title but no height fails here with missingProperty
        // for height, even though every other field is present.
        return MenuModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title,
            url = url ?: throw JsonFailures.missingProperty("url", "url", reader),
            height = height ?: throw JsonFailures.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
