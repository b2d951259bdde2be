package com.melnolor.products.productdetail

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.a1_2
import com.melnolor.products.productdetail.reviews.ReviewViewState
import com.melnolor.products.reviews.ReviewItem
import com.melnolor.products.reviews.ReviewViewHolder
import databinding.ProductDetailBinding
import app.util3.CommonHelpers

/**
 * Fills or shows product detail sections. The variant picks the branch, and any variant above 2
 * handles the reviews section.
 */
class ProductDetailSectionsCallback(
    val binding: ProductDetailBinding,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val reviews = value as List<ReviewViewState>
                val reviewsView = binding.reviewsContainer
                (reviewsView.binding.root as LinearLayout).removeAllViews()
                val inflater = LayoutInflater.from(reviewsView.context)
                for (review in reviews) {
                    val itemBinding = a1_2.a(inflater, reviewsView.binding.root as LinearLayout)
                    val holder = ReviewViewHolder(itemBinding)
                    holder.bind(ReviewItem(review))
                    (reviewsView.binding.root as LinearLayout).addView(holder.itemView)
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
                // The gap and the section are always shown or hidden together.
                CommonHelpers.setVisibleOrGone(binding.reviewsGap, toggled)
                CommonHelpers.setVisibleOrGone(binding.reviewsSection, toggled)
            }
        }
    }
}
