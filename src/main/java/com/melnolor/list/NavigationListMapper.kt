/*
 * Turns product navigations into a navigation list state. Its items wrap each navigation, and its
 * title is a localized view-all string that includes the chosen title when that title is
 * non-blank.
 */
package com.melnolor.list

import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.ProductNavigationType
import com.norvotec.refactorresponse.RefactorProductDisplay
import com.melnolor.list.navigations.NavigationItem
import com.melnolor.list.navigations.NavigationListState

internal class NavigationListMapper(
    val type: ProductNavigationType,
    val product: RefactorProductDisplay,
    val titlesByType: Map<ProductNavigationType, List<String>>,
    val viewModel: ProductListViewModel
) : (List<ProductNavigation>) -> NavigationListState {
    override fun invoke(banner: List<ProductNavigation>): NavigationListState {
        // Four-column COLUMN navigations take the product's attribute title, and others take the
        // first title listed for the type. For COLUMN the list must be non-empty because first()
        // is read, and getValue needs an entry in titlesByType for the type.
        val title = if (
            type == ProductNavigationType.COLUMN && banner.first().columnNavigationType == "four_column_navigation_attribute"
        ) product.attributeTitle
        else titlesByType.getValue(type).firstOrNull()

        val navigationTypeTitle = if (!title.isNullOrBlank()) {
            viewModel.utils.getString(R.string.browse_view_all_title_with_brand, title)
        } else {
            viewModel.utils.getString(R.string.browse_view_all_title)
        }
        val items = banner.map { NavigationItem(it) }
        return NavigationListState(items, type, navigationTypeTitle)
    }
}
