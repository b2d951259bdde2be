/*
 * Renders one column navigation item at design time, using fixed sample data and a click handler
 * that ignores taps.
 */
package com.melnolor.list.headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.list.navigations.NavigationItem
import com.norvotec.refactormodel.ProductNavigationType

@Preview
@Composable
private fun ColumnNavigationItemPreview() {
    // Passes the shared no-op handler, so tapping the item in an interactive preview has no
    // effect.
    ColumnNavigationItem(item = NavigationItem(
        title = "Bedroom",
        iconUrl = "https://static.store.example/static/img/christmas_theme/store/store-xmas-logo.png",
        type = ProductNavigationType.COLUMN,
        location = "somwhere"
    ), onItemClick = ColumnNavigationItemClick)
}
