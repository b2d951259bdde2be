/*
 * Converts RefactorWishlistResponse to and from a JSON object with the keys "meta", "results",
 * "recommendations" and "next", using one Moshi adapter per property. fromJson fills local
 * variables and tracks in a bit mask which optional keys it read. "results" must be present and
 * non-null. When every optional key was read it calls the primary constructor; otherwise it uses a
 * cached reflective constructor that applies the data class defaults for the keys left unread. The
 * derived products list is not written by toJson.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorWishlistResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorWishlistResponse>() {
    @Volatile
    private var constructorRef: Constructor<RefactorWishlistResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("meta", "results", "recommendations", "next")

    private val metaAdapter: JsonAdapter<RefactorResponseMeta?> = moshi.adapter(RefactorResponseMeta::class.java, emptySet(), "meta")

    private val storeProductsAdapter: JsonAdapter<List<RefactorStoreLightProduct>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, RefactorStoreLightProduct::class.java), emptySet(), "storeProducts"
    )
    private val recommendationsAdapter: JsonAdapter<List<RefactorProduct>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RefactorProduct::class.java), emptySet(), "recommendations"
    )

    private val nextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorWishlistResponse)"

    override fun fromJson(reader: JsonReader): RefactorWishlistResponse {
        var meta: RefactorResponseMeta? = null
        var storeProducts: List<RefactorStoreLightProduct>? = null
        var recommendations: List<RefactorProduct>? = null
        var next: String? = null
        // Bits 0, 2 and 3 track meta, recommendations and next. Bit 1 is never cleared because
        // results has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    meta = metaAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // A JSON null for results throws here; a missing results key is caught after
                    // the loop.
                    storeProducts = storeProductsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeProducts", "results", reader)
                }

                2 -> {
                    recommendations = recommendationsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    next = nextAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -14 is -1 with bits 0, 2 and 3 cleared (1 + 4 + 8 = 13), meaning every key with a
        // default was read.
        return if (mask == -14) {
            if (storeProducts == null) throw Util.missingProperty("storeProducts", "results", reader)
            RefactorWishlistResponse(
                meta,
                storeProducts,
                recommendations,
                next
            )
        } else {
            // For example, a body holding only results keeps mask -1, so meta, recommendations and
            // next take their default of null. The constructor lookup runs once and is then kept
            // in the volatile field.
            val localConstructor = constructorRef ?: RefactorWishlistResponse::class.java.getDeclaredConstructor(
                RefactorResponseMeta::class.java,
                MutableList::class.java,
                List::class.java,
                String::class.java,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }
            // Checked again on this path so that a missing results key fails with a named error
            // instead of passing null to the constructor.
            if (storeProducts == null) throw Util.missingProperty("storeProducts", "results", reader)
            localConstructor.newInstance(
                meta,
                storeProducts,
                recommendations,
                next,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorWishlistResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("results")
        storeProductsAdapter.toJson(writer, value.storeProducts)
        writer.name("recommendations")
        recommendationsAdapter.toJson(writer, value.recommendations)
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.endObject()
    }
}
