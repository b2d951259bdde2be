/*
 * Converts ProductsModuleItem to and from a JSON object with keys id, title and slug. fromJson
 * gathers each known key into a local and skips unknown keys. Only after the object closes does it
 * check that id and slug were present. toJson always writes all three keys in the same order.
 */
package com.norvotec.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class ProductsModuleItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsModuleItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "slug")

    /**
     * Shared by id and slug, which are both non-null strings; title gets its own nullable adapter.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ProductsModuleItem {
        var id: String? = null
        var title: String? = null
        var slug: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                // Indices follow options, so 2 is slug. A JSON null here throws at once, while an
                // absent slug is caught later by missingProperty.
                2 -> slug = idAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("slug", "slug", reader)
                -1 -> {
                    // Unknown keys such as price are dropped with skipName then skipValue, which
                    // also consumes a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductsModuleItem(
            id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
            title = title,
            slug = slug ?: throw JsonFailures.missingProperty("slug", "slug", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductsModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("slug")
        idAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsModuleItem)"
}
