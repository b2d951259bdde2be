/*
 * Converts PromoPillData.PromoPillPalette to and from a JSON object with the keys "icon" and
 * "palette_name", where "palette_name" maps to the color property. Both values are decoded by
 * whatever adapters moshi supplies for PromoPillIcon and PromoPillColor. Both keys are required.
 */
package com.norvotec.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

internal class PromoPillData_PromoPillPaletteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoPillData.PromoPillPalette>() {
    /**
     * The order here matters: selectName returns 0 for "icon" and 1 for "palette_name", which are
     * the values the when branches test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "palette_name")

    private val promoPillIconAdapter: JsonAdapter<PromoPillIcon> =
        moshi.adapter(PromoPillIcon::class.java, emptySet(), "icon")

    private val promoPillColorAdapter: JsonAdapter<PromoPillColor> =
        moshi.adapter(PromoPillColor::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): PromoPillData.PromoPillPalette {
        var icon: PromoPillIcon? = null
        var color: PromoPillColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, and the error names
                    // both the property and the JSON key.
                    icon = promoPillIconAdapter.fromJson(reader) ?: throw
                            JsonFailures.unexpectedNull("icon", "icon", reader)
                }
                1 -> {
                    color = promoPillColorAdapter.fromJson(reader) ?: throw
                            JsonFailures.unexpectedNull("color", "palette_name", reader)
                }
                -1 -> {
                    // Unknown keys are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and fails with missingProperty.
        // There is no fallback, since neither property declares a default.
        return PromoPillData.PromoPillPalette(
            icon = icon ?: throw JsonFailures.missingProperty("icon", "icon", reader),
            color = color ?: throw JsonFailures.missingProperty("color", "palette_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoPillData.PromoPillPalette?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        promoPillIconAdapter.toJson(writer, value_.icon)
        writer.name("palette_name")
        promoPillColorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    /**
     * 52 is 21 for the prefix, 30 for "PromoPillData.PromoPillPalette" and 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PromoPillData.PromoPillPalette").append(')')
    }
}
