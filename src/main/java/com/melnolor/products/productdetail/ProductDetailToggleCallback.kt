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
        // Variants 0, 1 and 2 show or hide the description, specifications and reviews tabs; the
        // gallery tab always shows. Any variant above 6 falls through to the reviews branch.
        when (variant) {
            0 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setTabVisibility(descriptionTab, toggled, binding)
            }
            1 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setTabVisibility(specificationsTab, toggled, binding)
            }
            2 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setTabVisibility(reviewsTab, toggled, binding)
            }
            3 -> {
                val toggled = value as Boolean
                // The pager's heart is the page's only wishlist indicator.
                binding.imagePagerView.setIsWishlist(toggled)
            }
            4 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setExpandIcon(binding.descriptionButton, !toggled)
                CommonHelpers.setVisibleOrGone(binding.descriptionContainer, toggled)
            }
            5 -> {
                val tab = value as ProductDetailTab
                val layout = binding.tabLayout
                val listener = fragment.tabChangeListener
                // Select the tab while the fragment's listener is detached
                layout.removeOnTabSelectedListener(listener)
                // tab.index must index an existing tab in tabLayout.
                layout.selectTab(layout.getTabAt(tab.index), true)
                layout.addOnTabSelectedListener(listener)
            }
            6 -> {
                val toggled = value as Boolean
                ProductDetailFragment.setExpandIcon(binding.specificationsButton, !toggled)
                CommonHelpers.setVisibleOrGone(binding.specificationsContainer, toggled)
            }
            else -> {
                val toggled = value as Boolean
                ProductDetailFragment.setExpandIcon(binding.reviewsButton, !toggled)
                CommonHelpers.setVisibleOrGone(binding.reviewsContainer, toggled)
            }
        }
    }
}
