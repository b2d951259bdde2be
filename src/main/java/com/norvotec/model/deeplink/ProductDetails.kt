/*
 * Deep link destination for one product, identified by a required slug, with optional query
 * parameters that map each name to its values.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails(
    val slug: String,
    @Json(name = "query_params")
    val queryParams: Map<String, List<String>>?,
): DeepLinkDestination {

    /**
     * Each referral getter returns the first value of its key, or null when queryParams is null,
     * lacks the key, or holds an empty list.
     */
    val refInfluencer: String?
        get() = queryParams?.get("ref_influencer")?.firstOrNull()
    val refSource: String?
        get() = queryParams?.get("ref_source")?.firstOrNull()
}
