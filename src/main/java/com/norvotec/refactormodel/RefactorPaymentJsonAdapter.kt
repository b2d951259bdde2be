/*
 * Converts a payment between JSON and its model, with a required numeric amount and four optional
 * strings: gateway, created, status and reference. fromJson records in a bit mask which keys
 * appeared. When all five appear it calls the constructor directly; otherwise it builds the object
 * through a constructor found by reflection, which fills the missing values from their declared
 * defaults. That constructor is looked up once and kept in constructorRef, and toJson writes all
 * five keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.norvotec.api.adapter.NullToZeroDouble

class RefactorPaymentJsonAdapter(
moshi: Moshi,
) : JsonAdapter<RefactorPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "gateway", "created", "status", "reference"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        setOf(NullToZeroDouble()), "amount",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "gateway",
    )

    @Volatile
    private var constructorRef: Constructor<RefactorPayment>? = null

    override fun fromJson(reader: JsonReader): RefactorPayment {
        // Starts at 0.0 rather than null so the reflective path can pass a real number to a
        // primitive double parameter when the key is absent, because newInstance rejects null for
        // a primitive.
        var amount: Double? = 0.0
        reader.beginObject()
        var gateway: String? = null
        var created: String? = null
        var status: String? = null
        var reference: String? = null
        // All 32 bits start set, and each key read clears its own bit: amount 1, gateway 2,
        // created 4, status 8, reference 16. A bit that stays set tells the default-aware
        // constructor to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter yields null, the read fails here with a JsonDataException
                    // instead of keeping 0.0.
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    gateway = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    created = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    reference = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This value is -1 with the five low bits cleared, which means every key was seen. For
        // example, if gateway and status are missing the mask is 0xffffffea, bits 2 and 8 stay
        // set, and the else branch runs.
        return if (mask == 0xffffffe0.toInt()) {
            com.norvotec.refactormodel.RefactorPayment(
                amount = amount!!,
                gateway = gateway,
                created = created,
                status = status,
                reference = reference,
            )
        } else {
            // Kotlin's synthetic constructor takes the five values, the Int mask and a marker
            // argument. Concurrent first calls may each look it up before one of them stores it.
            val constructor = constructorRef ?: RefactorPayment::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            constructor.newInstance(
                amount,
                gateway,
                created,
                status,
                reference,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: com.norvotec.refactormodel.RefactorPayment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorPayment)"
}
