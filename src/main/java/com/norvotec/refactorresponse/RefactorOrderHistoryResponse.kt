/*
 * One page of order history: a total count, a next-page link, and the orders read from the key
 * "results".
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.refactormodel.RefactorOrderHistory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorOrderHistoryResponse(
    @NullToZeroInt val count: Int,
    @NullToEmptyString val next: String?,
    @Json(name = "results") val orders: List<RefactorOrderHistory>
) {
    /**
     * Returns false when next is null, empty or whitespace only, so " " counts as having no
     * further page.
     */
    fun hasNext(): Boolean = !next.isNullOrBlank()
}
