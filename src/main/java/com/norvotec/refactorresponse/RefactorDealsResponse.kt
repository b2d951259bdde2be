/*
 * Describes a deals page response. Every property is nullable or defaults to false, so no key is
 * required at this level.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The related property reads the single literal key "related.results"; Moshi does not split that
 * name at the dot.
 */
@JsonClass(generateAdapter = true)
data class RefactorDealsResponse(
    @Json(name = "department_filters") val departmentFilters: List<RefactorDepartmentFilter>? = null,
    val meta: RefactorDealsMeta? = null,
    @Json(name = "objects") val products: List<RefactorProduct>? = null,
    @Json(name = "meta_title") val metaTitle: String? = null,
    @NullToFalseBoolean val search: Boolean = false,
    @Json(name = "canonical_url") val canonicalUrl: String? = null,
    val featured: List<RefactorProduct>? = null,
    @Json(name = "related.results") val related: RefactorDealsRelated? = null
) {
    /**
     * Null whenever related is absent, and recomputed on each read.
     */
    val relatedResults get() = related?.results
}
