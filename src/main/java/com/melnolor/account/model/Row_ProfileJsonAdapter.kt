/*
 * Reads and writes Row.Profile as a JSON object with destination, analyticsId and visibility.
 * fromJson walks the object once, keeps each known value in a local, and clears a bit in mask0 for
 * each optional property it reads; destination has no bit and must be present. When both optional
 * properties arrived it calls the constructor directly; otherwise it uses the reflected
 * default-argument constructor held in cachedConstructor. toJson writes all three properties in
 * one fixed order.
 */
package com.melnolor.account.model

import androidx.work.impl.model.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonFailures
import java.lang.reflect.Constructor

class Row_ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Row.Profile>() {
    /**
     * fromJson's branches pair index 0, 1 and 2 with these names in this order, so reordering or
     * inserting a name here means renumbering those branches.
     */
    private val options: b_2 = b_2.q("destination", "analyticsId", "visibility")

    private val destinationAdapter: JsonAdapter<Destination> = moshi.adapter(Destination::class.java,
        emptySet(), "destination")

    private val analyticsIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "analyticsId")

    private val visibilityAdapter: JsonAdapter<Visibility> = moshi.adapter(Visibility::class.java,
        emptySet(), "visibility")

    @Volatile
    private var cachedConstructor: Constructor<Row.Profile>? = null

    public override fun fromJson(reader: JsonReader): Row.Profile {
        var destination: Destination? = null
        var analyticsId: String? = null
        var visibility: Visibility? = null
        // Starts with all bits set; bit 1 stands for analyticsId and bit 2 for visibility,
        // matching their constructor positions, so reading both gives -1 and -3 and -5, which is
        // -7.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> destination = destinationAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "destination", "destination", reader)
                1 -> {
                    analyticsId = analyticsIdAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "analyticsId", "analyticsId", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    visibility = visibilityAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "visibility", "visibility", reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -7 means both optional properties were read, so the casts below cannot fail; with only
        // analyticsId present, mask0 stays -3, bit 2 remains set and the default constructor
        // supplies visibility's default.
        if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            return Row.Profile(
                destination = destination ?: throw JsonFailures.missingProperty("destination", "destination",
                        reader),
                analyticsId = analyticsId as String,
                visibility = visibility as Visibility
            )
        } else {
            val localConstructor: Constructor<Row.Profile> = this.cachedConstructor ?: Row.Profile::class.java.getDeclaredConstructor(Destination::class.java, String::class.java, Visibility::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                destination ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                analyticsId,
                visibility,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Row.Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.name("analyticsId")
        analyticsIdAdapter.toJson(writer, value_.analyticsId)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value_.visibility)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Row.Profile").append(')')
        }
}
