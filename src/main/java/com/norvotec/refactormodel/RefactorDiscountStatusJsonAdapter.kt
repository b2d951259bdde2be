/*
 * Reads and writes RefactorDiscountStatus as a JSON object with the keys discount_code and
 * message, skipping any other keys. A bit mask records which of the two keys appeared. If both
 * did, the constructor is called directly. Otherwise the Kotlin defaults constructor is found by
 * reflection, cached, and given the mask.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorDiscountStatusJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorDiscountStatus>() {

    private val options = JsonReader.Options.of("discount_code", "message")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Volatile so that a constructor looked up on one thread is visible to the others.
     */
    @Volatile private var cachedConstructor: Constructor<RefactorDiscountStatus>? = null

    override fun fromJson(reader: JsonReader): RefactorDiscountStatus {
        var code: String? = null
        var message: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Clearing the bit marks the key as present, even when its value is JSON null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Consume unknown fields
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4. Example: if only message is present, the mask is -1
        // and ~2 = -3, so the reflective path runs and code takes its default of null.
        return if (mask == -4) {
            RefactorDiscountStatus(code, message)
        } else {
            // The parameter types are the two Strings, the Int mask and the marker type. They must
            // match the synthetic constructor, or the lookup throws.
            val constructor = cachedConstructor ?: RefactorDiscountStatus::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }

            // The trailing null fills the marker parameter.
            constructor.newInstance(code, message, mask, null)
        }
    }

    /**
     * Both keys are always written, and null values are subject to the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: RefactorDiscountStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("discount_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorDiscountStatus)"
}
