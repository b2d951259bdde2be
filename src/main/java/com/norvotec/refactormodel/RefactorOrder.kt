/*
 * Wraps an order response whose fields mostly sit in OrderData, exposing them as an AddressInfo
 * along with derived values for payment, shipping and display. The address getters forward to
 * data, while customerAddress and summary build their values on first read, without thread-safe
 * initialisation, and keep them. isSettled is computed once, when the object is built.
 */
package com.norvotec.refactormodel

import com.norvotec.CurrencyFormatter
import com.norvotec.FormattableAddress as AddressInfo
import com.norvotec.refactorresponse.RefactorOrderError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import payment.OrderPaymentGateway

@JsonClass(generateAdapter = true)
data class RefactorOrder constructor(
    val data: OrderData,
    val gateways: List<OrderPaymentGateway>? = null,
    val errors: RefactorOrderError? = null,
    val error: String? = null,
    val messages: List<OrderMessage>? = null,
    @Json(name= "default_country") val defaultCountry: String? = null
) : AddressInfo {
    override val phone: String? get() {
        return this.data.phone
    }

    override val fullName: String? get() {
        return this.data.fullName
    }

    override val companyName: String? get() {
        return this.data.companyName
    }

    override val addressSuburb: String? get() {
        return this.data.addressSuburb
    }

    override val address: String? get() {
        return this.data.address
    }

    override val addressCountry: String? get() {
        return this.data.addressCountry
    }

    override val addressPostcode: String? get() {
        return this.data.addressPostcode
    }

    override val address2: String? get() {
        return this.data.address2
    }

    override val addressState: String? get() {
        return this.data.addressState
    }

    /**
     * The order is settled only when total minus totalPaid is exactly 0.0; for example, total 50.0
     * with totalPaid 50.0 gives true, and totalPaid 49.5 gives false.
     */
    val isSettled = (getOutstandingAmount() == 0.0)

    /**
     * Copies the address fields and looksLikePoBox from data on first access; later reads return
     * the same instance.
     */
    private val lazyCustomerAddress: Lazy<RestCustomerAddress> = lazy(LazyThreadSafetyMode.NONE) {
        RestCustomerAddress(fullName = data.fullName, addressPostcode = data.addressPostcode,
            addressSuburb = data.addressSuburb, addressState = data.addressState, addressCountry = data.addressCountry,
            companyName = data.companyName, phone = data.phone, address = data.address, address2 = data.address2,
            looksLikePoBox = data.looksLikePoBox)
    }

    val customerAddress: RestCustomerAddress
        get() {
            return this.lazyCustomerAddress.value
        }

    /**
     * The reference is the order's email, the same value as the email property.
     */
    fun getReference(): String? {
        return this.data.email
    }

    private val lazySummary: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        // When messages is null the result is an empty string; otherwise each message text is on
        // its own line.
        messages?.joinToString("\n") { it.message }.orEmpty()
    }

    val summary: String
        get() {
           return this.lazySummary.value
        }

    /**
     * The customer's date of birth, or null when the order carries none.
     */
    val customerDobDate: LocalDate?
        get() = data.customerDob?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, isoDateFormatter) }

    val hasAgeCheck: Boolean get() = data.hasAgeCheck

    val email: String? get() = data.email

    /** The address can no longer change once the order is "Address Fixed" or "Paid". */
    val isAddressFixed: Boolean get() = data.state == "Address Fixed" || data.state == "Paid"

    /** The one delivery row's label: premium wins over express. */
    fun formattedShippingLabel(): String = when {
        // Premium is checked first, so an order with both premium and express charges is labelled
        // premium.
        data.premiumShipping > 0.0 -> "Delivery - PREMIUM"
        data.expressShipping > 0.0 -> "Delivery - EXPRESS"
        else -> "Delivery"
    }

    /** Standard, express and premium shipping together. */
    fun shippingTotal(): Double = data.shipping + data.expressShipping + data.premiumShipping

    /** Payments already made, summed per gateway as negative amounts; one without a gateway drops them all. */
    fun partialPaymentDetails(): List<OrderPartialPaymentSummary>? =
        data.payments?.groupBy { it.gateway }?.let { byGateway ->
            byGateway.map { (gateway, payments) ->
                OrderPartialPaymentSummary(gateway ?: return@let null, CurrencyFormatter.currencyString(payments.sumOf { it.amount }, negative = true))
            }
        }

    fun getOrderCode(): String? {
        return this.data.orderCode
    }

    fun getOutstandingAmount(): Double {
        // The result is negative when more was paid than the total; for example, total 20.0 with
        // totalPaid 25.0 gives -5.0.
        return this.data.total - this.data.totalPaid
    }

    companion object {
        /**
         * ISO_DATE parses yyyy-MM-dd with an optional trailing offset, and customerDobDate throws
         * when the text fits neither form.
         */
        val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE
    }
}
