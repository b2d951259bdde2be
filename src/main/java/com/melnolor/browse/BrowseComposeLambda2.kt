package com.melnolor.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import com.google.firebase.b_2
import com.melnolor.home.ContentBox
import com.melnolor.list.ProvideProductListAnalytics
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.headers.circleNavigationItem
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import app.navigation.NavigationItem
import promo.ProductDataHolder
import product.PromoPill
import screens.BrowseScreen

/**
 * One class serves several composable calls. The kind value picks the call, and argument and
 * function are cast to the types that branch expects. A mismatched kind throws ClassCastException,
 * and any kind above 5 runs PromoPill.
 */
@Suppress("UNCHECKED_CAST")
class BrowseComposeLambda2 (
        val argument: Any?,
        val function: Function<*>,
        val changed: Int,
        val kind: Int,
) : Function2<Composer, Int, Unit> {
        override operator fun invoke(composer: Composer, force: Int) {
        when(kind) {
        // "changed or 1" sets the lowest changed bit before updateChangedFlags, so the call
        // recomposes as forced. The force parameter is not used.
        0 -> f_2.d(argument as List<RestTopLevelDepartmentMenu>, function as DepartmentMenuClickHandler, composer, updateChangedFlags(changed or 1))
        1 -> b_2.b(argument as RestTopLevelDepartmentMenu, function as (RestTopLevelDepartmentMenu) -> Unit, composer, updateChangedFlags(changed or 1))
        2 -> BrowseScreen(argument as BrowseViewModel, function as DepartmentMenuClickHandler, composer, updateChangedFlags(changed or 1))
        3 -> ContentBox(argument as Modifier, function as a_2, composer, updateChangedFlags(changed or 1))
        4 -> ProvideProductListAnalytics(argument as ProductListAnalytics, function as a_2, composer, updateChangedFlags(changed or 1))
        5 -> circleNavigationItem(argument as NavigationItem, function as (NavigationItem) -> Unit, composer, updateChangedFlags(changed or 1))
        else -> PromoPill(argument as ProductDataHolder, function as a_2, composer, updateChangedFlags(changed or 1))
        }
    }
}
