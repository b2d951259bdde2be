/*
 * Converts orders between JSON objects and RefactorOrderHistory with Moshi, using list adapters
 * resolved from the same Moshi instance for nested line items and payment methods. fromJson reads
 * keys by their index in a fixed name table and requires order_code and payment_methods to be
 * present and non-null. It tracks in a bitmask which properties with defaults appeared. When all
 * of them appeared it calls the primary constructor; otherwise it calls a defaults constructor
 * found by reflection, cached after the first lookup, and passes the mask. toJson emits every key
 * in table order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

class RefactorOrderHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderHistory>() {

    /**
     * Index i here is both the when branch in fromJson and mask bit 1 shl i; for example, total at
     * index 14 clears 16384. Keys not listed are skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("order_code", "state", "store_code", "paid_at", "full_name", "email", "phone", "company_name", "address", "address2", "address_suburb", "address_state", "address_postcode", "address_country", "total", "items_total", "tax_total", "extended_care_total", "freight_protection_total", "melnolor_first_savings", "delivery_status", "shipping_total", "discounts_total", "line_items", "payment_methods", "eligible_for_qff_points", "store_currency_symbol")

    /**
     * Used only for order_code; every other String property goes through orderStateAdapter.
     */
    val orderCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderCode")

    val orderStateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderState")

    /**
     * Shared by all the Double totals; discounts_total is not one of them and is read and written
     * as a String.
     */
    val totalAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

    /**
     * The element adapter for RefactorOrderHistoryItem is whatever moshi resolves for that class.
     */
    val lineItemsAdapter: JsonAdapter<List<RefactorOrderHistoryItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RefactorOrderHistoryItem::class.java), emptySet(), "lineItems")

    val paymentMethodsAdapter: JsonAdapter<List<RefactorOrderHistoryPaymentMethod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RefactorOrderHistoryPaymentMethod::class.java), emptySet(), "paymentMethods")

    /**
     * Qualified with NullToFalseBoolean, so the adapter used is the one Moshi has registered for
     * that annotation.
     */
    val eligibleForQffAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "eligibleForQff")

    @Volatile var constructorRef: Constructor<RefactorOrderHistory>? = null

    override fun fromJson(reader: JsonReader): RefactorOrderHistory {
        var orderCode: String? = null
        var orderState: String? = null
        var storeCode: String? = null
        var paidAt: String? = null
        var fullName: String? = null
        var email: String? = null
        var phone: String? = null
        var companyName: String? = null
        var address: String? = null
        var address2: String? = null
        var addressSuburb: String? = null
        var addressState: String? = null
        var addressPostcode: String? = null
        var addressCountry: String? = null
        var total: Double? = null
        var itemsTotal: Double? = null
        var taxTotal: Double? = null
        var careTotal: Double? = null
        var freightTotal: Double? = null
        var firstSavings: Double? = null
        var deliveryStatus: String? = null
        var shippingTotal: Double? = null
        var discountsTotal: String? = null
        var lineItems: List<RefactorOrderHistoryItem>? = null
        var paymentMethods: List<RefactorOrderHistoryPaymentMethod>? = null
        var eligibleForQff: Boolean? = false
        var currencySymbol: String? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // order_code has no mask bit. A null value throws here at once, while an absent
                // key is caught only after the loop by missingProperty; both raise
                // JsonDataException.
                0 -> { orderCode = orderCodeAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("orderCode", "order_code", reader) }
                // state is nullable and has no mask bit; when absent, null is passed to the
                // constructor.
                1 -> orderState = orderStateAdapter.fromJson(reader)
                2 -> { storeCode = orderStateAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { paidAt = orderStateAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { fullName = orderStateAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { email = orderStateAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { phone = orderStateAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { companyName = orderStateAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { address = orderStateAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { address2 = orderStateAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { addressSuburb = orderStateAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { addressState = orderStateAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { addressPostcode = orderStateAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { addressCountry = orderStateAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { total = totalAdapter.fromJson(reader); mask = mask and 16384.inv() }
                15 -> { itemsTotal = totalAdapter.fromJson(reader); mask = mask and 32768.inv() }
                16 -> { taxTotal = totalAdapter.fromJson(reader); mask = mask and 65536.inv() }
                17 -> { careTotal = totalAdapter.fromJson(reader); mask = mask and 131072.inv() }
                18 -> { freightTotal = totalAdapter.fromJson(reader); mask = mask and 262144.inv() }
                19 -> { firstSavings = totalAdapter.fromJson(reader); mask = mask and 524288.inv() }
                20 -> { deliveryStatus = orderStateAdapter.fromJson(reader); mask = mask and 1048576.inv() }
                21 -> { shippingTotal = totalAdapter.fromJson(reader); mask = mask and 2097152.inv() }
                // discounts_total is decoded by the shared String delegate, unlike the numeric
                // totals around it.
                22 -> { discountsTotal = orderStateAdapter.fromJson(reader); mask = mask and 4194304.inv() }
                // line_items may be absent, which leaves its bit set so the default applies, but
                // an explicit null throws.
                23 -> { lineItems = lineItemsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("lineItems", "line_items", reader); mask = mask and 8388608.inv() }
                // Like order_code, payment_methods has no bit: it must appear with a non-null
                // list, or construction fails after the loop.
                24 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("paymentMethods", "payment_methods", reader)
                25 -> { eligibleForQff = eligibleForQffAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("eligibleForQff", "eligible_for_qff_points", reader); mask = mask and 33554432.inv() }
                26 -> { currencySymbol = orderStateAdapter.fromJson(reader); mask = mask and 67108864.inv() }
            }
        }
        reader.endObject()
        // All defaulted properties present: the primary constructor can be used directly
        if (mask == -117440509) {
            // Reaching this line means bit 23 was cleared, so line_items was decoded as non-null
            // and the cast holds; the required properties still throw missingProperty when absent.
            return RefactorOrderHistory(orderCode ?: throw JsonFailures.missingProperty("orderCode", "order_code", reader), orderState, storeCode, paidAt, fullName, email, phone, companyName, address, address2, addressSuburb, addressState, addressPostcode, addressCountry, total, itemsTotal, taxTotal, careTotal, freightTotal, firstSavings, deliveryStatus, shippingTotal, discountsTotal, lineItems as List<RefactorOrderHistoryItem>, paymentMethods ?: throw JsonFailures.missingProperty("paymentMethods", "payment_methods", reader), eligibleForQff ?: false, currencySymbol)
        }
        // Example: an object with only order_code, payment_methods and line_items clears just bit
        // 23, giving -1 and not 8388608 = -8388609. Every other defaulted property then takes its
        // declared default.
        var ctor = constructorRef
        if (ctor == null) {
            // The 27 property types come first, then the Int mask and the marker type. They must
            // match the declaration exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            ctor = RefactorOrderHistory::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java, List::class.java, List::class.java, java.lang.Boolean.TYPE, String::class.java, Integer.TYPE, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ctor
        }
        // The required values are checked before the call. lineItems can be null here only when
        // its bit is still set, in which case the default replaces it.
        return ctor.newInstance(orderCode ?: throw JsonFailures.missingProperty("orderCode", "order_code", reader), orderState, storeCode, paidAt, fullName, email, phone, companyName, address, address2, addressSuburb, addressState, addressPostcode, addressCountry, total, itemsTotal, taxTotal, careTotal, freightTotal, firstSavings, deliveryStatus, shippingTotal, discountsTotal, lineItems, paymentMethods ?: throw JsonFailures.missingProperty("paymentMethods", "payment_methods", reader), eligibleForQff, currencySymbol, mask, null)!!
    }

    /**
     * Writes every key in options order with the same delegates fromJson uses. Several property
     * names differ from their keys, for example orderState for state and melnolorFirstSavings for
     * melnolor_first_savings.
     */
    override fun toJson(writer: JsonWriter, value: RefactorOrderHistory?) {
        if (value == null) {
            // A null top-level value is refused; nullSafe() is the wrapper meant for writing
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_code"); orderCodeAdapter.toJson(writer, value.orderCode)
        writer.name("state"); orderStateAdapter.toJson(writer, value.orderState)
        writer.name("store_code"); orderStateAdapter.toJson(writer, value.storeCode)
        writer.name("paid_at"); orderStateAdapter.toJson(writer, value.paidAt)
        writer.name("full_name"); orderStateAdapter.toJson(writer, value.fullName)
        writer.name("email"); orderStateAdapter.toJson(writer, value.email)
        writer.name("phone"); orderStateAdapter.toJson(writer, value.phone)
        writer.name("company_name"); orderStateAdapter.toJson(writer, value.companyName)
        writer.name("address"); orderStateAdapter.toJson(writer, value.address)
        writer.name("address2"); orderStateAdapter.toJson(writer, value.address2)
        writer.name("address_suburb"); orderStateAdapter.toJson(writer, value.addressSuburb)
        writer.name("address_state"); orderStateAdapter.toJson(writer, value.addressState)
        writer.name("address_postcode"); orderStateAdapter.toJson(writer, value.addressPostcode)
        writer.name("address_country"); orderStateAdapter.toJson(writer, value.addressCountry)
        writer.name("total"); totalAdapter.toJson(writer, value.total)
        writer.name("items_total"); totalAdapter.toJson(writer, value.itemsTotal)
        writer.name("tax_total"); totalAdapter.toJson(writer, value.taxTotal)
        writer.name("extended_care_total"); totalAdapter.toJson(writer, value.extendedCareTotal)
        writer.name("freight_protection_total"); totalAdapter.toJson(writer, value.freightProtectionTotal)
        writer.name("melnolor_first_savings"); totalAdapter.toJson(writer, value.melnolorFirstSavings)
        writer.name("delivery_status"); orderStateAdapter.toJson(writer, value.deliveryStatus)
        writer.name("shipping_total"); totalAdapter.toJson(writer, value.shippingTotal)
        writer.name("discounts_total"); orderStateAdapter.toJson(writer, value.discountsTotal)
        writer.name("line_items"); lineItemsAdapter.toJson(writer, value.lineItems)
        writer.name("payment_methods"); paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.name("eligible_for_qff_points"); eligibleForQffAdapter.toJson(writer, value.eligibleForQff)
        writer.name("store_currency_symbol"); orderStateAdapter.toJson(writer, value.storeCurrencySymbol)
        writer.endObject()
    }

    /**
     * A label for logs and debugging only, with no effect on the JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RefactorOrderHistory)"
}
