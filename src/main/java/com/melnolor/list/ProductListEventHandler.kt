/*
 * Collects values from a flow. Filter events show or dismiss a FilterFragment under the tag
 * "filter" in the fragment's child fragment manager. Banner, navigation-item and product events
 * are forwarded to the host MainActivity's bottomNavController.
 */
package com.melnolor.list

import com.melnolor.MainActivity
import com.melnolor.list.filter.FilterFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns list events into fragment actions. Other values on the same flow (ProductListEvent.ScrollToTop)
 * are the screen's to handle.
 */
class ProductListEventHandler(val fragment: ProductListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are not a BaseListMarker are dropped, and emit returns without effect.
        val e = value as? BaseListMarker ?: return
        when (e) {
            ShowFilterEvent -> FilterFragment().show(fragment.childFragmentManager, "filter")
            HideFilterEvent -> {
                // The lookup uses the same "filter" tag as the show branch. If no FilterFragment
                // is found, nothing happens.
                val filterFragment = fragment.childFragmentManager.findFragmentByTag("filter") as? FilterFragment
                filterFragment?.dismiss()
            }
            is NavigateToBanner -> {
                // The host activity must be a MainActivity; a null or different activity makes the
                // cast throw.
                val banner = e.banner
                (fragment.activity as MainActivity).bottomNavController.openLink(banner.url)
            }
            is NavigateToTextBanner -> {
                val banner = e.banner
                (fragment.activity as MainActivity).bottomNavController.openLink(banner.url)
            }
            is NavigateToNavigationItem -> (fragment.activity as MainActivity).bottomNavController.openLink(e.url)
            is NavigateToProduct -> (fragment.activity as MainActivity).bottomNavController.navigateDownToProduct(e.product)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
