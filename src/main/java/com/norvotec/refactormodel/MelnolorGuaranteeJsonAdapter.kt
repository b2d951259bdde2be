/*
 * Reads and writes MelnolorGuarantee as a JSON object with two optional string fields. fromJson
 * records which names it saw in a bitmask. If both were present, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection, so unset fields
 * take their declared defaults. toJson always writes both names, null values included.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MelnolorGuaranteeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelnolorGuarantee>() {
    @Volatile
    private var constructorRef: Constructor<MelnolorGuarantee>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description"
        )

    /**
     * The adapter is nullable, so a JSON null for either field is accepted and stored as null
     * instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    override fun fromJson(reader: JsonReader): MelnolorGuarantee {
        var __title: String? = null
        var __description: String? = null
        // Each property read clears its bit; bits still set select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    __description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 (all bits set), and clearing bits 0 and 1 gives -4, so this branch
        // means both names appeared. With only title read the mask is -2, and the else path runs.
        if (mask0 == -4) {
            return MelnolorGuarantee(
                title = __title,
                description = __description
            )
        } else {
            // The constructor takes the two properties, then the mask whose set bits mark
            // parameters to default, then a marker argument passed as null.
            val localConstructor: Constructor<MelnolorGuarantee> = this.constructorRef
                ?: MelnolorGuarantee::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                __title,
                __description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MelnolorGuarantee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("MelnolorGuarantee")
        append(')')
    }
}
