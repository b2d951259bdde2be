/*
 * Converts VariantImageItem.Dimensions to and from JSON with Moshi, reading width and height
 * through one Int adapter looked up with the NullToZeroInt qualifier. fromJson clears one mask bit
 * per key it reads and uses the plain constructor only when both were present; otherwise a cached
 * reflective defaults constructor fills the absent ones.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class VariantImageItem_DimensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VariantImageItem.Dimensions>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("width", "height")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            setOf(NullToZeroInt()), "width")
    @Volatile
    private var constructorRef: Constructor<VariantImageItem.Dimensions>? = null

    override fun fromJson(reader: JsonReader): VariantImageItem.Dimensions {
        var int: Int? = 0
        var int2: Int? = int

        reader.beginObject()
        // Bit 0 stands for width and bit 1 for height; a set bit marks a parameter still to be
        // defaulted.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null still coming back from the adapter is rejected instead of falling
                    // back to the default.
                    int = intAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull("width", "width", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    int2 = intAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull("height", "height", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared.
        return if (mask0 == -4) {
            VariantImageItem.Dimensions(
                width = int!!,
                height = int2!!
            )
        } else {
            val localConstructor: Constructor<VariantImageItem.Dimensions> = this.constructorRef
                    ?: VariantImageItem.Dimensions::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: {"width":5} ends with mask -2, so the call gets 5, the placeholder 0 for
            // height and bit 1 set, and the constructor replaces height with its declared default.
            localConstructor.newInstance(
                    int,
                    int2,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VariantImageItem.Dimensions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        // Each value is boxed explicitly before being passed to the adapter.
        Integer.valueOf(value.width).also { intAdapter.toJson(writer, it) }
        writer.name("height")
        Integer.valueOf(value.height).also { intAdapter.toJson(writer, it) }
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("VariantImageItem.Dimensions")
            append(')')
        }
    }
}
