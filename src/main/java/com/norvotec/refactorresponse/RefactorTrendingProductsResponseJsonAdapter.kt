/*
 * Converts between JSON objects that hold an "objects" array and RefactorTrendingProductsResponse,
 * whose products property receives that array. fromJson reads each key, passes the array to a
 * Moshi list adapter for RefactorProduct, and records in a bit mask whether the key was seen.
 * toJson writes the single key back. When the key is absent, the class's own default is used
 * through a reflectively found constructor that is cached in constructorRef.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorTrendingProductsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorTrendingProductsResponse>() {

    /**
     * selectName returns index 0 for the JSON name "objects" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objects")

    private val nullableListOfProductAdapter: JsonAdapter<List<RefactorProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RefactorProduct::class.java),
            emptySet(),
            "products"
        )

    @Volatile
    private var constructorRef: Constructor<RefactorTrendingProductsResponse>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("RefactorTrendingProductsResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RefactorTrendingProductsResponse {
        var products: List<RefactorProduct>? = null
        // All bits start set. Reading "objects" clears bit 0, even for an explicit JSON null, so
        // -2 means the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            RefactorTrendingProductsResponse(
                products = products
            )
        } else {
            // This branch runs only when "objects" was absent. The Kotlin default-argument
            // constructor receives the mask and uses the declared default for products. The lookup
            // is stored in constructorRef, and @Volatile makes the stored value visible to other
            // threads, so a race at most repeats the lookup.
            val localConstructor: Constructor<RefactorTrendingProductsResponse> =
                this.constructorRef ?: RefactorTrendingProductsResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                products,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorTrendingProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objects")
        nullableListOfProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
