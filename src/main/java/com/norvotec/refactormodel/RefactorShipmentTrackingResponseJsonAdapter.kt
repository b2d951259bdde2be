/*
 * Converts a shipment tracking response between JSON objects and RefactorShipmentTrackingResponse
 * using Moshi. The constructor gets one delegate adapter per field from the given Moshi instance.
 * fromJson matches each key against the options table, hands the value to the matching delegate,
 * and then checks that all three fields arrived. toJson writes the fields back under the same
 * snake_case keys in a fixed order. All three properties are required and non-null when reading
 * and when writing.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorShipmentTrackingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorShipmentTrackingResponse>() {
    /**
     * Key order here fixes the indices selectName returns: 0 is tracking_number, 1 is courier and
     * 2 is checkpoints. Reordering the keys means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracking_number", "courier",
        "checkpoints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "trackingNumber")

    private val courierAdapter: JsonAdapter<RestCourier> = moshi.adapter(RestCourier::class.java,
        emptySet(), "courier")

    /**
     * Built from a parameterized List type so that each element is decoded and encoded through the
     * RefactorShipmentCheckpoint adapter.
     */
    private val checkpointsAdapter: JsonAdapter<List<RefactorShipmentCheckpoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        RefactorShipmentCheckpoint::class.java), emptySet(), "checkpoints")

    override fun fromJson(reader: JsonReader): RefactorShipmentTrackingResponse {
        var trackingNumber: String? = null
        var courier: RestCourier? = null
        var checkpoints: List<RefactorShipmentCheckpoint>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value. An explicit JSON null throws at once,
            // naming both the Kotlin and JSON names, which is a different error from a key that is
            // absent.
            when (reader.selectName(options)) {
                0 -> trackingNumber = stringAdapter.fromJson(reader) ?: throw
                        JsonFailures.unexpectedNull("trackingNumber", "tracking_number",
                        reader)

                1 -> courier = courierAdapter.fromJson(reader) ?: throw
                        JsonFailures.unexpectedNull("courier", "courier", reader)

                2 -> checkpoints =
                    checkpointsAdapter.fromJson(reader) ?: throw
                            JsonFailures.unexpectedNull("checkpoints", "checkpoints", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is consumed, so a missing
        // courier reports missingProperty rather than unexpectedNull.
        return RefactorShipmentTrackingResponse(
            trackingNumber = trackingNumber ?: throw JsonFailures.missingProperty("trackingNumber",
                "tracking_number", reader),
            courier = courier ?: throw JsonFailures.missingProperty("courier", "courier", reader),
            checkpoints = checkpoints ?: throw JsonFailures.missingProperty("checkpoints",
                "checkpoints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorShipmentTrackingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking_number")
        stringAdapter.toJson(writer, value.trackingNumber)
        writer.name("courier")
        courierAdapter.toJson(writer, value.courier)
        writer.name("checkpoints")
        checkpointsAdapter.toJson(writer, value.checkpoints)
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact length: 21 for the prefix, 32 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("RefactorShipmentTrackingResponse").append(')') }
}
