/*
 * Holds a shop's required username and description, read through Moshi.
 */
package com.norvotec.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffiliateShopInfo(val username: String, val description: String)
