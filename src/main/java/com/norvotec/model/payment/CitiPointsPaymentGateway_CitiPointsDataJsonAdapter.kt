/*
 * Reads and writes CitiPointsData, the three numeric balances under extra_data in a Citi Points
 * gateway. fromJson matches each key by its index in options, reads every value through one Double
 * adapter carrying the NullToZeroDouble qualifier, and skips unknown keys. After the object
 * closes, all three values must be present or missingProperty is thrown. toJson writes the same
 * three keys in the same order.
 */
package com.norvotec.model.payment

import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CitiPointsPaymentGateway_CitiPointsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiPointsPaymentGateway.CitiPointsData>() {

    /**
     * The branch indexes in fromJson follow this order: available_point_balance is 0,
     * redeemable_points is 1 and total_monetary_value is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available_point_balance", "redeemable_points", "total_monetary_value")

    /**
     * This is the only field adapter here. All three properties share the same Double type and the
     * same qualifier, so fromJson and toJson use it for every key.
     */
    private val availablePointsAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        setOf(NullToZeroDouble()), "availablePoints"
    )

    override fun fromJson(reader: JsonReader): CitiPointsPaymentGateway.CitiPointsData {
        var availablePoints: Double? = null
        var redeemablePoints: Double? = null
        var monetaryValue: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An error thrown here names both the Kotlin property and the JSON key, so the
                // message identifies which balance failed even though the adapter is shared.
                0 -> availablePoints =
                    availablePointsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "availablePoints", "available_point_balance",
                        reader
                    )
                1 -> redeemablePoints =
                    availablePointsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "redeemablePoints", "redeemable_points",
                        reader
                    )
                2 -> monetaryValue =
                    availablePointsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "monetaryValue", "total_monetary_value",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value of an unknown key is consumed, including nested structures,
                    // before the next key is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example,
        // {"available_point_balance":1200,"redeemable_points":1000,"total_monetary_value":10.0}
        // yields CitiPointsData(1200.0, 1000.0, 10.0). Leaving out redeemable_points throws
        // missingProperty naming redeemablePoints and redeemable_points.
        return CitiPointsPaymentGateway.CitiPointsData(
            availablePoints = availablePoints ?: throw missingProperty(
                "availablePoints",
                "available_point_balance", reader
            ),
            redeemablePoints = redeemablePoints ?: throw missingProperty(
                "redeemablePoints",
                "redeemable_points", reader
            ),
            monetaryValue = monetaryValue ?: throw missingProperty(
                "monetaryValue",
                "total_monetary_value", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CitiPointsPaymentGateway.CitiPointsData?
    ) {
        // A null value is rejected here, so callers needing null support must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable" +
                        " values."
            )
        }
        writer.beginObject()
        // Each value goes back through the same qualified Double adapter that was used for
        // reading.
        writer.name("available_point_balance")
        availablePointsAdapter.toJson(writer, value.availablePoints)
        writer.name("redeemable_points")
        availablePointsAdapter.toJson(writer, value.redeemablePoints)
        writer.name("total_monetary_value")
        availablePointsAdapter.toJson(writer, value.monetaryValue)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CitiPointsPaymentGateway.CitiPointsData)"
}
