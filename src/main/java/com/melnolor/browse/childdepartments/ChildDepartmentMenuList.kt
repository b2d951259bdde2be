/*
 * Renders a department's second-level menu as one vertically scrolling list whose rows, in order,
 * are an optional top-brands row, an optional heading and one expandable row per category. Rows
 * are emitted only when their data is present, so the list can be empty. The heading and item
 * callbacks are passed up to the caller, while expanding a category scrolls the list through the
 * shared list state.
 */
package com.melnolor.browse.childdepartments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.DepartmentMenuItem
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import kotlinx.coroutines.launch

@Composable
fun SecondLevelDepartmentMenuList(
    secondLevelDepartmentMenu: RestSecondLevelDepartmentMenu,
    onNavigateHeading: (String) -> Unit,
    onNavigateItem: (DepartmentMenuItem) -> Unit
) {
    // Shared by the LazyColumn and the expand callback, so a scroll launched from a row moves this
    // same list.
    val state = rememberLazyListState()
    // Scope is tied to this composition, so pending scroll animations are cancelled when the list
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxHeight(),
        state = state,
    ) {
        // A null or empty brand list adds no row at all.
        secondLevelDepartmentMenu.topBrands?.let { topBrands ->
            if (topBrands.isNotEmpty()) {
                item {
                    DepartmentTopBrands(topBrands = topBrands)
                }
            }
        }
        // The heading needs both a title and a link; if either is null it is left out.
        if (secondLevelDepartmentMenu.title != null && secondLevelDepartmentMenu.href != null) {
            item {
                DepartmentListHeading(
                    title = secondLevelDepartmentMenu.title!!,
                    onNavigateClick = {
                        onNavigateHeading.invoke(secondLevelDepartmentMenu.href!!)
                    }
                )
            }
        }
        // The lambda's index counts only within departmentCategories, not the rows emitted above.
        secondLevelDepartmentMenu.departmentMenuCategories?.let { departmentCategories ->
            if (departmentCategories.isNotEmpty()) {
                itemsIndexed(departmentCategories) { index, item ->
                    ExpandableDepartmentCategory(
                        departmentCategory = item,
                        onExpand = {
                            // Bring the expanded category into view
                            coroutineScope.launch {
                                // animateScrollToItem suspends, so it must run inside the
                                // remembered scope rather than directly in the callback.
                                state.animateScrollToItem(index = index)
                            }
                        },
                        onNavigateItem = onNavigateItem
                    )
                }
            }
        }
    }
}
