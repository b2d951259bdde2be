/*
 * Reads and writes InstalmentPlan as a JSON object with four required fields. fromJson walks the
 * object's names and matches each one through the options table. It decodes each value with the
 * shared int or double adapter into a nullable local. After the object closes, every local must be
 * set or a missing-property error is thrown. toJson writes the four fields in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InstalmentPlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstalmentPlan>() {
    /**
     * Index order here is the branch number that selectName returns in fromJson: tenure 0,
     * instalmentAmount 1, feePercentage 2, feeAmount 3. Reordering the names means changing the
     * when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tenure",
            "instalmentAmount",
            "feePercentage",
            "feeAmount"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "tenure"
        )

    /**
     * One adapter instance serves all three Double fields below.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "instalmentAmount"
        )

    override fun fromJson(reader: JsonReader): InstalmentPlan {
        var __tenure: Int? = null
        var __instalmentAmount: Double? = null
        var __feePercentage: Double? = null
        var __feeAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of a known name or -1 for any other. A repeated
            // name simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, before the missing-field check
                    // below, so null and absent produce different errors.
                    __tenure = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("tenure", "tenure", reader)
                }
                1 -> {
                    __instalmentAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("instalmentAmount",
                    	"instalmentAmount", reader)
                }
                2 -> {
                    __feePercentage = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("feePercentage", "feePercentage",
                    	reader)
                }
                3 -> {
                    __feeAmount = doubleAdapter.fromJson(reader)
                        ?: throw
                        unexpectedNull("feeAmount", "feeAmount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is required and has no default. For example, an object holding only tenure
        // and feeAmount fails on instalmentAmount, the first unset field checked.
        return InstalmentPlan(
            tenure = __tenure ?: throw missingProperty("tenure",
                "tenure", reader),
            instalmentAmount = __instalmentAmount ?: throw
        		missingProperty("instalmentAmount","instalmentAmount", reader),
            feePercentage = __feePercentage ?: throw
        		missingProperty("feePercentage", "feePercentage", reader),
            feeAmount = __feeAmount ?: throw missingProperty("feeAmount", "feeAmount",
        		reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InstalmentPlan?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tenure")
        intAdapter.toJson(writer, value.tenure)
        writer.name("instalmentAmount")
        doubleAdapter.toJson(writer, value.instalmentAmount)
        writer.name("feePercentage")
        doubleAdapter.toJson(writer, value.feePercentage)
        writer.name("feeAmount")
        doubleAdapter.toJson(writer, value.feeAmount)
        writer.endObject()
    }

    /**
     * Capacity 36 only presizes the builder; the result is GeneratedJsonAdapter(InstalmentPlan).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("InstalmentPlan")
        append(')')
    }
}
