/*
 * Groups the navigation items to show with their display type and heading title.
 */
package com.melnolor.list.navigations

import com.norvotec.refactormodel.ProductNavigationType

data class NavigationListState(
    val items: List<NavigationItem>,
    val type: ProductNavigationType,
    val title: String
)
