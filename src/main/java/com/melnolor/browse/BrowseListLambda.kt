/*
 * Invoking an instance with one argument o runs the branch chosen by type, with data and extra
 * supplying the rest. In branches 0, 1 and the fallback, o is a LazyListScope and the call adds
 * item rows, returning Unit. In branch 2, o is a DeepLinkHandler and the result of handleLink is
 * returned. In branch 3, o is a FilterValueSource and the StaticItem built by over is returned.
 */
package com.melnolor.browse

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.melnolor.NavigationManager
import com.melnolor.browse.childdepartments.TopBrandItem
import com.melnolor.browse.model.TopBrandModel
import com.melnolor.deeplink.links.DeepLinkHandler
import com.melnolor.deeplink.links.DelayedUrlAction
import com.melnolor.list.filter.FilterLabels
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.filter.StaticItem
import com.melnolor.list.headers.HeaderItem
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import deeplink.DeepLinkTarget
import com.melnolor.list.filter.FilterValueSource
import app.navigation.NavigationListState
import app.result.Success

class BrowseListLambda(val type: Int, val data: Any, val extra: Any) : (Any) -> Any? {

    override operator fun invoke(o: Any): Any? {
        return when (type) {
            0    -> {
                val departmentMenus = data as List<RestTopLevelDepartmentMenu>
                val onRowClick = extra as (RestTopLevelDepartmentMenu) -> Unit
                val lazyListScope = o as LazyListScope
                lazyListScope.items(departmentMenus) { departmentMenu ->
                    DepartmentMenuRow(departmentMenu, onRowClick)
                }
            }

            1    -> {
                val topBrands = data as List<TopBrandModel>
                val navigationManager = extra as NavigationManager
                val lazyListScope = o as LazyListScope
                lazyListScope.items(topBrands) { topBrand ->
                    TopBrandItem(topBrand, navigationManager)
                }
            }
            2    -> {
                val el = o as DeepLinkHandler
                val pba = data as DelayedUrlAction
                el.handleLink(
                    pba.delegate.baseUrl,
                    (extra as Success<*>).data as DeepLinkTarget
                )
            }
            3 -> {
                over(
                    data as String,
                    extra as FilterViewModel,
                    o as FilterValueSource
                )
            }
            else -> {
                val navigationListViewModel = data as NavigationListState
                val onItemClick = extra as (Any) -> Unit
                val lazyListScope = o as LazyListScope
                // Rows are added by count and each index is looked up in items, so the list size
                // is read once, when items is called.
                lazyListScope.items(navigationListViewModel.items.size) { index ->
                    HeaderItem(navigationListViewModel.items[index], onItemClick)
                }
            }
        }
    }

    /**
     * Turns one filter value into a StaticItem whose label is built from the view model's
     * resources.
     */
    private fun over(uiKeyPrefix: String,
                     filterVM: FilterViewModel,
                     filter: FilterValueSource): StaticItem {
        // For example, prefix "brand", value "nike" and title "Nike" give the id
        // "brand-nike-Nike".
        val id = "$uiKeyPrefix-${filter.value}-${filter.title}"
        val value = filter.value
        val name = filter.title
        val filterString = FilterLabels.buildFilterLabel(
            filter,
            filterVM.resources
        )
        // The click lambda captures this filter, so a tap passes exactly this value to
        // onFilterClick.
        return StaticItem(id, value, name, filterString, { filterVM.onFilterClick(filter) })
    }
}
