/*
 * Converts between an ExpressShippingResponse and a JSON object with the keys express_shipping and
 * express_shipping_amount, in both directions. Reading walks the object's keys once and matches
 * each against options by position. It hands each value to the Boolean or Double adapter that
 * moshi supplied at construction. Writing emits both keys in a fixed order through the same two
 * adapters. Both values are required: reading fails if either is null or absent, and writing
 * rejects a null response.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

internal class ExpressShippingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExpressShippingResponse>() {
    /**
     * The order of this list fixes the indexes selectName returns, with 0 for express_shipping and
     * 1 for express_shipping_amount, so reordering it means reordering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "express_shipping",
        "express_shipping_amount",
    )

    /**
     * The third argument is only the property name Moshi uses when reporting a failure from this
     * adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasExpressShipping",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "expressShippingAmount",
    )

    override fun fromJson(reader: JsonReader): ExpressShippingResponse {
        reader.beginObject()
        var hasExpressShipping: Boolean? = null
        var expressShippingAmount: Double? = null

        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasExpressShipping = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, before any later keys are read.
                    if (hasExpressShipping == null) {
                        throw JsonFailures.missingProperty("hasExpressShipping", "express_shipping", reader)
                    }
                }
                1 -> {
                    expressShippingAmount = doubleAdapter.fromJson(reader)
                    if (expressShippingAmount == null) {
                        throw JsonFailures.missingProperty("expressShippingAmount", "express_shipping_amount", reader)
                    }
                }
                -1 -> {
                    // Keys not in options come back as -1; the name and its whole value, nested or
                    // not, are skipped so unknown fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // These checks run only after the whole object is consumed, so a key that never appeared
        // still holds its initial null and fails here.
        if (hasExpressShipping == null) {
            throw JsonFailures.unexpectedNull("hasExpressShipping", "express_shipping", reader)
        }
        if (expressShippingAmount == null) {
            throw JsonFailures.unexpectedNull("expressShippingAmount", "express_shipping_amount", reader)
        }

        return ExpressShippingResponse(hasExpressShipping, expressShippingAmount)
    }

    override fun toJson(writer: JsonWriter, value: ExpressShippingResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Key names here must match options, so a written object reads back into the same
        // response.
        writer.beginObject()
        writer.name("express_shipping")
        booleanAdapter.toJson(writer, value.hasExpressShipping)
        writer.name("express_shipping_amount")
        doubleAdapter.toJson(writer, value.expressShippingAmount)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("ExpressShippingResponse")
            append(')')
        }
    }
}
