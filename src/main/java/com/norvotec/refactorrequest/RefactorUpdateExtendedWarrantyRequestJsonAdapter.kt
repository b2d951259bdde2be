/*
 * Converts RefactorUpdateExtendedWarrantyRequest to and from {"warranty": n}, using Moshi's boxed
 * Int adapter so the value can be null. A missing key and a JSON null both leave warranty null,
 * and other keys are skipped. toJson writes the key back with the current value.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorUpdateExtendedWarrantyRequestJsonAdapter(
    moshi: Moshi
): JsonAdapter<RefactorUpdateExtendedWarrantyRequest>() {
    private val options = JsonReader.Options.of("warranty")

    /**
     * javaObjectType asks for the java.lang.Integer adapter instead of the primitive int one,
     * which is what lets a JSON null come back here as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "warranty"
    )

    override fun fromJson(reader: JsonReader): RefactorUpdateExtendedWarrantyRequest {
        var warranty: Int? = null
        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)){
                0 -> warranty = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorUpdateExtendedWarrantyRequest(
            warranty = warranty
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorUpdateExtendedWarrantyRequest?) {
        // There is no JSON form for a null request itself, only for a null warranty inside a
        // request.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warranty")
        integerAdapter.toJson(writer, value.warranty)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorUpdateExtendedWarrantyRequest)"
}
