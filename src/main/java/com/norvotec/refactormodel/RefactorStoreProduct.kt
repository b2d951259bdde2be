/*
 * Describes a store product offer decoded from JSON. Every property has a default, so any key may
 * be absent, and upgradeSubscription nests another offer of the same type.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefactorStoreProduct(
    @Json(name = "storeproduct") public val product: RefactorProduct? = null,
    @NullToZeroInt public val days: Int = 0,
    @NullToFalseBoolean @Json(name = "is_trial") public val isTrial: Boolean = false,
    @Json(name = "billing_text") public val billingText: String? = null,
    @Json(name = "upgrade_subscription") public val upgradeSubscription: RefactorStoreProduct? = null,
)
