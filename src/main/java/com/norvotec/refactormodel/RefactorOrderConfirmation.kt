/*
 * Holds a payment confirmation response whose JSON keys are capitalised. Every field except
 * invoiceNumber carries the NullToEmptyString, NullToZeroDouble or NullToFalseBoolean qualifier
 * and has a default, so a missing key gives an empty string, 0.0 or false, while invoiceNumber
 * stays nullable.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorOrderConfirmation(
        @NullToEmptyString
        @Json(name ="AuthorisationCode") val authorisationCode: String = "",
        @NullToEmptyString
        @Json(name ="TokenCustomerID") val tokenCustomerID: String = "",
        @NullToEmptyString
        @Json(name ="AccessCode") val accessCode: String = "",
        @NullToEmptyString
        @Json(name ="ResponseMessage") val responseMessage: String = "",
        @NullToEmptyString
        @Json(name ="ResponseCode") val responseCode: String = "",
        @NullToEmptyString
        @Json(name ="InvoiceReference") val invoiceReference: String = "",
        @NullToZeroDouble
        @Json(name ="TotalAmount") val totalAmount: Double = 0.0,
        @Json(name ="InvoiceNumber") val invoiceNumber: String? = null,
        @NullToFalseBoolean
        @Json(name ="TransactionStatus") val transactionStatus: Boolean = false
)
