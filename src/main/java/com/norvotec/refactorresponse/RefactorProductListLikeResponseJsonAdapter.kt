/*
 * Converts RefactorProductListLikeResponse to and from JSON with Moshi using the single key
 * objects. fromJson clears bit 0 of mask0 when the key is seen and then calls the primary
 * constructor. Otherwise it calls the cached reflective defaults constructor with the mask. toJson
 * always writes objects.
 */
package com.norvotec.refactorresponse

import java.lang.reflect.Constructor

class RefactorProductListLikeResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.norvotec.refactorresponse.RefactorProductListLikeResponse>() {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("objects")

    private val nullableListOfRefactorProductAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.norvotec.refactormodel.RefactorProduct>?>
            =
            moshi.adapter<kotlin.collections.List<com.norvotec.refactormodel.RefactorProduct>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
            com.norvotec.refactormodel.RefactorProduct::class.java),
            kotlin.collections.emptySet(), "products")

    @Volatile
    private var constructorRef:
            Constructor<com.norvotec.refactorresponse.RefactorProductListLikeResponse>?
            = null

    /**
     * 53 is the exact length: 21 for GeneratedJsonAdapter(, 31 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): kotlin.String =
            buildString(53) { append("GeneratedJsonAdapter(").append("RefactorProductListLikeResponse").append(')') }

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.norvotec.refactorresponse.RefactorProductListLikeResponse {
        val result:
                com.norvotec.refactorresponse.RefactorProductListLikeResponse
        var products:
                kotlin.collections.List<com.norvotec.refactormodel.RefactorProduct>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = nullableListOfRefactorProductAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared. A JSON null still counts as present and
                    // clears the bit.
                    mask0 = 0xfffffffe.toInt() and mask0
                }
            }
        }
        reader.endObject()
        // A seen key, even one whose value is null, goes through the primary constructor. Either
        // path leaves products null when objects is missing or null.
        if (mask0 == 0xfffffffe.toInt()) {
            result = com.norvotec.refactorresponse.RefactorProductListLikeResponse(
                products = products
            )
        } else {
            // "objects" was absent: use the synthetic defaults constructor
            val localConstructor: Constructor<com.norvotec.refactorresponse.RefactorProductListLikeResponse> =
                    this.constructorRef
                    ?: com.norvotec.refactorresponse.RefactorProductListLikeResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // mask0 is still -1 here, so bit 0 tells the defaults constructor to use the default
            // null for products. The trailing null fills the marker parameter.
            result = localConstructor.newInstance(products, mask0, null)
        }
        return result
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.norvotec.refactorresponse.RefactorProductListLikeResponse?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objects")
        nullableListOfRefactorProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
