package com.melnolor.products.reviews

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of reviews once the list can no longer scroll down: the number of rows
 * shown goes to totalReviewCount, whose each new value fetches one more page.
 */
internal class ProductReviewsScrollListener(
    private val fragment: ProductReviewsFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!recyclerView.canScrollVertically(1)) {
            fragment.viewModel.totalReviewCount.value = fragment.adapter.itemCount
        }
    }
}
