/*
 * Reads and writes MelnolorCreditData as an object with the single key applicable_balance. The
 * value passes through the Double adapter that Moshi resolves for the NullToZeroDouble qualifier.
 * The key must be present, unknown keys are skipped, and when the key repeats the last value wins.
 */
package com.norvotec.model.payment

import com.norvotec.model.payment.MelnolorCreditPaymentGateway.MelnolorCreditData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToZeroDouble

class MelnolorCreditPaymentGateway_MelnolorCreditDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelnolorCreditData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicable_balance")

    /**
     * Double::class.javaPrimitiveType is the primitive double class. Because the qualifier is in
     * the set, Moshi picks the adapter registered for NullToZeroDouble instead of its standard
     * double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            setOf(NullToZeroDouble()),
            "applicableBalance"
        )

    override fun fromJson(reader: JsonReader): MelnolorCreditData {
        var applicableBalance: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter's result is a Double?, so if the qualified adapter returns null,
                // unexpectedNull is thrown here.
                0 -> applicableBalance =
                    doubleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "applicableBalance",
                        "applicable_balance",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves applicableBalance null, so this throws missingProperty naming
        // applicableBalance and applicable_balance.
        return MelnolorCreditData(
            applicableBalance = applicableBalance ?: throw JsonFailures.missingProperty(
                "applicableBalance",
                "applicable_balance",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: MelnolorCreditData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicable_balance")
        // The value is written back through the same qualified adapter under applicable_balance,
        // the only key.
        doubleAdapter.toJson(writer, value.applicableBalance)
        writer.endObject()
    }

    /**
     * Capacity 63 = 21 for "GeneratedJsonAdapter(" + 41 for
     * "MelnolorCreditPaymentGateway.MelnolorCreditData" + 1 for ")".
     */
    override fun toString(): String =
        buildString(capacity = 63) {
            append("GeneratedJsonAdapter(").append("MelnolorCreditPaymentGateway.MelnolorCreditData")
            append(')')
        }
}
