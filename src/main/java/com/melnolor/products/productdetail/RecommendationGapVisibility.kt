package com.melnolor.products.productdetail

import androidx.compose.runtime.X0_2
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding
import androidx.core.view.isVisible

fun updateRecommendedGapVisibility(
    binding: ProductDetailBinding,
    recommendations: X0_2<List<RefactorProduct>>
) {
    // Reads the list once per call; an empty list sets the gap to GONE, otherwise visible.
    // The gap below the recommendation belt, 0x7f0a03c2.
    binding.root.findViewById<ProductDetailGapView>(2131362754).isVisible = recommendations.value.isNotEmpty()
}
