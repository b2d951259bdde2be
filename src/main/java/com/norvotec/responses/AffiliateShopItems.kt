/*
 * Wraps the RefactorProduct list that is read from the JSON key results.
 */
package com.norvotec.responses

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffiliateShopItems(@Json(name = "results") val items: List<RefactorProduct>)
