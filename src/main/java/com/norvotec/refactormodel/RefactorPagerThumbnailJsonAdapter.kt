/*
 * Maps RefactorPagerThumbnail to and from a JSON object whose only recognised key is
 * product_detail. Reading starts with productDetail null, fills it when the key appears, and skips
 * every other key along with its value. Writing always emits that one key and refuses a null
 * object.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [RefactorPagerThumbnail].
 */
internal class RefactorPagerThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorPagerThumbnail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_detail")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "productDetail")
    override fun fromJson(reader: JsonReader): RefactorPagerThumbnail {
        reader.beginObject()
        var productDetail: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated product_detail key overwrites the earlier value, so the last
                // occurrence wins.
                0 -> productDetail = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name and the value are both skipped. Without skipValue, the next
                    // selectName would land on a value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorPagerThumbnail(productDetail)
    }

    override fun toJson(writer: JsonWriter, value: RefactorPagerThumbnail?) {

        if (value == null) {
            // Only nullSafe() wrapping lets this adapter accept null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product_detail")
        stringAdapter.toJson(writer, value.productDetail)
        writer.endObject()
    }

    override fun toString(): String
            = buildString(44) {
        append("GeneratedJsonAdapter(").append("RefactorPagerThumbnail")
        append(')')
    }
}
