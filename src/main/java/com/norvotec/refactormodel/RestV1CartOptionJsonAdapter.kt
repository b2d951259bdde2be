/*
 * Converts RestV1CartOption to and from JSON with Moshi. fromJson walks the object's keys, records
 * in a bit mask whether melnolor_first appeared, and then picks between the plain constructor and
 * a reflective call to the Kotlin defaults constructor; toJson always writes the single key.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RestV1CartOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestV1CartOption>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("melnolor_first")
    private val booleanNullableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "melnolorFirst")
    /**
     * Caches the defaults constructor after its first reflective lookup so later objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RestV1CartOption>? = null

    override fun fromJson(reader: JsonReader): RestV1CartOption {
        var nullableBooleanAdapter1: Boolean? = null

        reader.beginObject()
        // All bits set means every defaulted parameter is still missing; bit 0 stands for
        // melnolorFirst.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nullableBooleanAdapter1 = booleanNullableAdapter.fromJson(reader)
                    // Reading melnolor_first clears bit 0 (-1 becomes -2), even when its JSON value
                    // is null.
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, so the value read, null or not, goes straight to the plain
        // constructor.
        return if (mask0 == -2) {
            RestV1CartOption(
                melnolorFirst = nullableBooleanAdapter1
            )
        } else {
            val localConstructor: Constructor<RestV1CartOption> = this.constructorRef
                    ?: RestV1CartOption::class.java.getDeclaredConstructor(
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to fill from their declared
            // defaults; with bit 0 still set, melnolorFirst gets its default null, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    nullableBooleanAdapter1,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RestV1CartOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("melnolor_first")
        booleanNullableAdapter.toJson(writer, value.melnolorFirst)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("RestV1CartOption")
            append(')')
        }
    }
}
