package com.melnolor.products.productdetail

import androidx.compose.runtime.X0_2
import com.norvotec.refactormodel.RefactorProduct
import databinding.ProductDetailBinding
import viewutils.setVisibleOrGone

fun updateRecommendedGapVisibility(
    binding: ProductDetailBinding,
    recommendations: X0_2<List<RefactorProduct>>
) {
    // Reads the list once per call; an empty list sets the gap to GONE, otherwise visible.
    binding.recommendedGap setVisibleOrGone recommendations.value.isNotEmpty()
}
