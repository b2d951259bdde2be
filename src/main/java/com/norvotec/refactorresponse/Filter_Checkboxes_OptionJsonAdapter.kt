/*
 * Converts Filter.Checkboxes.Option<V> to and from JSON for one concrete V, taken from the single
 * entry of the types array passed in. fromJson clears a mask bit for each defaulted property it
 * reads. It then builds the Option through the primary constructor only when all nine defaulted
 * properties were present, and otherwise through a cached reflective defaults constructor that
 * fills in the rest. "value" is the only required property, so a missing or null value fails
 * parsing. Some delegate adapters serve several properties of the same type, and toJson writes all
 * ten properties in a fixed order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norvotec.api.adapter.NullToZeroInt
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.Collections.singleton

class Filter_Checkboxes_OptionJsonAdapter<V>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Filter.Checkboxes.Option<V>>() {
    init {
        // V is the only type variable, so anything other than exactly one type argument is
        // rejected before any delegate adapter is built from types[0].
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [V], but received ${types.size}" }
    }
    private val options = JsonReader.Options.of(
        "title",
        "value",
        "active",
        "icon",
        "count",
        "field_override",
        "icon_location",
        "icon_only",
        "title_override",
        "rank",
    )

    /**
     * Shared by title, icon_only and title_override, all nullable strings without a qualifier.
     */
    private val titleAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title",
    )
    /**
     * Resolved from types[0], for example String for Checkboxes "data" entries or List<String> for
     * "groups".
     */
    private val valueAdapter = moshi.adapter<V>(
        types[0],
        emptySet(),
        "value",
    )
    private val activeAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        singleton<Annotation>(NullToFalseBoolean()),
        "active",
    )
    private val iconAdapter = moshi.adapter<FilterIcon>(
        FilterIcon::class.java,
        emptySet(),
        "icon",
    )
    /**
     * Shared by count and rank, both Int under the NullToZeroInt qualifier.
     */
    private val countAdapter = moshi.adapter<Int>(
        Int::class.java,
        singleton<Annotation>(NullToZeroInt()),
        "count",
    )
    private val fieldOverrideAdapter = moshi.adapter<FilterField>(
        FilterField::class.java,
        emptySet(),
        "fieldOverride",
    )
    private val iconLocationAdapter = moshi.adapter<FilterIconLocation>(
        FilterIconLocation::class.java,
        emptySet(),
        "iconLocation",
    )

    /**
     * Held per adapter instance, found on first need and reused afterwards; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<Filter.Checkboxes.Option<V>>? = null

    override fun fromJson(reader: JsonReader): Filter.Checkboxes.Option<V> {
        var title: String? = null
        var value_: V? = null
        // active, count and rank start as false and 0 because the defaults constructor takes a
        // primitive boolean and ints there, and reflection cannot unbox null; the placeholders are
        // discarded while their bits remain set.
        var active: Boolean? = false
        var icon: FilterIcon? = null
        var count: Int? = 0
        var fieldOverride: FilterField? = null
        var iconLocation: FilterIconLocation? = null
        var iconOnly: String? = null
        var titleOverride: String? = null
        var rank: Int? = 0
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch i reads the name at index i of options. Mask bits follow constructor
            // positions: title is bit 0, value is bit 1 and is never cleared since it has no
            // default, then active is bit 2 through rank at bit 9 (0xFFFFFDFF). Unknown keys are
            // skipped with their values, and a repeated key overwrites the value and clears the
            // same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                // A JSON null here fails immediately; an absent value is reported only after the
                // object ends.
                1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> {
                    active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    fieldOverride = fieldOverrideAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    iconLocation = iconLocationAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    iconOnly = titleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    titleOverride = titleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    rank = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All defaulted properties were read, so the primary constructor can be used directly.
        if (mask == 0xFFFFFC02.toInt()) {
            return Filter.Checkboxes.Option<V>(
                title = title,
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                active = active!!,
                icon = icon,
                count = count!!,
                fieldOverride = fieldOverride,
                iconLocation = iconLocation,
                iconOnlyStr = iconOnly,
                titleOverride = titleOverride,
                rank = rank!!,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the absent properties.
        val localConstructor = constructor ?: (Filter.Checkboxes.Option::class.java.getDeclaredConstructor(
            String::class.java,
            Any::class.java,
            Boolean::class.javaPrimitiveType,
            FilterIcon::class.java,
            Int::class.javaPrimitiveType,
            FilterField::class.java,
            FilterIconLocation::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ) as Constructor<Filter.Checkboxes.Option<V>>).also { constructor = it }
        // Arguments go in parameter order with the mask after rank and null for the marker; the
        // constructor keeps only those whose bit is cleared.
        return localConstructor.newInstance(
            title,
            value_ ?: throw Util.missingProperty("value__", "value", reader),
            active,
            icon,
            count,
            fieldOverride,
            iconLocation,
            iconOnly,
            titleOverride,
            rank,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter.Checkboxes.Option<V>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("field_override")
        fieldOverrideAdapter.toJson(writer, value.fieldOverride)
        writer.name("icon_location")
        iconLocationAdapter.toJson(writer, value.iconLocation)
        // The iconOnlyStr property is written under "icon_only", the same key the branch for index
        // 7 reads, so both directions use matching names.
        writer.name("icon_only")
        titleAdapter.toJson(writer, value.iconOnlyStr)
        writer.name("title_override")
        titleAdapter.toJson(writer, value.titleOverride)
        writer.name("rank")
        countAdapter.toJson(writer, value.rank)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter.Checkboxes.Option)"
}
