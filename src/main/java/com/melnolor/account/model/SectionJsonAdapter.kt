/*
 * Reads and writes Section as a JSON object with title, subtitle, visibility and rows. fromJson
 * treats the first three as optional, clears bits 0, 1 and 2 of mask0 as each arrives, and
 * requires rows. If all three optional properties were read, it calls the Section constructor
 * directly. Otherwise the reflected default-argument constructor cached in cachedConstructor
 * supplies the defaults of empty strings and Visibility(). toJson writes all four properties in a
 * fixed order.
 */
package com.melnolor.account.model

import androidx.work.impl.model.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonFailures
import java.lang.reflect.Constructor

class SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Section>() {
    private val options: b_2 = b_2.q("title", "subtitle", "visibility", "rows")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val visibilityAdapter: JsonAdapter<Visibility> = moshi.adapter(Visibility::class.java,
        emptySet(), "visibility")

    /**
     * Requested with the parameterized type List<Row>, so Moshi builds the list adapter around the
     * adapter for the element type Row.
     */
    private val rowsAdapter: JsonAdapter<List<Row>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Row::class.java), emptySet(), "rows")

    @Volatile
    private var cachedConstructor: Constructor<Section>? = null

    public override fun fromJson(reader: JsonReader): Section {
        var title: String? = null
        var subtitle: String? = null
        var visibility: Visibility? = null
        var rows: List<Row>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("title", "title",
                            reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("subtitle",
                            "subtitle", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    visibility = visibilityAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "visibility", "visibility", reader)
                    mask0 = mask0 and -5
                }
                // rows clears no mask bit because the constructor gives it no default; a null
                // value fails here, and its absence fails after the loop.
                3 -> rows = rowsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("rows", "rows",
                        reader)
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 2 cleared is -8. Input such as {"rows": []} leaves mask0 at -1, so
        // all three defaults come from the constructor.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return Section(
                title = title as String,
                subtitle = subtitle as String,
                visibility = visibility as Visibility,
                rows = rows ?: throw JsonFailures.missingProperty("rows", "rows", reader)
            )
        } else {
            // The List parameter is matched by its raw class; the lookup runs on the first input
            // missing an optional property and its result is kept for later calls.
            val localConstructor: Constructor<Section> = this.cachedConstructor ?: Section::class.java.getDeclaredConstructor(String::class.java, String::class.java, Visibility::class.java, List::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                title,
                subtitle,
                visibility,
                rows ?: throw JsonFailures.missingProperty("rows", "rows", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Section?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value_.visibility)
        writer.name("rows")
        rowsAdapter.toJson(writer, value_.rows)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the result: 21 for the prefix, 7 for the name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Section").append(')')
        }
}
