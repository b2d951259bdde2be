/*
 * Shows a reviews list of three row kinds in a RecyclerView: summary, review count and sort
 * picker. Each item's type maps to a fixed view type number, and onCreateViewHolder builds the
 * holder for that number. onBindViewHolder then casts the holder back using the same item type, so
 * these three places must stay in step.
 */
package com.melnolor.orderhistory.track

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.a1_2
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.products.reviews.ReviewsCountItem
import com.melnolor.products.reviews.ReviewsCountViewHolder
import com.melnolor.products.reviews.ReviewsListItem
import com.melnolor.products.reviews.ReviewsSortItem
import com.melnolor.products.reviews.ReviewsSortSelectedListener
import com.melnolor.products.reviews.ReviewsSortViewHolder
import com.melnolor.products.reviews.ReviewsSummaryItem
import com.melnolor.products.reviews.ReviewsSummaryViewHolder
import com.melnolor.products.reviews.ReviewsViewHolder
import reviewsbinding.ItemReviewsCountBinding
import reviewsbinding.ItemReviewsSortBinding

class ReviewsAdapter : RecyclerView.Adapter<ReviewsViewHolder>() {
    /**
     * Replacing the list doesn't notify the adapter by itself; the caller has to trigger a
     * refresh.
     */
    var items: List<ReviewsListItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * The when has no else, so it must cover every subtype of ReviewsListItem; 1 to 3 are the only
     * numbers onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ReviewsSummaryItem -> 1
        is ReviewsCountItem -> 2
        is ReviewsSortItem -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ReviewsSummaryViewHolder(a1_2.a(inflater, parent))
            2 -> ReviewsCountViewHolder(ItemReviewsCountBinding.inflate(inflater, parent, false))
            3 -> ReviewsSortViewHolder(ItemReviewsSortBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Unknown ViewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        // The casts hold only because each holder was created for the view type of the same item
        // type at this position.
        when (val item = items[position]) {
            is ReviewsSummaryItem -> (holder as ReviewsSummaryViewHolder).bind(item)
            is ReviewsCountItem -> {
                val textView = (holder as ReviewsCountViewHolder).binding.reviewCount
                // Quantity string for the number of reviews
                textView.text = textView.resources.getQuantityString(2131886087, item.count, item.count)
            }
            is ReviewsSortItem -> {
                val binding = (holder as ReviewsSortViewHolder).binding
                val root = binding.root
                // Each option is a string resource id, mapped in order so spinner positions match
                // option indexes.
                val labels = item.options.map { root.context.getString(it) }
                val adapter = ArrayAdapter(root.context, android.R.layout.simple_spinner_item, labels)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinner.adapter = adapter
                binding.spinner.onItemSelectedListener = ReviewsSortSelectedListener(item)
                // Runs after the adapter is set so the index refers to its entries; indexOf gives
                // -1 when selected isn't among the options.
                binding.spinner.setSelection(item.options.indexOf(item.selected))
            }
        }
    }
}
