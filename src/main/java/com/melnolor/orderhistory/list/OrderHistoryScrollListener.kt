package com.melnolor.orderhistory.list

import androidx.recyclerview.widget.RecyclerView

internal class OrderHistoryScrollListener(
    private val fragment: OrderHistoryListFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The list can no longer scroll down: its end is reached
        if (!recyclerView.canScrollVertically(1)) {
            // This fires on every scroll event at the end, so loadMoreOrders may be called
            // repeatedly.
            fragment.viewModel.loadMoreOrders()
        }
    }
}
