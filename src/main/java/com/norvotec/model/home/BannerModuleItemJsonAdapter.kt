/*
 * Converts BannerModuleItem to and from a JSON object whose keys are matched against a fixed
 * option table. fromJson gathers each field into a local, rejecting explicit nulls for required
 * ones. It then builds the item either through the plain constructor or, when isAutoScrolling was
 * absent, through Kotlin's defaults constructor driven by a bitmask. toJson writes the four keys
 * in a fixed order. The sub-adapters are taken from the Moshi instance once, at construction, and
 * reused on every call.
 */
package com.norvotec.model.home

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class BannerModuleItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerModuleItem>() {
    /**
     * Key order here fixes the indices that selectName returns: id 0, slug 1, title 2,
     * isAutoScrolling 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title",
            "isAutoScrolling")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The NullToFalseBoolean qualifier makes Moshi return the adapter registered for that
     * annotation rather than the plain boolean one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(NullToFalseBoolean()), "isAutoScrolling")

    /**
     * Volatile so that a constructor found reflectively on one thread is seen by others; two first
     * calls racing may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<BannerModuleItem>? = null

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BannerModuleItem").append(')') }

    override fun fromJson(reader: JsonReader): BannerModuleItem {
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        var autoScroll: Boolean = false
        // A set bit n means parameter n must take its default; starting at -1 marks every
        // parameter as defaulted until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("id", "id", reader)
                1 -> slug = stringAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("slug", "slug", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> {
                    autoScroll = booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("isAutoScrolling",
                            "isAutoScrolling", reader)
                    // Clears bit 3, the index of isAutoScrolling, so -1 becomes 0xfffffff7 once
                    // that key has been seen.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","slug":"b"} leaves mask0 at -1, so the else branch runs and the
        // defaults constructor fills isAutoScrolling with false.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BannerModuleItem(
                id = id ?: throw JsonFailures.missingProperty("id", "id", reader),
                slug = slug ?: throw JsonFailures.missingProperty("slug", "slug", reader),
                title = title,
                isAutoScrolling = autoScroll
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BannerModuleItem> = this.constructorCache ?:
                    BannerModuleItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            return localConstructor.newInstance(
                id ?: throw JsonFailures.missingProperty("id", "id", reader),
                slug ?: throw JsonFailures.missingProperty("slug", "slug", reader),
                title,
                autoScroll,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BannerModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("isAutoScrolling")
        booleanAdapter.toJson(writer, value_.isAutoScrolling)
        writer.endObject()
    }
}
