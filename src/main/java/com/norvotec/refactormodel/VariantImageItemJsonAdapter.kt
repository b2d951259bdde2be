/*
 * Converts VariantImageItem to and from JSON with Moshi. fromJson reads url through a string
 * adapter looked up with the NullToEmptyString qualifier and the nested dimensions through the
 * Dimensions adapter, tracks in a bit mask whether url appeared, and then chooses the plain
 * constructor or a cached reflective defaults constructor. dimensions has no default, so it is
 * required on both paths.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor
import com.norvotec.api.adapter.NullToEmptyString

class VariantImageItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VariantImageItem>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("url", "dimensions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(NullToEmptyString()), "url")
    private val dimensionsAdapter: JsonAdapter<VariantImageItem.Dimensions> =
            moshi.adapter(VariantImageItem.Dimensions::class.java, emptySet(), "dimensions")
    @Volatile
    private var constructorRef: Constructor<VariantImageItem>? = null

    override fun fromJson(reader: JsonReader): VariantImageItem {
        var string: String? = null
        var dimensions: VariantImageItem.Dimensions? = null

        reader.beginObject()
        // Only bit 0 is used, for url; dimensions has no default and so no bit.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null still returned by the adapter is rejected here rather than left to
                    // the default.
                    string = stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit JSON null for dimensions throws here; a missing key is caught
                    // only after the loop.
                    dimensions = dimensionsAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull("dimensions", "dimensions", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means url was read, so the assertion on string cannot fail.
        return if (mask0 == -2) {
            VariantImageItem(
                url = string!!,
                dimensions = dimensions ?: throw JsonFailures.missingProperty("dimensions",
                    "dimensions", reader)
            )
        } else {
            // Example: an object holding only dimensions leaves the mask at -1, so the defaults
            // constructor receives a null string with bit 0 set and fills url with its declared
            // default.
            val localConstructor: Constructor<VariantImageItem> = this.constructorRef
                    ?: VariantImageItem::class.java.getDeclaredConstructor(String::class.java,
                            VariantImageItem.Dimensions::class.java, Int::class.javaPrimitiveType,
                            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    string,
                    dimensions ?: throw JsonFailures.missingProperty("dimensions",
                        "dimensions", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws for a null object instead of writing JSON null; both keys are always written.
     */
    override fun toJson(writer: JsonWriter, value: VariantImageItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("dimensions")
        dimensionsAdapter.toJson(writer, value.dimensions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("VariantImageItem")
            append(')')
        }
    }
}
