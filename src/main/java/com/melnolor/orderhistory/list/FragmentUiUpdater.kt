/*
 * Applies one value to the order history fragment's views, with the action picked by the kind
 * fixed at construction, so one class can serve several observers. Each kind expects its own value
 * type, and a value of another type makes the cast throw.
 */
package com.melnolor.orderhistory.list

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.util3.CommonHelpers

internal class FragmentUiUpdater(
    private val fragment: OrderHistoryListFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Smoothly scroll to the row of the given order code
                val orderCode = value as String
                // Maps every list item to its order code and takes the first match. indexOf
                // returns -1 for an absent code, which the next line turns into a no-op. An item
                // that is not an OrderHistoryListItemViewState makes the cast throw.
                val index = fragment.adapter.currentList.map { (it as OrderHistoryListItemViewState).order.orderCode }.indexOf(orderCode)
                if (index < 0) return
                val scroller: RecyclerView.SmoothScroller =
                    LinearSmoothScroller(fragment.context)
                scroller.targetPosition = index
                fragment.layoutManager.startSmoothScroll(scroller)
            }
            1 -> fragment.binding.progressLoadMoreOrders.visibility = value as Int
            // The loader stays visible while either flag is true, because kinds 2 and 3 each
            // combine their value with the other flag. For example, loading false with refreshing
            // true still shows it.
            2 -> CommonHelpers.setVisibleOrGone(
                fragment.binding.vwLoader.root,
                value as Boolean || fragment.viewModel.refreshing.value == true
            )
            3 -> CommonHelpers.setVisibleOrGone(
                fragment.binding.vwLoader.root,
                value as Boolean || fragment.viewModel.loading.value == true
            )
            4 -> CommonHelpers.setVisibleOrGone(fragment.binding.tvOffline, value as Boolean)
            else -> fragment.binding.tvOffline.text = value as String
        }
    }
}
