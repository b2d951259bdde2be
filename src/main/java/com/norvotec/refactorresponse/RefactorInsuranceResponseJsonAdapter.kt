/*
 * Reads and writes RefactorInsuranceResponse as a JSON object with the keys insurance and
 * insurance_amount. Neither property has a default, so fromJson uses no mask or reflective
 * constructor. It keeps nullable locals and rejects a JSON null as soon as one is read. After the
 * object ends, it throws missingProperty if either key never appeared.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefactorInsuranceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorInsuranceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("insurance", "insurance_amount")
    private val hasInsuranceAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasInsurance")
    private val insuranceAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "insuranceAmount")

    override fun fromJson(reader: JsonReader): RefactorInsuranceResponse = reader.run {
        // Boxed nullable types let null mean that the key has not been seen yet.
        var hasInsurance: Boolean? = null
        var insuranceAmount: Double? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> hasInsurance = hasInsuranceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasInsurance", "insurance", this)
                1 -> insuranceAmount = insuranceAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("insuranceAmount", "insurance_amount", this)
            }
        }
        endObject()
        // For example, {"insurance": true} ends with insuranceAmount still null, so
        // missingProperty reports insuranceAmount and insurance_amount.
        RefactorInsuranceResponse(
                hasInsurance ?: throw Util.missingProperty("hasInsurance", "insurance", this),
                insuranceAmount ?: throw Util.missingProperty("insuranceAmount", "insurance_amount", this)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorInsuranceResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("insurance")
            hasInsuranceAdapter.toJson(writer, value.hasInsurance)
            name("insurance_amount")
            insuranceAmountAdapter.toJson(writer, value.insuranceAmount)
            endObject()
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter")
        append("(RefactorInsuranceResponse)")
    }
}
