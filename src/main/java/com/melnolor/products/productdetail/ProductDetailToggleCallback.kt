package com.melnolor.products.productdetail

import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding
import app.util3.CommonHelpers

/**
 * One class serves several observers. The variant picks the branch, and every branch except 5
 * casts the value to Boolean, so any other type throws ClassCastException.
 */
class ProductDetailToggleCallback(
    val fragment: ProductDetailFragment,
    val binding: ProductDetailBinding,
    val variant: Int
) : Function1<Any?, Unit> {

    /**
     * The two-argument form defaults to variant 3, the wishlist branch.
     */
    constructor(fragment: ProductDetailFragment, binding: ProductDetailBinding) : this(fragment, binding, 3)

    override fun invoke(value: Any?) {
        // Variants 0, 1 and 2 map to the first, second and fourth tabs, and none maps to the
        // third. Any variant above 6 falls through to the reviews branch.
        when (variant) {
            0 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setTabVisibility(galleryTab, toggled, binding)
            }
            1 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setTabVisibility(descriptionTab, toggled, binding)
            }
            2 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setTabVisibility(reviewsTab, toggled, binding)
            }
            3 -> {
                val toggled = value as Boolean
                binding.imagePagerView.setIsWishlist(toggled)
                fragment.onWishlistChanged(toggled, binding)
            }
            4 -> {
                val toggled = value as Boolean
                ProductDetailFragment.updateToggleButton(binding.descriptionButton, toggled)
                CommonHelpers.setVisibleOrGone(binding.descriptionContainer, toggled)
            }
            5 -> {
                val tab = value as ProductDetailTab
                val layout = binding.tabLayout
                val listener = fragment.tabSelectedListener
                // Select the tab while the fragment's listener is detached
                layout.removeOnTabSelectedListener(listener)
                // tab.position must index an existing tab in tabLayout.
                layout.selectTab(layout.getTabAt(tab.position), true)
                layout.addOnTabSelectedListener(listener)
            }
            6 -> {
                val toggled = value as Boolean
                ProductDetailFragment.updateToggleButton(binding.specificationsButton, toggled)
                CommonHelpers.setVisibleOrGone(binding.specificationsContainer, toggled)
            }
            else -> {
                val toggled = value as Boolean
                ProductDetailFragment.updateToggleButton(binding.reviewsButton, toggled)
                CommonHelpers.setVisibleOrGone(binding.reviewsContainer, toggled)
            }
        }
    }
}
