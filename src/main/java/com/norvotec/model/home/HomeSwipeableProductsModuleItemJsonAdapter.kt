/*
 * Reads and writes HomeSwipeableProductsModuleItem as a JSON object with keys id and title.
 * fromJson loops over the keys, skipping unknown ones, and then builds the item with the plain
 * constructor. toJson writes both keys in a fixed order and throws on a null item.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class HomeSwipeableProductsModuleItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeSwipeableProductsModuleItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Capacity 53 matches the text exactly: a 21-character prefix, a 31-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("HomeSwipeableProductsModuleItem").append(')') }

    override fun fromJson(reader: JsonReader): HomeSwipeableProductsModuleItem {
        var id: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails immediately, whereas a null title is stored as it is.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"x"} gets past the loop but fails here with missingProperty for id.
        return HomeSwipeableProductsModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title
        )
    }

    /**
     * Callers holding a nullable value must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HomeSwipeableProductsModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
