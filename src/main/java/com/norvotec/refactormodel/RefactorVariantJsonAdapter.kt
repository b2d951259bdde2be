/*
 * Converts RefactorVariant to and from a JSON object with six keys, each handled by a Moshi
 * adapter created once per adapter instance. fromJson stores every recognised value in a local and
 * clears a mask bit for each key seen. It then builds the object directly when all six keys
 * appeared, or through the cached Kotlin defaults constructor when any were absent. toJson emits
 * all six keys in the order of options.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorVariant>() {
    /**
     * Indexes 0 to 5 match the when branches and the mask bits 0x01 to 0x20; the item list is read
     * from the key variants.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "facet",
            "display_type",
            "display_content_type",
            "display_type_applicable_stores",
            "variants",
        )
    /**
     * Also parses facet, since both are nullable strings.
     */
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )
    private val displayTypeAdapter: JsonAdapter<ProductVariantType?> =
        moshi.adapter(
            ProductVariantType::class.java,
            emptySet(),
            "displayType",
        )
    private val displayContentTypeAdapter: JsonAdapter<RefactorVariant.DisplayContentType?> =
        moshi.adapter(
            RefactorVariant.DisplayContentType::class.java,
            emptySet(),
            "displayContentType",
        )
    private val displayTypeApplicableStoresAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "displayTypeApplicableStores",
        )
    /**
     * List elements are decoded by whatever adapter Moshi resolves for RefactorVariantItem.
     */
    private val variantItemsAdapter: JsonAdapter<List<RefactorVariantItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RefactorVariantItem::class.java),
            emptySet(),
            "variantItems",
        )

    /**
     * Looked up only when an object with missing keys is first read; volatile so the cached
     * constructor is visible across threads.
     */
    @Volatile
    private var constructorCache: Constructor<RefactorVariant>? = null

    override fun fromJson(reader: JsonReader): RefactorVariant {
        var title: String? = null
        var facet: String? = null
        var displayType: ProductVariantType? = null
        var displayContentType: RefactorVariant.DisplayContentType? = null
        var displayTypeApplicableStores: List<String>? = null
        var variantItems: List<RefactorVariantItem>? = null

        reader.beginObject()

        // All bits start set, and a key read clears its bit even when its value is null, so an
        // explicit null overrides the property's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    facet = titleAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    displayType = displayTypeAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    displayContentType = displayContentTypeAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    displayTypeApplicableStores = displayTypeApplicableStoresAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    variantItems = variantItemsAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were seen.
        return if (mask == 0xffffffc0.toInt()) {
            RefactorVariant(
                title = title,
                facet = facet,
                displayType = displayType,
                displayContentType = displayContentType,
                displayTypeApplicableStores = displayTypeApplicableStores,
                variantItems = variantItems,
            )
        } else {
            // For example, JSON with only title, facet and variants leaves the mask at 0xffffffdc,
            // so bits 2, 3 and 4 stay set and displayType, displayContentType and
            // displayTypeApplicableStores take their declared defaults; both list parameters are
            // raw List because generics are erased at runtime.
            val constructorCache =
                this.constructorCache
                    ?: RefactorVariant::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ProductVariantType::class.java,
                        RefactorVariant.DisplayContentType::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            constructorCache.newInstance(
                title,
                facet,
                displayType,
                displayContentType,
                displayTypeApplicableStores,
                variantItems,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorVariant?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("facet")
        titleAdapter.toJson(writer, value.facet)
        writer.name("display_type")
        displayTypeAdapter.toJson(writer, value.displayType)
        writer.name("display_content_type")
        displayContentTypeAdapter.toJson(writer, value.displayContentType)
        writer.name("display_type_applicable_stores")
        displayTypeApplicableStoresAdapter.toJson(writer, value.displayTypeApplicableStores)
        // The variantItems property goes out under variants, the same key fromJson reads.
        writer.name("variants")
        variantItemsAdapter.toJson(writer, value.variantItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorVariant)"
}
