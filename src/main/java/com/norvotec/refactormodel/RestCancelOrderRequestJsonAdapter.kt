/*
 * Reads and writes the two-field cancel-order request body with Moshi's streaming API. Both fields
 * share one String adapter, and input is rejected when either field is null or absent.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class RestCancelOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestCancelOrderRequest>() {
    /**
     * Index 0 is reason and index 1 is refund_method, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "refund_method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): RestCancelOrderRequest {
        var reason: String? = null
        var refundMethod: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reason = stringAdapter.fromJson(reader)
                    // An explicit null is rejected at once with unexpectedNull, before the rest of
                    // the object is read.
                    if (reason == null) throw JsonFailures.unexpectedNull("reason", "reason", reader)
                }
                1 -> {
                    refundMethod = stringAdapter.fromJson(reader)
                    if (refundMethod == null) throw JsonFailures.unexpectedNull("refundMethod", "refund_method", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only after endObject. For example, {"reason": "late"} on its own
        // fails with missingProperty for refundMethod.
        return RestCancelOrderRequest(
            reason = reason ?: throw JsonFailures.missingProperty("reason", "reason", reader),
            refundMethod = refundMethod ?: throw JsonFailures.missingProperty("refundMethod", "refund_method", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RestCancelOrderRequest?) {
        // A null request is refused; wrap the adapter with nullSafe() to allow one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("refund_method")
        stringAdapter.toJson(writer, value.refundMethod)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RestCancelOrderRequest)"
}
