/*
 * Turns one entry of navigations grouped by type into a sequence of column states, one per inner
 * list. Four-column attribute columns take the display's attribute title. Other columns draw the
 * next title from the iterator held for their type. A non-blank title is formatted into the
 * shop-by string; otherwise the generic category title is used.
 */
package com.melnolor.list

import com.melnolor.R
import com.melnolor.list.navigations.NavigationItem
import com.melnolor.list.navigations.NavigationListState
import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.ProductNavigationType
import com.norvotec.refactorresponse.RefactorProductDisplay

internal class NavigationSequenceMapper(
    private val display: RefactorProductDisplay,
    private val titlesByType: Map<ProductNavigationType, Iterator<String>>,
    private val viewModel: ProductListViewModel
) : (Map.Entry<ProductNavigationType, List<List<ProductNavigation>>>) -> Sequence<NavigationListState> {

    override fun invoke(navigationsByType: Map.Entry<ProductNavigationType, List<List<ProductNavigation>>>):
        Sequence<NavigationListState> {
        val type = navigationsByType.key
        val navigations = navigationsByType.value
        // The sequence is lazy, so titles are drawn from the shared iterators only as columns are
        // consumed, and iterating it again draws further titles.
        return navigations
            .asSequence()
            .map { navigationsInColumn ->
                val title = when {
                    // first() throws on an empty column, so every inner list must hold at least
                    // one navigation.
                    type == ProductNavigationType.COLUMN &&
                        navigationsInColumn.first().columnNavigationType == "four_column_navigation_attribute" ->
                        display.attributeTitle?.takeIf(String::isNotBlank)
                    else -> {
                        // Titles are shared across columns of the same type, so each column takes the next one.
                        val titles = titlesByType.getValue(type)
                        when {
                            titles.hasNext() -> titles.next().takeIf(String::isNotBlank)
                            else -> null
                        }
                    }
                }
                NavigationListState(
                    navigationsInColumn.map(::NavigationItem),
                    type,
                    title = title?.let {
                        viewModel.resourceResolver.getString(R.string.shop_by_title, it)
                    }
                        ?: viewModel.resourceResolver.getString(R.string.shop_by_category_title)
                )
            }
    }
}
