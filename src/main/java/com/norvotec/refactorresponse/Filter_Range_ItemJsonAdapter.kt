/*
 * Decodes and encodes Filter.Range.Item, the element type of the range's data list. fromJson
 * collects title, value and active in any order and tracks in a bitmask which of them arrived. It
 * uses the primary constructor when all three did, and a cached reflective defaults constructor
 * otherwise. toJson writes all three keys back.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/**
 * The type Filter range item JSON adapter.
 */
class Filter_Range_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Filter.Range.Item>() {
    /**
     * The Options.
     */
    val options = JsonReader.Options.of(
        "title",
        "value",
        "active"
    )

    /**
     * The Title adapter.
     */
    val titleAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * The Active adapter.
     */
    val activeAdapter = moshi.adapter<Boolean>(Boolean::class.java, setOf(NullToFalseBoolean()), "active")

    /**
     * The Constructor.
     */
    @Volatile
    var cachedConstructor: Constructor<Filter.Range.Item>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Filter.Range.Item)"
    }

    override fun fromJson(reader: JsonReader): Filter.Range.Item {
        // Starts as false so that a primitive boolean can be passed to the defaults constructor
        // even when the key is absent. In that case its bit stays set, so the constructor uses the
        // declared default instead of this value.
        var active = false
        reader.beginObject()
        var mask0 = -1
        var title: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // value shares the nullable String adapter with title, and both keep explicit
                    // nulls.
                    value = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Unlike title and value, active may not decode to null. The adapter is
                    // qualified with NullToFalseBoolean, and any null it still returns is reported
                    // as unexpected.
                    active = activeAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0x1, 0x2 and 0x4 are all cleared. For example, an item with only title and
        // active gives -6 and goes through reflection.
        return if (mask0 == (-8)) {
            Filter.Range.Item(
                title = title,
                value = value,
                active = active
            )
        } else {
            val localConstructor: Constructor<Filter.Range.Item> = this.cachedConstructor ?: Filter.Range.Item::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                title,
                value,
                active,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Filter.Range.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("value")
        titleAdapter.toJson(writer, value.value)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.endObject()
    }
}
