/*
 * Reads and writes PromoPillData as a JSON object with optional "text" and "palette" keys.
 * fromJson notes in a bit mask which keys appeared, then builds the object. When both keys
 * appeared it calls the primary constructor. Otherwise it calls Kotlin's defaults constructor,
 * which takes the mask and fills each absent parameter with its declared default of null. toJson
 * writes both keys in a fixed order.
 */
package com.norvotec.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

internal class PromoPillDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoPillData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "palette")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val nullablePromoPillPaletteAdapter: JsonAdapter<PromoPillData.PromoPillPalette?> =
        moshi.adapter(PromoPillData.PromoPillPalette::class.java, emptySet(), "palette")

    @Volatile
    private var constructorRef: Constructor<PromoPillData>? = null

    override fun fromJson(reader: JsonReader): PromoPillData {
        var text: String? = null
        var palette: PromoPillData.PromoPillPalette? = null
        // Bit 0 stands for text and bit 1 for palette. A set bit means that key was not seen, so
        // its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present. A repeated key overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    palette = nullablePromoPillPaletteAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0 and 1 gives 0xFFFFFFFC, meaning both keys were
        // read. With only "text" present, mask0 is 0xFFFFFFFE, so bit 1 stays set and palette
        // takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            PromoPillData(
                text,
                palette,
            )
        } else {
            // The constructor's parameters are the two properties, then the Int mask, then the
            // marker, which is passed as null.
            val localConstructor: Constructor<PromoPillData> = this.constructorRef ?:
                    PromoPillData::class.java.getDeclaredConstructor(String::class.java,
                PromoPillData.PromoPillPalette::class.java, Integer.TYPE,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                text,
                palette,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoPillData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        // A null text still goes through the nullable adapter; whether the key is written depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("palette")
        nullablePromoPillPaletteAdapter.toJson(writer, value_.palette)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PromoPillData").append(')') }
}
