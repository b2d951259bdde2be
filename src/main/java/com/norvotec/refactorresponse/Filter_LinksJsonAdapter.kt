/*
 * Converts Filter.Links to and from a JSON object with the keys "field", "title" and "data",
 * giving each key its own delegate adapter. fromJson tracks in a mask which of the two defaulted
 * properties, title and data, appeared. It uses the primary constructor when both did and a cached
 * reflective defaults constructor otherwise. field has no default and must be present and
 * non-null. toJson writes all three keys in the same order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Collections.singleton
import com.norvotec.api.adapter.NullToEmptyString

class Filter_LinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter.Links>() {
    private val options = JsonReader.Options.of("field", "title", "data")

    private val fieldAdapter = moshi.adapter<FilterField>(
        FilterField::class.java,
        emptySet(),
        "field",
    )
    private val titleAdapter = moshi.adapter<String>(
        String::class.java,
        singleton<Annotation>(NullToEmptyString()),
        "title",
    )
    private val dataAdapter = moshi.adapter<List<Filter.Links.Item>>(
        Types.newParameterizedType(List::class.java, Filter.Links.Item::class.java),
        emptySet(),
        "data",
    )

    @Volatile
    private var constructor: Constructor<Filter.Links>? = null

    override fun fromJson(reader: JsonReader): Filter.Links {
        var field: FilterField? = null
        var title: String? = null
        var data: List<Filter.Links.Item>? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Bit 1 tracks title and bit 2 tracks data, matching their constructor positions; bit
            // 0 belongs to field and is never cleared. Unknown keys are skipped with their values.
            when (reader.selectName(options)) {
                0 -> { field = fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader) }
                1 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All defaulted properties were read, so the primary constructor can be used directly.
        if (mask == 0xFFFFFFF9.toInt()) {
            return Filter.Links(
                field = field ?: throw Util.missingProperty("field_", "field", reader),
                title = title!!,
                data = data,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the absent properties.
        val localConstructor = constructor ?: Filter.Links::class.java.getDeclaredConstructor(
            FilterField::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructor = it }
        // Absent properties are passed as null and replaced inside the constructor because their
        // bits are still set; the final null fills the marker parameter.
        return localConstructor.newInstance(
            field ?: throw Util.missingProperty("field_", "field", reader),
            title,
            data,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter.Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("field")
        fieldAdapter.toJson(writer, value.field)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter.Links)"
}
