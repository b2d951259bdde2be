/*
 * Handles taps on the product detail page, choosing its action by the variant fixed at
 * construction. Most branches work on the fragment's sectionsViewModel: one selects the reviews
 * tab, and three flip the description, specifications or reviews visibility flags and record the
 * action through trackProductAction. The reviews toggle also requests a scroll to the reviews tab.
 * Another branch opens the image gallery with a shared-element transition, and the fallback
 * refreshes the product.
 */
package com.melnolor.products.productdetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melnolor.R
import com.melnolor.products.productdetail.sections.ScrollToSection
import androidx.core.app.ActivityOptionsCompat

class ProductDetailFragmentClickListener(
    val fragment: ProductDetailFragment,
    val variant: Int
) : View.OnClickListener {

    /**
     * Any variant above 4 reloads the product (the retry button).
     */
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                fragment.productViewModel.sectionsViewModel.selectReviewsTab()
            }
            1 -> {
                // Each toggle branch reads the flag, writes its negation back, then records a
                // named action; variants 3 and 4 repeat this for the specifications and reviews
                // flags.
                val sectionsViewModel = fragment.productViewModel.sectionsViewModel
                val expanded = sectionsViewModel.descriptionVisible
                // This throws if the value is null; its negation becomes the new value.
                val current = expanded.value!!
                expanded.value = !current
                sectionsViewModel.trackProductAction("Toggle Description")
            }
            2 -> {
                // Any missing piece ends the tap with no effect: a detached fragment, no current
                // product, null or empty media, or no view binding.
                val currentActivity: FragmentActivity = fragment.activity ?: return
                val product = fragment.currentProduct() ?: return
                val media = product.media?.takeIf { it.isNotEmpty() } ?: return
                val product1 = fragment.currentProduct() ?: return
                val binding = fragment.binding ?: return

                val transitionName = fragment.getString(R.string.product_image_transition_name)
                val sharedElementView = binding.imagePagerView

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    currentActivity,
                    sharedElementView,
                    transitionName
                )
                // Playback positions are saved before the gallery opens, so the pager's videos can
                // later be sought back to them.
                val adapter = sharedElementView.adapter
                adapter?.savePlaybackPositions()
                // The page showing now becomes the gallery's starting index; with the pager on its
                // third page this is 2.
                val currentIndex = sharedElementView.currentItem
                // The gallery shows the media's images.
                val galleryArguments = ProductDetailImageGalleryActivity.Arguments(
                    media.mapNotNull { it.image },
                    product1.prodSku,
                    product1.title,
                    currentIndex
                )
                fragment.galleryLauncher.launch(galleryArguments, options)
            }
            3 -> {
                val sectionsViewModel = fragment.productViewModel.sectionsViewModel
                val expanded = sectionsViewModel.specificationsVisible
                val current = expanded.value!!
                expanded.value = !current
                sectionsViewModel.trackProductAction("Toggle Specs")
            }
            4 -> {
                val sectionsViewModel = fragment.productViewModel.sectionsViewModel
                val expanded = sectionsViewModel.reviewsVisible
                val current = expanded.value!!
                expanded.value = !current
                sectionsViewModel.trackProductAction("Toggle Reviews")
                sectionsViewModel._scrollToSection.tryEmit(ScrollToSection(reviewsTab))
            }
            else -> {
                fragment.productViewModel.refresh()
            }
        }
    }
}
