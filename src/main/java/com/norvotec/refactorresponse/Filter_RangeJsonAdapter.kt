/*
 * Decodes and encodes Filter.Range as a JSON object by tracking which keys arrived. fromJson reads
 * keys in any order into locals and records in a bitmask which optional properties were seen. It
 * then builds the object through the primary constructor, or through the reflective defaults
 * constructor held in cachedConstructor when some properties are missing. toJson writes all five
 * keys in a fixed order, using the same per-type adapters that fromJson reads with.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToEmptyString

/**
 * The type Filter range JSON adapter.
 */
class Filter_RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Filter.Range>() {
    /**
     * The Options.
     */
    val options = JsonReader.Options.of(
        "field",
        "title",
        "min_value",
        "max_value",
        "data"
    )

    /**
     * The Field adapter.
     */
    val fieldAdapter = moshi.adapter<FilterField>(FilterField::class.java, emptySet(), "field")

    /**
     * The Title adapter.
     */
    val titleAdapter = moshi.adapter<String>(String::class.java, setOf(NullToEmptyString()), "title")

    /**
     * The Min value adapter.
     */
    val minValueAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "minValue")

    /**
     * The Data adapter.
     */
    val dataAdapter = moshi.adapter<List<Filter.Range.Item>>(Types.newParameterizedType(List::class.java, Filter.Range.Item::class.java), emptySet(), "data")

    /**
     * The Constructor.
     */
    @Volatile
    var cachedConstructor: Constructor<Filter.Range>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Filter.Range)"
    }

    override fun fromJson(reader: JsonReader): Filter.Range {
        reader.beginObject()
        // Starts with every bit set. Each optional key that is read clears its own bit (title 0x2,
        // min_value 0x4, max_value 0x8, data 0x10), while field clears none because it must always
        // be present.
        var mask0 = -1
        var field: FilterField? = null
        var title: String? = null
        var minValue: Double? = null
        var maxValue: Double? = null
        var data: List<Filter.Range.Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole values, so extra fields from
                    // the server don't break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    field = fieldAdapter.fromJson(reader)
                    if (field == null) {
                        throw JsonFailures.unexpectedNull("field_", "field", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonFailures.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so the object gets null rather
                    // than the parameter's default.
                    minValue = minValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    maxValue = minValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 0x2 through 0x10 cleared, meaning all four optional keys were seen.
        // For example, missing min_value and max_value leaves -19, which takes the reflective
        // path.
        return if (mask0 == (-31)) {
            @Suppress("UNCHECKED_CAST")
            Filter.Range(
                field = field ?: throw JsonFailures.missingProperty("field_", "field", reader),
                title = title as String,
                minValue = minValue,
                maxValue = maxValue,
                data = data
            )
        } else {
            // The synthetic constructor takes the values plus the mask and a marker, and the bits
            // still set tell it which parameters to fill from their defaults. It is stored after
            // the first lookup so later decodes skip getDeclaredConstructor.
            val localConstructor: Constructor<Filter.Range> = this.cachedConstructor ?: Filter.Range::class.java.getDeclaredConstructor(FilterField::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
        field ?: throw JsonFailures.missingProperty("field_", "field", reader),
        title,
                minValue,
                maxValue,
                data,
        mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Filter.Range?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always named; whether null values are then emitted is left to the writer's
        // serializeNulls setting.
        writer.name("field")
        fieldAdapter.toJson(writer, value.field)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("min_value")
        minValueAdapter.toJson(writer, value.minValue)
        writer.name("max_value")
        minValueAdapter.toJson(writer, value.maxValue)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
