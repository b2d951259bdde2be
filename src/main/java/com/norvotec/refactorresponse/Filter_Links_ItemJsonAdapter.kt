/*
 * Converts Filter.Links.Item to and from JSON using the keys title, value, active, parent and
 * rank. Every property has a default, so even an empty object parses. fromJson clears one mask bit
 * per key it reads and uses the primary constructor only when all five keys appeared, and
 * otherwise a cached reflective defaults constructor. One string adapter serves title, value and
 * parent, and the JSON key "parent" maps to the parentValue property.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Collections.singleton

class Filter_Links_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter.Links.Item>() {
    private val options = JsonReader.Options.of("title", "value", "active", "parent", "rank")

    /**
     * No null check follows its reads, so null strings from JSON pass through as null.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )
    private val activeAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        singleton<Annotation>(NullToFalseBoolean()),
        "active",
    )
    /**
     * Requested as the boxed Integer type, so a null rank is read and written as null; the
     * defaults constructor also declares this parameter as boxed.
     */
    private val rankAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "rank",
    )

    @Volatile
    private var constructor: Constructor<Filter.Links.Item>? = null

    override fun fromJson(reader: JsonReader): Filter.Links.Item {
        var title: String? = null
        var value_: String? = null
        // active starts at false because its constructor parameter is a primitive boolean that
        // reflection cannot fill with null.
        var active: Boolean? = false
        var parent: String? = null
        var rank: Int? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Bits 0 to 4 follow the constructor order title, value, active, parent, rank; no bit
            // is exempt because no property is required. Unknown keys are skipped with their
            // values.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    parent = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    rank = rankAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All defaulted properties were read, so the primary constructor can be used directly.
        if (mask == 0xFFFFFFE0.toInt()) {
            return Filter.Links.Item(
                title = title,
                value = value_,
                active = active!!,
                parentValue = parent,
                rank = rank,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the absent properties.
        val localConstructor = constructor ?: Filter.Links.Item::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructor = it }
        // The mask follows the five properties and null fills the marker parameter.
        return localConstructor.newInstance(
            title,
            value_,
            active,
            parent,
            rank,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter.Links.Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        // Each property, including null strings and a null rank, goes to its adapter; parentValue
        // is written under "parent" so fromJson reads it back into the same property.
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("parent")
        stringAdapter.toJson(writer, value.parentValue)
        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter.Links.Item)"
}
