/*
 * Converts between JSON objects and ProductNavigation. fromJson gathers each known key into a
 * local, skips unknown keys, and records in a bit mask which of the two defaulted properties
 * appeared. If both appeared it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic default-arguments constructor, found by reflection and cached, so that absent
 * properties get their declared defaults. toJson emits every property under its JSON key.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class ProductNavigationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductNavigation>() {

    /**
     * selectName returns a key's index in this list, or -1 for any other key; these indices drive
     * the when branches below.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("href", "title", "image", "navigation_type", "order", "column_navigation_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

    private val navigationTypeAdapter: JsonAdapter<ProductNavigationType?> = moshi.adapter(ProductNavigationType::class.java, emptySet(), "navigationType")

    private val orderAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "order"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "columnNavigationType")

    @Volatile
    private var cachedConstructor: Constructor<ProductNavigation>? = null

    override fun fromJson(reader: JsonReader): ProductNavigation {
        var href: String? = null
        var title: String? = null
        var image: String? = null
        var navigationType: ProductNavigationType? = null
        var order: Int? = null
        var columnNavigationType: String? = null
        // All bits start set, which means every parameter uses its default. Bit 3 (navigationType)
        // and bit 5 (columnNavigationType) are cleared when their keys appear, matching their
        // parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails at once; a repeated key keeps its last
                // value.
                0 -> href = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("href",
                    "href", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "title", "title", reader)
                2 -> image =
                    stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("image",
                        "image", reader)
                3 -> {
                    navigationType = navigationTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> order = orderAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "order", "order", reader)
                5 -> {
                    columnNavigationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffd7 is -1 with bits 3 and 5 cleared, meaning both optional keys were present, so
        // no defaults are needed and the ordinary constructor is enough.
        if (mask0 == 0xffffffd7.toInt()) {
            return ProductNavigation(
                href = href ?: throw JsonFailures.missingProperty("href", "href", reader),
                title = title ?: throw JsonFailures.missingProperty("title", "title", reader),
                image = image ?: throw JsonFailures.missingProperty("image", "image", reader),
                navigationType = navigationType,
                order = order ?: throw JsonFailures.missingProperty("order", "order", reader),
                columnNavigationType = columnNavigationType
            )
        } else {
            val localConstructor = cachedConstructor
            // The parameters are the six properties in declaration order, then the int mask, then
            // the DefaultConstructorMarker slot, which receives null.
            val constructor: Constructor<ProductNavigation> = localConstructor ?: ProductNavigation::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, ProductNavigationType::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
                    cachedConstructor = it
                }
            // Required properties are still checked here because the mask covers only the
            // defaulted ones. For example, with only navigation_type present, mask0 is 0xfffffff7,
            // bit 5 stays set and columnNavigationType takes its default null.
            val localSeparator = href ?: throw JsonFailures.missingProperty("href", "href", reader)
            val title = title ?: throw JsonFailures.missingProperty("title", "title", reader)
            val image = image ?: throw JsonFailures.missingProperty("image", "image", reader)
            val order = order ?: throw JsonFailures.missingProperty("order", "order", reader)
            return constructor.newInstance(
                localSeparator, title, image, navigationType, order, columnNavigationType, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductNavigation?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("navigation_type")
        navigationTypeAdapter.toJson(writer, value_.navigationType)

        writer.name("order")
        orderAdapter.toJson(writer, value_.order)

        writer.name("column_navigation_type")
        nullableStringAdapter.toJson(writer, value_.columnNavigationType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductNavigation)"
}
