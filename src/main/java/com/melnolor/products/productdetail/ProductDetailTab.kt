package com.melnolor.products.productdetail

import com.melnolor.databinding.FragmentProductDetailBinding

/**
 * Pairs a tab index with the scroll position of its section, computed from the binding and the app
 * bar height.
 */
data class ProductDetailTab(
    val index: Int,
    val scrollToPosition: (FragmentProductDetailBinding, Int) -> Int
)
