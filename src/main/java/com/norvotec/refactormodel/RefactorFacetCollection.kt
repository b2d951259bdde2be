/*
 * A named group of facets whose list may be null or replaced.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorFacetCollection(
    val name: String? = null,
    var facets: List<RefactorFacet>? = null,
)
