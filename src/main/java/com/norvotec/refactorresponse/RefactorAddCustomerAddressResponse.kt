/*
 * Response carrying an optional, mutable customer address.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestCustomerAddress
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorAddCustomerAddressResponse(
    var address: RestCustomerAddress? = null
)
