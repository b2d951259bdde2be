/*
 * Converts RestPromoDetails to and from a JSON object with the keys start, finish, benefit_text,
 * tooltip_text and code. One nullable string adapter serves all five properties, so each accepts
 * JSON null and no key is required. fromJson clears one mask bit for each key it sees. After the
 * object ends, it calls the plain constructor only when all five keys were present, and otherwise
 * makes a cached reflective call to the defaults constructor.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RestPromoDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestPromoDetails>() {
    /**
     * Caches the defaults constructor lookup across calls; Volatile makes it visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<RestPromoDetails>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("start", "finish", "benefit_text", "tooltip_text", "code")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): RestPromoDetails {
        reader.beginObject()
        var startDate: String? = null
        var finishDate: String? = null
        var benefitText: String? = null
        var tooltipText: String? = null
        var code: String? = null
        // Bit i set means the property at position i was absent; an explicit JSON null clears the
        // bit like any other value.
        var mask = 0xffff_ffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDate = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fffe.toInt()
                }
                1 -> {
                    finishDate = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fffd.toInt()
                }
                2 -> {
                    benefitText = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fffb.toInt()
                }
                3 -> {
                    tooltipText = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fff7.toInt()
                }
                4 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff_ffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":"X"} clears only bit 4, giving 0xffffffef, so the else branch runs
        // with bits 0 to 3 set. Since every default is null, an absent key and a JSON-null key end
        // up the same.
        return if (mask == 0xffff_ffe0.toInt()) {
            RestPromoDetails(
                startDate = startDate,
                finishDate = finishDate,
                benefitText = benefitText,
                tooltipText = tooltipText,
                code = code
            )
        } else {
            val localConstructor: Constructor<RestPromoDetails> = this.constructorRef ?:
                RestPromoDetails::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                startDate,
                finishDate,
                benefitText,
                tooltipText,
                code,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RestPromoDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start")
        // Null properties go through the nullable adapter; whether they are written as null or
        // dropped depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.startDate)
        writer.name("finish")
        stringAdapter.toJson(writer, value.finishDate)
        writer.name("benefit_text")
        stringAdapter.toJson(writer, value.benefitText)
        writer.name("tooltip_text")
        stringAdapter.toJson(writer, value.tooltipText)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestPromoDetails)"
    }
}
