/*
 * Converts RefactorResponseMeta to and from a JSON object with the keys count, has_next, has_prev,
 * limit, offset, page and params. Reading walks the object once, stores each matched value in a
 * local and clears that property's bit in a mask. If every key appeared it calls the plain
 * constructor; otherwise it uses a defaults constructor that is found by reflection and cached
 * across calls. Writing emits all seven keys in a fixed order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norvotec.model.QueryParameterValue
import java.lang.reflect.Constructor

class RefactorResponseMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorResponseMeta>() {
    /**
     * The position of each string here is the index selectName returns, and both the when branches
     * and the mask bits depend on it, so reordering these strings without updating both would
     * store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "has_next", "has_prev", "limit", "offset",
        "page", "params")

    /**
     * One adapter serves all five Int properties and is requested with the NullToZeroInt
     * qualifier. The field name passed only feeds Moshi's error messages, so it stays "count" even
     * when the adapter reads limit, offset or page.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        setOf(NullToZeroInt()),
       "count"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        setOf(NullToFalseBoolean()),
        "hasNext"
    )

    /**
     * params has no qualifier and no null check below, so a JSON null is stored as-is rather than
     * rejected.
     */
    private val mapAdapter: JsonAdapter<Map<String, QueryParameterValue>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, QueryParameterValue::class.java),
        emptySet(),
        "params"
    )


    /**
     * Caches the reflective constructor lookup; volatile makes a stored value visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<RefactorResponseMeta>? = null

    override fun fromJson(reader: JsonReader): RefactorResponseMeta {
        var count = 0
        var hasNext = false
        var hasPrevious = false
        var limit = 0
        var page = 0
        var offset = 0

        var params: Map<String, QueryParameterValue>? = null

        // Each cleared bit marks a property read from the JSON; bits still set use constructor defaults.
        var mask = -1

      reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key the name is still pending after selectName, so both the
                    // name and its value must be consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; a null from the adapter aborts
                    // with a JsonDataException naming both the property and its JSON key.
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hasNext = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNext", "has_next", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    hasPrevious = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasPrevious", "has_prev", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    limit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    offset = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offset", "offset", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    params = mapAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Seven bits, one per property, are cleared when every key appears: -1 with its low seven
        // bits cleared is 0xffffff80. If only params is missing, bit 0x40 stays set, the mask is
        // 0xffffffc0, and the defaults path is taken.
        return if (mask == 0xffffff80.toInt()) {
            RefactorResponseMeta(
                count = count,
                hasNext = hasNext,
                hasPrevious = hasPrevious,
                limit = limit,
                offset = offset,
                page = page,
                params = params
            )
        } else{
            // The signature is the seven property types, then the Int mask and the marker, which
            // is the shape Kotlin gives a constructor with default arguments. A set bit selects
            // that parameter's default, so bit positions must follow parameter order.
            val localConstructor = constructorCache ?:
            RefactorResponseMeta::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorCache = it
            }
            localConstructor.newInstance(
                count,
                hasNext,
                hasPrevious,
                limit,
                offset,
                page,
                params,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: RefactorResponseMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, using the JSON names rather than the
        // Kotlin property names.
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("has_next")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("has_prev")
        booleanAdapter.toJson(writer, value.hasPrevious)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("params")
        mapAdapter.toJson(writer,value.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorResponseMeta)"


}
