/*
 * Models a paged product listing: items come from the JSON key objects, and meta holds has_next
 * and page. Every property has a default, so a reply may omit any of them.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.adapter.ProductSummary

@JsonClass(generateAdapter = true)
data class RefactorHomeResponse(@Json(name = "objects")
                                val items: List<ProductSummary> = listOf(),
                                val meta: Meta = RefactorHomeResponse.Meta()) {

    @JsonClass(generateAdapter = true)
    data class Meta(@NullToFalseBoolean @Json(name = "has_next") val hasNextPage: Boolean = false,
                    @NullToZeroInt val page: Int = 0)
}
