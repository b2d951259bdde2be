/*
 * Converts RefactorProductStockResponse to and from a JSON object with six snake_case keys, using
 * sub-adapters taken from the Moshi instance at construction. fromJson reads the object key by
 * key, keeps each recognised value in a local and clears that property's bit in a mask. When all
 * six keys appeared it calls the primary constructor; otherwise it uses a reflectively found
 * default-argument constructor that fills absent properties from the class defaults. toJson writes
 * the same six keys in the same order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorFuzzyHandling
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor
import java.util.Date

internal class RefactorProductStockResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorProductStockResponse>() {

    @Volatile
    private var constructorRef: Constructor<RefactorProductStockResponse>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_status",
        "fast_dispatch",
        "free_shipping_from_carrier",
        "shipping_date",
        "fuzzy_handling",
        "destination",
    )

    private val deliveryStatusAdapter: JsonAdapter<StockDeliveryStatus> =
        moshi.adapter(StockDeliveryStatus::class.java, emptySet(), "deliveryStatus")

    /**
     * One adapter with the NullToFalseBoolean qualifier serves both fast_dispatch and
     * free_shipping_from_carrier.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(NullToFalseBoolean()), "fastDispatch")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "dispatchDate")

    private val fuzzyHandlingAdapter: JsonAdapter<RefactorFuzzyHandling> =
        moshi.adapter(RefactorFuzzyHandling::class.java, emptySet(), "fuzzyHandling")

    private val destinationAdapter: JsonAdapter<RefactorProductStockDestination> =
        moshi.adapter(RefactorProductStockDestination::class.java, emptySet(), "destination")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductStockResponse)"

    override fun fromJson(reader: JsonReader): RefactorProductStockResponse {
        var deliveryStatus: StockDeliveryStatus? = null
        var fastDispatch: Boolean? = false
        var fastShippingFromCarrier: Boolean? = false
        var dispatchDate: Date? = null
        var fuzzyHandling: RefactorFuzzyHandling? = null
        var destination: RefactorProductStockDestination? = null
        // Bit i stands for the i-th name in options; -1 starts with every bit set, and each branch
        // clears its bit once that key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from the adapter throws here rather than falling back to a
                    // default.
                    deliveryStatus = deliveryStatusAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("deliveryStatus", "delivery_status", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    fastDispatch = booleanAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("fastDispatch", "fast_dispatch", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fastShippingFromCarrier = booleanAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("fastShippingFromCarrier", "free_shipping_from_carrier", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // shipping_date, fuzzy_handling and destination accept null and store it
                    // without throwing.
                    dispatchDate = dateAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    fuzzyHandling = fuzzyHandlingAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    destination = destinationAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so all six keys appeared, even if some held
        // null, and no reflection is needed.
        if (mask == -64) {
            return RefactorProductStockResponse(
                deliveryStatus as StockDeliveryStatus,
                fastDispatch as Boolean,
                fastShippingFromCarrier as Boolean,
                dispatchDate,
                fuzzyHandling,
                destination,
            )
        }
        // Properties missing from the JSON take the constructor's defaults through the synthetic constructor
        val constructor = constructorRef ?: RefactorProductStockResponse::class.java.getDeclaredConstructor(
            StockDeliveryStatus::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Date::class.java,
            RefactorFuzzyHandling::class.java,
            RefactorProductStockDestination::class.java,
            Int::class.javaPrimitiveType,
            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask tells the constructor which parameters take their declared defaults: if only
        // destination was absent, mask is -32 with bit 5 still set, so destination gets its
        // default and the other five use the passed values; the trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            deliveryStatus,
            fastDispatch,
            fastShippingFromCarrier,
            dispatchDate,
            fuzzyHandling,
            destination,
            mask,
            null,
        )
    }

    /**
     * Passes every property to its adapter, nullable ones included; a null top-level value throws,
     * so nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RefactorProductStockResponse?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("delivery_status")
        deliveryStatusAdapter.toJson(writer, value.deliveryStatus)
        writer.name("fast_dispatch")
        booleanAdapter.toJson(writer, value.fastDispatch)
        writer.name("free_shipping_from_carrier")
        booleanAdapter.toJson(writer, value.fastShippingFromCarrier)
        writer.name("shipping_date")
        dateAdapter.toJson(writer, value.dispatchDate)
        writer.name("fuzzy_handling")
        fuzzyHandlingAdapter.toJson(writer, value.fuzzyHandling)
        writer.name("destination")
        destinationAdapter.toJson(writer, value.destination)
        writer.endObject()
    }
}
