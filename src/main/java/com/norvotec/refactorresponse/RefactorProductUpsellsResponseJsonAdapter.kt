/*
 * Reads and writes RefactorProductUpsellsResponse as a JSON object with a single key, objects, and
 * hands the list itself to a Moshi list adapter. While reading, a bit mask records which
 * constructor parameters were found. When the key is present, the primary constructor is called.
 * Otherwise the adapter uses the defaults-aware constructor, which it finds by reflection and
 * caches.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorSupport
import com.squareup.moshi.Types as TypeUtils

class RefactorProductUpsellsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorProductUpsellsResponse>() {

    private val options = JsonReader.Options.of("objects")

    private val productsAdapter: JsonAdapter<List<RefactorProduct>?> =
        moshi.adapter(
            TypeUtils.newParameterizedType(
                List::class.java,
                RefactorProduct::class.java
            ), emptySet(), "products"
        )

    @Volatile
    private var constructorRef: Constructor<RefactorProductUpsellsResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorProductUpsellsResponse {
        var products: List<RefactorProduct>? = null

        // Bit 0 stays set while products has not been read, telling the constructor to use its
        // default; every bit starts set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning every parameter was supplied, so no defaults are
        // needed.
        if (mask0 == -2) {
            return RefactorProductUpsellsResponse(
                products = products
            )
        }
        @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
        if (constructorRef == null) {
            // Looks up the constructor that takes the list, the mask and the marker; the volatile
            // field lets later calls reuse it.
            constructorRef = RefactorProductUpsellsResponse::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, ConstructorSupport.DEFAULT_CONSTRUCTOR_MARKER
            )
        }
        val localConstructor = constructorRef!!
        return localConstructor.newInstance(
            products,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorProductUpsellsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("objects")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(RefactorProductUpsellsResponse)") }
}
