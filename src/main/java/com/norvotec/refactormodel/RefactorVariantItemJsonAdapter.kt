/*
 * Reads and writes RefactorVariantItem as a JSON object with seven snake_case keys. Each value
 * goes through a Moshi adapter that is built once in the constructor. fromJson walks the object
 * key by key, keeps each value in a local, and records in a bit mask which keys appeared. After
 * the loop, the mask decides between the plain constructor and the Kotlin defaults constructor,
 * which is found by reflection and cached. toJson writes every property back under its key in one
 * fixed order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorVariantItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorVariantItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; adding or reordering a key means renumbering those branches
     * and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "facet_value",
            "facet_image",
            "order",
            "in_stock",
            "pk",
            "melnolor_first_price",
            "your_price",
        )
    private val facetValueAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "facetValue",
        )
    private val facetImageAdapter: JsonAdapter<VariantImageItem?> =
        moshi.adapter(
            VariantImageItem::class.java,
            emptySet(),
            "facetImage",
        )
    /**
     * Also used for pk, since both are nullable Ints. For the same reason melnolorFirstPriceAdapter
     * also handles your_price.
     */
    private val orderAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "order",
        )
    /**
     * NullToFalseBoolean is passed in the annotation set, so Moshi resolves the Boolean adapter
     * registered for that qualifier rather than the unannotated one.
     */
    private val inStockAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            setOf(NullToFalseBoolean()),
            "inStock",
        )
    private val melnolorFirstPriceAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "melnolorFirstPrice",
        )

    /**
     * Filled the first time an object with missing keys is read and reused afterwards; volatile
     * makes the stored constructor visible to other threads, and a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<RefactorVariantItem>? = null

    override fun fromJson(reader: JsonReader): RefactorVariantItem {
        var facetValue: String? = null
        var facetImage: VariantImageItem? = null
        var order: Int? = null
        var inStock = false
        var pk: Int? = null
        var melnolorFirstPrice: Double? = null
        var yourPrice: Double? = null

        reader.beginObject()

        // Starts with all bits set and each key read clears its bit, from bit 0 for facet_value up
        // to bit 6 for your_price; a key present with an explicit null still clears its bit, so
        // null is kept instead of the class default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    facetValue = facetValueAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    facetImage = facetImageAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    order = orderAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    // A null from the adapter is rejected because inStock is a non-null Boolean;
                    // the exception names both the property and the JSON key.
                    inStock =
                        inStockAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "inStock",
                            "in_stock",
                            reader,
                        )
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    pk = orderAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    melnolorFirstPrice = melnolorFirstPriceAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    yourPrice = melnolorFirstPriceAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are dropped; skipping both the name and its value keeps the
                    // reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present, so no
        // defaults are needed.
        return if (mask == 0xffffff80.toInt()) {
            RefactorVariantItem(
                facetValue = facetValue,
                facetImage = facetImage,
                order = order,
                inStock = inStock,
                id = pk,
                melnolorFirstPrice = melnolorFirstPrice,
                yourPrice = yourPrice,
            )
        } else {
            // Some key was missing. For example, if only order and pk are present, the mask is
            // 0xffffffeb, so bits 0, 1, 3, 5 and 6 stay set and the synthetic constructor fills
            // those five parameters with the class defaults; the trailing null fills the marker
            // parameter.
            val constructorCache =
                this.constructorCache
                    ?: RefactorVariantItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        VariantImageItem::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            constructorCache.newInstance(
                facetValue,
                facetImage,
                order,
                inStock,
                pk,
                melnolorFirstPrice,
                yourPrice,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorVariantItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as options, and pk is written from the id property,
        // mirroring fromJson.
        writer.beginObject()
        writer.name("facet_value")
        facetValueAdapter.toJson(writer, value.facetValue)
        writer.name("facet_image")
        facetImageAdapter.toJson(writer, value.facetImage)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("in_stock")
        inStockAdapter.toJson(writer, value.inStock)
        writer.name("pk")
        orderAdapter.toJson(writer, value.id)
        writer.name("melnolor_first_price")
        melnolorFirstPriceAdapter.toJson(writer, value.melnolorFirstPrice)
        writer.name("your_price")
        melnolorFirstPriceAdapter.toJson(writer, value.yourPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorVariantItem)"
}
