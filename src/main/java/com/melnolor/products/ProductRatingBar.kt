/*
 * Shows a product's star rating and formatted review count, and hides them when there is nothing
 * to show. Construction inflates the layout, checks the two required views, then binds them.
 * Setting either property redraws through updateViews only when the value actually changes. Both
 * start at 0, so assigning 0 before any other value never triggers a redraw.
 */
package com.melnolor.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.melnolor.R
import com.melnolor.list.product.getViewThemeColor
import com.melnolor.utils.ViewUtils
import formatting.CountFormatter
import com.melnolor.databinding.LayoutProductRatingBarBinding

class ProductRatingBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutProductRatingBarBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_rating_bar, this, false)
        addView(view)
        // If num_reviews is absent, rating_bar is never searched and the exception still names
        // num_reviews.
        var missingId = R.id.num_reviews
        val reviewCountText = ViewUtils.findChildViewById(view, R.id.num_reviews) as TextView?
        var ratingBar: RatingBar? = null
        if (reviewCountText != null) {
            missingId = R.id.rating_bar
            ratingBar = ViewUtils.findChildViewById(view, R.id.rating_bar) as RatingBar?
        }
        if (reviewCountText == null || ratingBar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root must be a LinearLayout, as the binding expects.
        binding = LayoutProductRatingBarBinding.bind(view)
    }

    var averageRating: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    var numberOfReviews: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    fun updateViews() {
        val noOfReviewsFormatted = CountFormatter.formatCount(numberOfReviews)
        // Both a positive rating and a non-empty formatted count are needed; a rating of 4.5 with
        // a count that formats to nothing still hides the row.
        val shouldVisible = averageRating > 0 && noOfReviewsFormatted != ""

        // INVISIBLE rather than GONE, so the hidden row keeps its space in the layout.
        binding.root.visibility = if (shouldVisible) View.VISIBLE else View.INVISIBLE
        binding.ratingBar.rating = averageRating
        binding.numReviews.text = noOfReviewsFormatted
        // The theme color is read again on every update.
        val themeColorRating = getViewThemeColor(this, R.attr.colorControlChild)
        binding.numReviews.setTextColor(themeColorRating)
    }
}
