package com.melnolor.products.productdetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melnolor.products.productdetail.sections.SectionEvent
import androidx.core.app.ActivityOptionsCompat

class ProductDetailClickListener2(
    val fragment: ProductDetailFragment,
    val variant: Int
) : View.OnClickListener {

    /**
     * Any variant above 4 emits on clickEvents, and the result of tryEmit is not checked.
     */
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val productDetailTabProps = fragment.productViewModel.sections
                productDetailTabProps.handleClick()
            }
            1 -> {
                val productDetailTabProps = fragment.productViewModel.sections
                val expanded = productDetailTabProps.descriptionExpanded
                // This throws if the value is null. The value must be a Boolean, and its negation
                // is passed to k.
                val current = expanded.d()!!
                expanded.k(!(current as Boolean))
                productDetailTabProps.trackEvent("Toggle Description")
            }
            2 -> {
                // Nothing happens unless there is an activity, a product, a non-empty media list
                // and a binding.
                val currentActivity: FragmentActivity = fragment.activity ?: return
                val product = fragment.product ?: return
                val noTab = product.media?.takeIf { it.isNotEmpty() } ?: return
                val product1 = fragment.product ?: return
                val binding = fragment.binding ?: return

                val transitionName = fragment.getString(2132018035)
                val sharedElementView = binding.imagePagerView

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    currentActivity,
                    sharedElementView,
                    transitionName
                )
                val adapter = sharedElementView.adapter
                // Playback positions are stored before the gallery opens, and the pager's current
                // item becomes the gallery's starting index.
                adapter?.savePlaybackPositions()
                val currentIndex = sharedElementView.currentItem
                val titleArgs = ProductDetailMediaGalleryActivity.Arguments(
                    noTab,
                    product1.title,
                    product1.subtitle,
                    currentIndex
                )
                fragment.shareLauncher.launch(titleArgs, options)
            }
            3 -> {
                val productDetailTabProps = fragment.productViewModel.sections
                val expanded = productDetailTabProps.specificationsExpanded
                val current = expanded.d()!!
                expanded.k(!(current as Boolean))
                productDetailTabProps.trackEvent("Toggle Specs")
            }
            4 -> {
                val productDetailTabProps = fragment.productViewModel.sections
                val expanded = productDetailTabProps.reviewsExpanded
                val current = expanded.d()!!
                expanded.k(!(current as Boolean))
                productDetailTabProps.trackEvent("Toggle Reviews")
                // Unlike the other toggles, this one also emits a scroll event for the fourth tab.
                productDetailTabProps.scrollEvents.tryEmit(SectionEvent(reviewsTab))
            }
            else -> {
                fragment.productViewModel.clickEvents.tryEmit(Unit)
            }
        }
    }
}
