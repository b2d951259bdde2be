/*
 * Applies values from the product detail observers to the page's views. The variant chosen at
 * construction decides both the value's type and its target. Variant 0 takes a list of review
 * states and rebuilds the reviews list, and the other variants take a Boolean and show or hide a
 * section.
 */
package com.melnolor.products.productdetail

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnolor.databinding.ItemProductReviewBinding
import com.melnolor.products.productdetail.reviews.ReviewViewState
import com.melnolor.products.reviews.ProductReviewViewHolder
import com.melnolor.products.reviews.ProductReviewsItem
import com.melnolor.databinding.FragmentProductDetailBinding as ProductDetailBinding
import app.util3.CommonHelpers

class ProductDetailSectionsCallback(
    val binding: ProductDetailBinding,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // In every variant other than 0, a value that isn't a Boolean fails the cast.
        when (variant) {
            0 -> {
                val reviews = value as List<ReviewViewState>
                val reviewsView = binding.reviewsContainer
                // Clearing first keeps one row per review across repeated emissions; an empty list
                // leaves the list with no rows.
                reviewsView.binding.reviewsList.removeAllViews()
                val inflater = LayoutInflater.from(reviewsView.context)
                for (review in reviews) {
                    // The row is inflated unattached so it gets the list's layout params, then
                    // added explicitly below.
                    val itemBinding = ItemProductReviewBinding.inflate(inflater, reviewsView.binding.reviewsList, false)
                    val holder = ProductReviewViewHolder.Review(itemBinding)
                    holder.bind(ProductReviewsItem.Review(review))
                    reviewsView.binding.reviewsList.addView(holder.itemView)
                }
            }
            1 -> {
                val toggled = value as Boolean
                CommonHelpers.setVisibleOrGone(binding.descriptionSection, toggled)
            }
            2 -> {
                val toggled = value as Boolean
                CommonHelpers.setVisibleOrGone(binding.specificationsSection, toggled)
            }
            else -> {
                val toggled = value as Boolean
                CommonHelpers.setVisibleOrGone(binding.reviewsGap, toggled)
                CommonHelpers.setVisibleOrGone(binding.reviewsSection, toggled)
            }
        }
    }
}
