/*
 * Holds the recommended products, a sponsored flag and the carousel title, all required.
 */
package com.norvotec.model

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedResponse(
    val hasSponsored: Boolean,
    val recommendations: List<RefactorProduct>,
    val upperCarouselTitle: String
)
