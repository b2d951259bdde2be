package com.melnolor.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.melnolor.home.ContentBox
import com.melnolor.list.ProvideProductListAnalytics
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.headers.CircleNavigationItem
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import com.melnolor.list.navigations.NavigationItem
import com.melnolor.compose.themes.ThemeData
import com.melnolor.compose.themes.Themed

/**
 * One class serves several composable calls. The kind value picks the call, and argument and
 * function are cast to the types that branch expects. A mismatched kind throws ClassCastException,
 * and any kind above 5 runs Themed.
 */
@Suppress("UNCHECKED_CAST")
class BrowseComposeLambda2 (
        val argument: Any?,
        val function: Function<*>,
        val changed: Int,
        val kind: Int,
) : Function2<Composer, Int, Unit> {
        override operator fun invoke(composer: Composer, force: Int) {
        // "changed or 1" sets the lowest changed bit, so the call recomposes as forced. The
        // force parameter is not used.
        if (kind > 5) {
            // The restart of Themed, the theme provider.
            val themed: @Composable () -> Unit = { Themed(argument as ThemeData, function as @Composable () -> Unit) }
            (themed as (Composer, Int) -> Unit).invoke(composer, changed or 1)
            return
        }
        val body: @Composable () -> Unit = {
        when(kind) {
        0 -> DepartmentMenuList(argument as List<RestTopLevelDepartmentMenu>, function as DepartmentMenuClickHandler)
        1 -> DepartmentMenuRow(argument as RestTopLevelDepartmentMenu, function as (RestTopLevelDepartmentMenu) -> Unit)
        // BrowseScreen's body for a view model: the department menus, empty until fetched.
        2 -> DepartmentMenuList((argument as BrowseViewModel).departmentMenus.observeAsState(emptyList()).value, function as DepartmentMenuClickHandler)
        3 -> ContentBox(argument as Modifier, function as @Composable () -> Unit)
        4 -> ProvideProductListAnalytics(argument as ProductListAnalytics, function as @Composable () -> Unit)
        else -> CircleNavigationItem(argument as NavigationItem, function as (NavigationItem) -> Unit)
        }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
