package com.norvotec.refactormodel

import app.format.AddressInfo
import com.norvotec.refactorresponse.RefactorOrderError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import payment.PaymentGateway

@JsonClass(generateAdapter = true)
data class RefactorOrder constructor(
    val data: OrderData,
    val gateways: List<PaymentGateway>? = null,
    val errors: RefactorOrderError? = null,
    val error: String? = null,
    val messages: List<OrderMessage>? = null,
    @Json(name= "default_country") val defaultCountry: String? = null
) : AddressInfo {
    /**
     * Every AddressInfo getter reads straight from the nested order data.
     */
    override fun getPhone(): String? {
        return this.data.phone
    }

    override fun getFullName(): String? {
        return this.data.fullName
    }

    override fun getCompanyName(): String? {
        return this.data.companyName
    }

    override fun getAddressSuburb(): String? {
        return this.data.addressSuburb
    }

    override fun getAddress(): String? {
        return this.data.address
    }

    override fun getAddressCountry(): String? {
        return this.data.addressCountry
    }

    override fun getAddressPostcode(): String? {
        return this.data.addressPostcode
    }

    override fun getAddress2(): String? {
        return this.data.address2
    }

    override fun getAddressState(): String? {
        return this.data.addressState
    }

    /**
     * Evaluated once at construction. The comparison is exact, so only a difference of exactly 0.0
     * counts as settled.
     */
    val isSettled = (getOutstandingAmount() == 0.0)

    /**
     * Computed on first access and not thread-safe.
     */
    val parsedDate: LocalDate by lazy(LazyThreadSafetyMode.NONE) {
        data.dateTime.toLocalDate()
    }

    private val lazyHeader: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { data.header }

    private val lazyFooter: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { data.footer }

    private val lazyCustomerAddress: Lazy<RestCustomerAddress> = lazy(LazyThreadSafetyMode.NONE) {
        data.customer.customerAddress
    }

    val customerAddress: RestCustomerAddress
        get() {
            return this.lazyCustomerAddress.value
        }

    /**
     * The reference returned is the order's email.
     */
    fun getReference(): String? {
        return this.data.email
    }

    private val lazySummary: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        data.getOrderSubject()
    }

    val summary: String
        get() {
           return this.lazySummary.value
        }

    fun getOrderCode(): String? {
        return this.data.orderCode
    }

    /**
     * The result is positive while money is owed, e.g. total 120.0 and totalPaid 100.0 gives 20.0.
     */
    fun getOutstandingAmount(): Double {
        return this.data.total - this.data.totalPaid
    }

    companion object {
        private val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE
    }
}
