/*
 * Moshi-generated model of a cart-item reply: the optional cart item under the object key, an
 * optional message, and a quantity defaulting to 0.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.refactormodel.RefactorCartItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorCartItemResponse(
    @Json(name = "object") val cartItem: RefactorCartItem? = null,
    val message: String? = null,
    @NullToZeroInt val quantity: Int = 0,
)
