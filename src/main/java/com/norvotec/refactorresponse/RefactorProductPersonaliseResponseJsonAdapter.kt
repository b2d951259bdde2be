/*
 * Reads and writes RefactorProductPersonaliseResponse with Moshi. fromJson walks the object's keys
 * and records in a bit mask whether the one known key was seen. It then calls either the primary
 * constructor or the Kotlin default-argument constructor, which it finds by reflection and caches
 * in constructorRef. toJson always writes the single key through the same qualified adapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

class RefactorProductPersonaliseResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorProductPersonaliseResponse>() {

    /**
     * Index 0 of this list is the case matched in fromJson, so reordering names would change which
     * branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("free_shipping_from_carrier")

    private val fastShippingFromCarrierAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            setOf(NullToFalseBoolean()),
            "fastShippingFromCarrier",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductPersonaliseResponse)"

    override fun fromJson(reader: JsonReader): RefactorProductPersonaliseResponse? {
        var fastShippingFromCarrier: Boolean? = false
        // Each set bit marks a parameter that still needs its default. Bit 0 is cleared once the
        // key is read, so 0xfffffffe means it was present.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    fastShippingFromCarrier = fastShippingFromCarrierAdapter.fromJson(reader)
                    // A null from the qualified adapter is rejected instead of being stored.
                    if (fastShippingFromCarrier == null) {
                        throw JsonFailures.unexpectedNull(
                            "fastShippingFromCarrier",
                            "free_shipping_from_carrier",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Key present: the mask is 0xfffffffe and the plain constructor is used. Key absent: the
        // mask stays -1 and the reflective path below applies the default false.
        return if (mask0 == 0xfffffffe.toInt()) {
            RefactorProductPersonaliseResponse(
                fastShippingFromCarrier = fastShippingFromCarrier!!,
            )
        } else {
            // Looks up the synthetic constructor (boolean, int mask, marker) once and reuses it on
            // later calls.
            val constructorRef = this.constructorRef ?: (
                RefactorProductPersonaliseResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                )

            constructorRef.newInstance(
                fastShippingFromCarrier,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RefactorProductPersonaliseResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_shipping_from_carrier")
        fastShippingFromCarrierAdapter.toJson(writer, value_.fastShippingFromCarrier)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorProductPersonaliseResponse>? =
        null
}
