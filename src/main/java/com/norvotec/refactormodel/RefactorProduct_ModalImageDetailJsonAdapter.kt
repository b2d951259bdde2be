/*
 * Converts RefactorProduct.ModalImageDetail to and from a JSON object with the keys image,
 * thumbnail and video, using one String adapter from the supplied Moshi for all three values.
 * Reading and writing work on their own: fromJson collects whatever keys appear and builds the
 * object only after the object closes, while toJson always writes the same three names in a fixed
 * order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorProduct_ModalImageDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorProduct.ModalImageDetail>() {
    
    /**
     * The positions here are the numbers selectName returns below, so reordering these names
     * changes which property each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "thumbnail",
        "video"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image"
    )

    override fun fromJson(reader: JsonReader): RefactorProduct.ModalImageDetail {
        reader.beginObject()
        
        var image: String? = null
        var thumbnail: String? = null
        var video: String? = null

        while (reader.hasNext()) {
            // A key seen twice keeps its last value, a key never seen leaves its property null,
            // and an unknown key gives -1 and is skipped with its value.
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader)
                1 -> thumbnail = stringAdapter.fromJson(reader)
                2 -> video = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return RefactorProduct.ModalImageDetail(
            image = image,
            thumbnail = thumbnail,
            video = video
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorProduct.ModalImageDetail?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(
            writer,
            value.image
        )
        writer.name("thumbnail")
        stringAdapter.toJson(
            writer,
            value.thumbnail
        )
        writer.name("video")
        stringAdapter.toJson(
            writer,
            value.video
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProduct.ModalImageDetail)"
}
