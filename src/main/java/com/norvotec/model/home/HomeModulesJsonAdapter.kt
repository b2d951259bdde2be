/*
 * Converts HomeModules to and from a JSON object whose single required key is modules. The list
 * adapter is resolved from the given Moshi instance, so each element is decoded and encoded by
 * whatever adapter that instance supplies for HomeModuleItem.
 */
package com.norvotec.model.home

import app.adapters.HomeModuleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class HomeModulesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeModules>() {
    private val options: JsonReader.Options = JsonReader.Options.of("modules")

    /**
     * The parameterized List<HomeModuleItem> type lets Moshi combine its list handling with the
     * element adapter; the lookup happens once, when this adapter is built.
     */
    private val listAdapter: JsonAdapter<List<HomeModuleItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HomeModuleItem::class.java),
            emptySet(), "modules")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("HomeModules").append(')') }

    override fun fromJson(reader: JsonReader): HomeModules {
        var modules: List<HomeModuleItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> modules = listAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("modules", "modules", reader)
            }
        }
        reader.endObject()
        // An empty array is accepted as an empty list; only an absent key or a JSON null for
        // modules throws.
        return HomeModules(
            modules = modules ?: throw JsonFailures.missingProperty("modules", "modules", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeModules?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("modules")
        listAdapter.toJson(writer, value_.modules)
        writer.endObject()
    }
}
