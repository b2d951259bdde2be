/*
 * Reads and writes RefactorUpdateQffResponse as a JSON object with the keys "success" and
 * "errors". Each key goes through an adapter built by the given Moshi with its qualifier
 * annotation. fromJson records in a bit mask which keys it read. It calls the plain constructor
 * when both keys were read, and otherwise a cached reflective constructor, so absent keys fall
 * back to the data class defaults. toJson always writes both keys.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorUpdateQffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorUpdateQffResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "errors")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "success")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(QffErrors()), "error")

    @Volatile
    private var constructorRef: Constructor<RefactorUpdateQffResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorUpdateQffResponse {
        var success: Boolean? = false
        var error: String? = null
        // Every bit starts set. Clearing bit 0 marks "success" as read and bit 1 marks "errors",
        // so reading both gives -1 & ~1 & ~2 = -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null from the qualified boolean adapter is rejected here rather than
                    // stored.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    error = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        return if (mask == -4) {
            RefactorUpdateQffResponse(success!!, error)
        } else {
            // The mask passed to this constructor keeps a set bit for each key not seen. For
            // example, reading only "success" leaves mask -2, so error takes its default of null.
            // The lookup runs once and is then kept in the volatile field.
            val constructor = constructorRef ?: RefactorUpdateQffResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            constructor.newInstance(success, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorUpdateQffResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("errors")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorUpdateQffResponse)"
}
