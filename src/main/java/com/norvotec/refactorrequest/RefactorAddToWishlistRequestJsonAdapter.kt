/*
 * Maps RefactorAddToWishlistRequest to and from a one-key JSON object, storeproduct_id. Because
 * productId is non-null, fromJson rejects both an explicit null and a missing key, throwing a
 * different Moshi error for each.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST")
class RefactorAddToWishlistRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefactorAddToWishlistRequest>(){

    private val options: JsonReader.Options = JsonReader.Options.of("storeproduct_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(),
            "productId")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorAddToWishlistRequest)"

    override fun fromJson(reader: JsonReader): RefactorAddToWishlistRequest {
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails immediately via unexpectedNull; unknown keys are
                // skipped and never touch productId.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("productId", "storeproduct_id", reader)
            /*Unknown name, skip it.*/
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with productId still null means the key never appeared, so missingProperty
        // is thrown instead.
        return RefactorAddToWishlistRequest(
                productId = productId ?: throw missingProperty("productId", "storeproduct_id",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefactorAddToWishlistRequest?) {
        // toJson needs a non-null request and always writes exactly one key.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("storeproduct_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

}
