/*
 * Reads and writes RefactorDepartmentFilterCategory as a JSON object with the keys title, value,
 * active and has_results. fromJson clears one mask bit for each key it finds. When all four keys
 * appeared it calls the primary constructor; otherwise it calls a reflective defaults constructor,
 * cached after first use, which gives absent properties their data class defaults of null or
 * false. The two boolean keys share one qualified adapter and reject null results, and toJson
 * writes all four keys in the same order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorDepartmentFilterCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorDepartmentFilterCategory>() {
    /**
     * A name's index in this list is its when branch and also the mask bit that it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value", "active",
        "has_results")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used for both active and has_results; the NullToFalseBoolean qualifier needs a matching
     * factory registered on the Moshi instance.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        setOf(NullToFalseBoolean()),
        "active")

    @Volatile
    private var constructorRef: Constructor<RefactorDepartmentFilterCategory>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RefactorDepartmentFilterCategory" + ")"
    }

    override fun fromJson(reader: JsonReader): RefactorDepartmentFilterCategory {
        var title: String? = null
        var slug: String? = null
        // The two booleans start as false, not null, so the fallback path can pass them to
        // primitive boolean parameters; for an absent key the bit stays set and the constructor
        // uses the default instead.
        var active: Boolean? = false
        var hasResults: Boolean? = false
        reader.beginObject()
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffe.toInt())
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffd.toInt())
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                        "active", reader)

                    mask = (mask and 0xfffffffb.toInt())
                }
                3 -> {
                    // The first string names the Kotlin property and the second names the JSON
                    // key, and here the two differ.
                    hasResults = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasResults",
                        "has_results", reader)

                    mask = (mask and 0xfffffff7.toInt())
                }
            }
        }
        reader.endObject()
        // Every property was present: call the constructor directly, otherwise use the defaults constructor
        return if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RefactorDepartmentFilterCategory(
                title = title,
                slug = slug,
                active = active as Boolean,
                hasResults = hasResults as Boolean
            )
        } else {
            // Example: a body holding only title clears bit 0, giving mask 0xfffffffe; bits 1 to 3
            // stay set, so slug, active and hasResults become null, false and false.
            val localConstructor: Constructor<RefactorDepartmentFilterCategory> =
                this.constructorRef ?: RefactorDepartmentFilterCategory::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter that is declared last in the lookup above.
            localConstructor.newInstance(
                title,
                slug,
                active,
                hasResults,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorDepartmentFilterCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("has_results")
        booleanAdapter.toJson(writer, value_.hasResults)
        writer.endObject()
    }
}
