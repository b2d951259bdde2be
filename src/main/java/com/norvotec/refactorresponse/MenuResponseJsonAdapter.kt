/*
 * Converts MenuResponse to and from a JSON object whose single key is "pills", handing the list
 * itself to a Moshi adapter for List<RestMenuItem>. Reading skips any other key and fails if
 * "pills" is missing or null, so a built MenuResponse always has a list.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestMenuItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class MenuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pills")

    /**
     * The parameterized type lets Moshi pick an adapter for the list's element type instead of a
     * raw List.
     */
    private val menuAdapter: JsonAdapter<List<RestMenuItem>> =
            moshi.adapter<List<RestMenuItem>>(Types.newParameterizedType(
            List::class.java, RestMenuItem::class.java), emptySet(), "menu")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MenuResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuResponse {
        var menu: List<RestMenuItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here; an absent key is caught after the loop instead.
                    menu = menuAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("menu", "pills",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuResponse(
                menu = menu ?: throw JsonFailures.missingProperty("menu", "pills", reader)
        )
    }

    /**
     * Null input throws, so callers must wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: MenuResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pills")
        menuAdapter.toJson(writer, value.menu)
        writer.endObject()
    }
}
