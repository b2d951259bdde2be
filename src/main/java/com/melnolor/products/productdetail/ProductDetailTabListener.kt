/*
 * Reacts to tab selection in one of two ways, chosen by kind. Kind 0 treats target as the product
 * detail fragment and passes the tab position to its sections view model. Any other kind treats
 * target as a ViewPager. Unselect and reselect events do nothing for either kind. A target of the
 * wrong type throws ClassCastException on the first selection.
 */
package com.melnolor.products.productdetail

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class ProductDetailTabListener(
    val target: Any,
    val kind: Int
) : TabLayout.OnTabSelectedListener {
    private fun onTabPreselect(tab: TabLayout.Tab) {
    }

    private fun onTabPostselect(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val host = target as ProductDetailFragment
                host.productViewModel.sectionsViewModel.selectTab(tab.position)
            }
            // The pager follows the newly selected tab.
            else -> (target as ViewPager)
                .setCurrentItem(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
