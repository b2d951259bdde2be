/*
 * Converts RefactorDepartmentFilterCollection to and from a JSON object with the keys count,
 * title, field, active and data. While reading, each recognised key clears its bit in a mask. If
 * all five bits are cleared it calls the primary constructor; otherwise it calls a reflective
 * defaults constructor, looked up once and cached, which takes the mask and fills absent
 * properties with 0, null or false. count and active go through qualified adapters and fail on
 * null, data goes to the list adapter for RefactorDepartmentFilter, and toJson writes the five
 * keys in the same order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorDepartmentFilterCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorDepartmentFilterCollection>() {
    /**
     * A name's position is its selectName result, its when branch and its mask bit; data is index
     * 4 and fills filters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "title", "field",
        "active", "data")

    /**
     * Requested with the NullToZeroInt qualifier, so the Moshi instance needs a factory for that
     * annotation.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        setOf(NullToZeroInt()), "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        setOf(NullToFalseBoolean()),
        "active")

    private val nullableListOfRefactorDepartmentFilterAdapter:
            JsonAdapter<List<RefactorDepartmentFilter>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RefactorDepartmentFilter::class.java), emptySet(), "filters")

    @Volatile
    private var constructorRef: Constructor<RefactorDepartmentFilterCollection>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RefactorDepartmentFilterCollection" + ")"
    }

    override fun fromJson(reader: JsonReader): RefactorDepartmentFilterCollection {
        // count and active start non-null because the fallback passes them to primitive int and
        // boolean parameters, where null would make newInstance fail.
        var count: Int? = 0
        var title: String? = null
        var field: String? = null
        var active: Boolean? = false
        var filters: List<RefactorDepartmentFilter>? = null
        reader.beginObject()
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the qualified int adapter still returns null, parsing stops with an
                    // exception that names count.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)

                    mask = (mask and 0xfffffffe.toInt())
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffd.toInt())
                }
                2 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffb.toInt())
                }
                3 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                        "active", reader)

                    mask = (mask and 0xfffffff7.toInt())
                }
                4 -> {
                    filters = nullableListOfRefactorDepartmentFilterAdapter.fromJson(reader)
                    mask = (mask and 0xffffffef.toInt())
                }
            }
        }
        reader.endObject()
        // Every property was present: call the constructor directly, otherwise use the defaults constructor
        return if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RefactorDepartmentFilterCollection(
                count = count as Int,
                title = title,
                field = field,
                active = active as Boolean,
                filters = filters
            )
        } else {
            // Example: a body with only count and data clears bits 0 and 4, giving mask
            // 0xffffffee, which is not 0xffffffe0; bits 1 to 3 stay set, so title, field and
            // active become null, null and false.
            val localConstructor: Constructor<RefactorDepartmentFilterCollection> =
                this.constructorRef ?: RefactorDepartmentFilterCollection::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Values for absent keys are still passed in order but are ignored because their mask
            // bits are set; the last null fills the marker parameter.
            localConstructor.newInstance(
                count,
                title,
                field,
                active,
                filters,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorDepartmentFilterCollection?) {
        if (value_ == null) {
            // Null is rejected here instead of being written as JSON null; wrapping this adapter
            // with nullSafe() handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("field")
        nullableStringAdapter.toJson(writer, value_.field)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("data")
        nullableListOfRefactorDepartmentFilterAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }
}
