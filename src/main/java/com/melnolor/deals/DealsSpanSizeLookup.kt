package com.melnolor.deals

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The sizes assume a grid of 2 spans. With any other span count, type 3 items no longer pair up
 * two per row.
 */
class DealsSpanSizeLookup(val fragment: DealsFragment): GridLayoutManager.SpanSizeLookup() {
    // View type 3 takes a single span, every other view type takes both spans.
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapter
        val viewType = adapter.getItemViewType(position)

        fragment.viewModel.run {
            return when (viewType) {
                1 -> 2
                2 -> 2
                3 -> 1
                else -> 2
            }
        }
    }
}
