/*
 * Converts RefactorSapOrderDetail to and from a twelve-key JSON object, handing nested values to
 * Moshi adapters for strings, doubles, qualified booleans, string lists, the address type and
 * order-line lists. fromJson reads keys in any order into nullable locals. Once the object has
 * ended, it builds the result with a single constructor call. OrderId, CustomerName, OrderDate,
 * OrderTotal and DeliveryAddress are required: an explicit null fails while that key is read, and
 * an absent key fails after the whole object is read. toJson writes all twelve keys in a fixed
 * order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RefactorSapOrderDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorSapOrderDetail>() {
    /**
     * selectName returns the index in this list, so this order must match the when branches in
     * fromJson; the keys mix capitalised names with the snake_case show_change_address.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "OrderId", "CustomerName", "ShipTo",
        "OrderDate", "OrderTotal", "PendingOrderUpdates", "Operations", "HasInvoice", "OrderLines",
        "show_change_address", "DeliveryAddress", "DeliveryName"
    )

    /**
     * Although declared non-null, fromJson can still return null for a JSON null, and the
     * required-field branches turn that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * ShipTo is optional, so a null value and an absent key both leave shipTo null.
     */
    private val addressAdapter: JsonAdapter<RefactorSapDetailAddress?> =
        moshi.adapter(RefactorSapDetailAddress::class.java, emptySet(), "shipTo")

    /**
     * Uses the primitive double type, so OrderTotal must be a JSON number; the local for it is
     * Double? only so that an absent key can be detected.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "orderTotal")

    /**
     * Shared by PendingOrderUpdates and Operations; either list may be null or absent, and both
     * cases give null.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "pendingOrderUpdates"
        )

    /**
     * Resolved with the NullToFalseBoolean qualifier and used for both HasInvoice and
     * show_change_address; the unexpectedNull checks below fire only if this adapter returns null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, setOf(NullToFalseBoolean()), "hasInvoice"
        )

    private val orderLineListAdapter: JsonAdapter<List<RefactorSapOrderItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RefactorSapOrderItem::class.java
            ), emptySet(), "orderLines"
        )

    /**
     * A separate nullable adapter because DeliveryName, unlike the other strings, may be null or
     * missing.
     */
    private val deliveryNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryName")

    override fun fromJson(reader: JsonReader): RefactorSapOrderDetail? {
        var orderId: String? = null
        var customerName: String? = null
        var shipTo: RefactorSapDetailAddress? = null
        var orderDateApiString: String? = null
        var orderTotal: Double? = null
        var pendingOrderUpdates: List<String>? = null
        var operations: List<String>? = null
        // Starts as false rather than null, so an absent HasInvoice key yields false;
        // showChangeAddress below follows the same rule.
        var hasInvoice: Boolean? = false
        var orderLines: List<RefactorSapOrderItem>? = null
        var showChangeAddress: Boolean? = false
        var deliveryAddress: String? = null
        var deliveryName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "orderId", "OrderId", reader
                )
                1 -> customerName =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "customerName", "CustomerName", reader
                    )
                2 ->
                    shipTo = addressAdapter.fromJson(reader)
                // OrderDate is kept as the raw API string, with no date parsing at this stage.
                3 ->
                    orderDateApiString =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "orderDateApiString", "OrderDate", reader
                        )
                4 ->
                    orderTotal =
                        doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "orderTotal", "OrderTotal", reader
                        )
                5 ->
                    pendingOrderUpdates = stringListAdapter.fromJson(reader)
                6 ->
                    operations = stringListAdapter.fromJson(reader)
                7 ->
                    hasInvoice = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasInvoice", "HasInvoice", reader)
                8 ->
                    orderLines = orderLineListAdapter.fromJson(reader)
                9 ->
                    showChangeAddress = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "showChangeAddress", "show_change_address", reader
                        )
                10 ->
                    deliveryAddress =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "deliveryAddress", "DeliveryAddress", reader
                        )
                11 ->
                    deliveryName = deliveryNameAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its whole value, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only after endObject, so a missing key is reported once the
        // object has been consumed; when several are missing, the first one in argument order,
        // starting with OrderId, is the one thrown.
        return RefactorSapOrderDetail(
            orderId = orderId ?: throw missingProperty("orderId", "OrderId", reader),
            customerName = customerName
                ?: throw missingProperty("customerName", "CustomerName", reader),
            shipTo = shipTo,
            orderDateApiString = orderDateApiString
                ?: throw missingProperty(
                    "orderDateApiString", "OrderDate", reader
                ),
            orderTotal = orderTotal ?: throw missingProperty(
                "orderTotal", "OrderTotal", reader
            ),
            pendingOrderUpdates = pendingOrderUpdates,
            operations = operations,
            hasInvoice = hasInvoice ?: false,
            orderLines = orderLines,
            showChangeAddress = showChangeAddress ?: false,
            deliveryAddress = deliveryAddress
                ?: throw missingProperty(
                    "deliveryAddress", "DeliveryAddress", reader
                ),
            deliveryName = deliveryName,
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorSapOrderDetail?) {
        // This adapter cannot write a null object; wrap it with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional properties are passed to their adapters even when null, so every key is emitted
        // in the same order as options.
        writer.beginObject()
        writer.name("OrderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("CustomerName")
        stringAdapter.toJson(writer, value.customerName)
        writer.name("ShipTo")
        addressAdapter.toJson(writer, value.shipTo)
        writer.name("OrderDate")
        stringAdapter.toJson(writer, value.orderDateApiString)
        writer.name("OrderTotal")
        doubleAdapter.toJson(writer, value.orderTotal)
        writer.name("PendingOrderUpdates")
        stringListAdapter.toJson(writer, value.pendingOrderUpdates)
        writer.name("Operations")
        stringListAdapter.toJson(writer, value.operations)
        writer.name("HasInvoice")
        // Writes through the same qualified boolean adapter that fromJson reads with.
        booleanAdapter.toJson(writer, value.hasInvoice)
        writer.name("OrderLines")
        orderLineListAdapter.toJson(writer, value.orderLines)
        writer.name("show_change_address")
        booleanAdapter.toJson(writer, value.showChangeAddress)
        writer.name("DeliveryAddress")
        stringAdapter.toJson(writer, value.deliveryAddress)
        writer.name("DeliveryName")
        deliveryNameAdapter.toJson(writer, value.deliveryName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorSapOrderDetail)"
}
