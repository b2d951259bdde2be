/*
 * Reads and writes Row.SignIn as a JSON object with title, subtitle, analyticsId and destination.
 * fromJson treats title and subtitle as optional and records their arrival in bits 0 and 1 of
 * mask0, while analyticsId and destination must be present and non-null. When both optional
 * strings arrived it calls the constructor directly; otherwise it passes the mask to the reflected
 * default-argument constructor cached in cachedConstructor. toJson writes all four properties in a
 * fixed order.
 */
package com.melnolor.account.model

import androidx.work.impl.model.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonFailures
import java.lang.reflect.Constructor

class Row_SignInJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Row.SignIn>() {
    private val options: b_2 = b_2.q("title", "subtitle", "analyticsId", "destination")

    /**
     * A single String adapter reads and writes title, subtitle and analyticsId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val destinationAdapter: JsonAdapter<Destination> = moshi.adapter(Destination::class.java,
        emptySet(), "destination")

    @Volatile
    private var cachedConstructor: Constructor<Row.SignIn>? = null

    public override fun fromJson(reader: JsonReader): Row.SignIn {
        var title: String? = null
        var subtitle: String? = null
        var analyticsId: String? = null
        var destination: Destination? = null
        // Bit 0 marks title and bit 1 subtitle; clearing both turns -1 into -4, the value checked
        // after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("title", "title",
                            reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("subtitle",
                            "subtitle", reader)
                    mask0 = mask0 and -3
                }
                // analyticsId clears no mask bit because it has no default; a null value fails
                // here, and its absence is reported after the loop through missingProperty.
                2 -> analyticsId = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "analyticsId", "analyticsId", reader)
                3 -> destination = destinationAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "destination", "destination", reader)
            }
        }
        reader.endObject()
        // -4 means both optional strings were read. With only subtitle present, mask0 is -2, bit 0
        // stays set, and the default constructor fills in title instead of using the null passed
        // for it.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return Row.SignIn(
                title = title as String,
                subtitle = subtitle as String,
                analyticsId = analyticsId ?: throw JsonFailures.missingProperty("analyticsId", "analyticsId",
                        reader),
                destination = destination ?: throw JsonFailures.missingProperty("destination", "destination",
                        reader)
            )
        } else {
            // The reflected signature adds an Int mask and a marker parameter after the four
            // properties; the lookup happens once and its result is reused.
            val localConstructor: Constructor<Row.SignIn> = this.cachedConstructor ?: Row.SignIn::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Destination::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                title,
                subtitle,
                analyticsId ?: throw JsonFailures.missingProperty("analyticsId", "analyticsId", reader),
                destination ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Row.SignIn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("analyticsId")
        stringAdapter.toJson(writer, value_.analyticsId)
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Row.SignIn").append(')')
        }
}
