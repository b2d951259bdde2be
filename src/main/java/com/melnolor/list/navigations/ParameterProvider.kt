/*
 * Supplies Compose preview data: one NavigationListState per ProductNavigationType value, each
 * sharing the same thirteen sample items and the heading "Shop by category".
 */
package com.melnolor.list.navigations

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norvotec.refactormodel.ProductNavigationType

internal class ParameterProvider : PreviewParameterProvider<NavigationListState> {
    override val values: Sequence<NavigationListState>
        get() {
            // Numbers items 1 through 13 so each href and title differs, while every item reuses
            // one image URL.
            val items = (1..13).map { item ->
                NavigationItem(
                    href = "test_href_$item",
                    title = "Test title $item",
                    imageUrl = "https://assets.store.example/files/external/" +
                            "Apple/KHIPSE364MID_1.jpg" +
                            "?auto=webp&canvas=1200%2C800&fit=bounds&height=800&quality=75&width=1200"
                )
            }
            return ProductNavigationType.values().map {
                NavigationListState(items, it, "Shop by category")
            }.asSequence()
        }
}
