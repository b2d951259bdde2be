/*
 * Three holders under a sealed base bind ProductReviewsItem variants as review rows, a
 * review-count header and a sort-order spinner. Each bind sets every view it touches from the
 * given item, so a recycled holder keeps nothing from its previous item. The spinner passes the
 * user's choice back through the item's onSortOrderChanged callback.
 */
package com.melnolor.products.reviews

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.common.utils.visibleIf
import com.melnolor.databinding.ItemProductReviewBinding
import com.melnolor.databinding.ItemProductReviewCountBinding
import com.melnolor.databinding.ItemProductReviewSortBinding

sealed class ProductReviewViewHolder(root: View) : RecyclerView.ViewHolder(root) {

  class Review(val binding: ItemProductReviewBinding) : ProductReviewViewHolder(binding.root) {

    fun bind(item: ProductReviewsItem.Review) {
      binding.apply {
        nameTv.text = item.state.review.name
        // The rating is halved for the star bar, so a stored 8 shows as 4 stars.
        stars.rating = item.state.review.rating / 2f
        date.text = item.state.review.date
        // The divider and the disclaimer text both follow whether a disclaimer is present.
        disclaimerDivider.visibleIf(item.state.review.disclaimer != null)
        disclaimerTv.text = item.state.review.disclaimer
        disclaimerTv.visibleIf(item.state.review.disclaimer != null)
        // The item's isExpanded flag picks the full comment or the shortened one, so toggling it
        // only takes effect when the row is bound again.
        commentTv.text = if (item.state.isExpanded) {
          item.state.review.comment
        } else {
          item.state.shortComment
        }
        BindingAdapters.bindLinkMovementMethod(commentTv, true)
      }
    }

  }

  class Count(val binding: ItemProductReviewCountBinding) : ProductReviewViewHolder(binding.root) {

    fun bind(item: ProductReviewsItem.ReviewCount) {
      binding.apply {
        // The count both picks the plural form and fills its placeholder, so 1 and 5 can use
        // different wording.
        text.text = text.resources.getQuantityString(R.plurals.num_reviews, item.count, item.count)
      }
    }
  }

  class SortSpinner(val binding: ItemProductReviewSortBinding) : ProductReviewViewHolder(binding.root) {

    fun bind(item: ProductReviewsItem.SortOrder) {
      binding.apply {
        // Create adapter for spinner
        spinner.adapter = ArrayAdapter(binding.root.context,
          android.R.layout.simple_spinner_item,
          item.allOrdersTexts.map {
            binding.root.context.getString(it)
          }
        ).apply {
          // Specify the layout to use when the list of choices appears
          setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // Set the on item selected listener
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
          override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
          ) {
            item.onSortOrderChanged.invoke(
              item.allOrdersTexts[position]
            )
          }

          override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        // Set the initial state
        spinner.setSelection(
          item.allOrdersTexts.indexOf(
            item.orderText)
        )

      }
    }
  }
}
