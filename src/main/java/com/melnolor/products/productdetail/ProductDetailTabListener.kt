package com.melnolor.products.productdetail

import androidx.viewpager.widget.ViewPager
import v4.OnTabSelectedListener

/**
 * kind 0 targets a ProductDetailFragment and any other kind a ViewPager. target is cast on each
 * use and throws ClassCastException if kind and target do not match.
 */
class ProductDetailTabListener(
    val target: Any,
    val kind: Int
) : OnTabSelectedListener {
    private fun onTabPreselect(tab: com.google.android.material.tabs.c_2) {
    }

    private fun onTabPostselect(tab: com.google.android.material.tabs.c_2) {
    }

    override fun onTabSelected(tab: com.google.android.material.tabs.c_2) {
        when (kind) {
            0 -> {
                val host = target as ProductDetailFragment
                host.productViewModel.tabSelection.select(tab.d)
            }
            else -> {
            }
        }
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.c_2) {
        when (kind) {
            0 -> {
                val host = target as ProductDetailFragment
                host.productViewModel.tabSelection.select(tab.d)
            }
            else -> (target as ViewPager)
                .setCurrentItem(tab.d)
        }
    }

    /**
     * Reselecting a tab does nothing for either kind.
     */
    override fun onTabReselected(tab: com.google.android.material.tabs.c_2) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
