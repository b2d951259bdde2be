/*
 * Runs one of several click, expand and back actions, picked by kind, casting first and second to
 * the types that branch needs. Kinds 0 to 4 forward a menu, category, state or navigation step,
 * and kind 5 opens a filter. Any other kind parses a form-error JSON body instead.
 */
package com.melnolor.browse

import androidx.compose.runtime.MutableState
import com.melnolor.NavigationManager
import com.melnolor.common.errors.FormError
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.filter.FilterUIState
import com.norvotec.refactormodel.DepartmentMenuCategory
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import com.norvotec.refactorresponse.Filter
import com.squareup.moshi.Moshi
import app.navigation.NavigationListState

@Suppress("UNCHECKED_CAST")
class BrowseActionLambda (
        val kind: Int,
        val first: Any?,
        val second: Any?,
) : Function0<Any?> {
        /**
         * Returns Unit for kinds 0 to 5 and the parsed errors or null otherwise. Arguments of the
         * wrong types for the kind throw ClassCastException at the cast.
         */
        override operator fun invoke(): Any? {
        when(kind) {
        0 -> {
            val onClick = first as (RestTopLevelDepartmentMenu) -> Unit
            val departmentMenu = second as RestTopLevelDepartmentMenu
            onClick(departmentMenu)
        }
        1 -> {
            val onTitleClick = first as (String?, String?) -> Unit
            val departmentCategory = second as DepartmentMenuCategory
            // Only the category's title and href reach the callback, and both may be null.
            onTitleClick(departmentCategory.title, departmentCategory.href)
        }
        2 -> {
            val onExpand = first as (Boolean?) -> Unit
            val isExpanded = second as MutableState<Boolean>
            // The state is flipped before the callback, so onExpand gets the new value: false
            // becomes true and onExpand(true) runs.
            isExpanded.value = !isExpanded.value
            onExpand(isExpanded.value)
        }
        3 -> {
            val onRequestNavigateToViewAllNavigation = first as (NavigationListState) -> Unit
            val navListState = second as NavigationListState
            onRequestNavigateToViewAllNavigation(navListState)
        }
        4 -> {
            val navigationManager = first as NavigationManager
            val showingNavigationList = second as MutableState<NavigationListState?>
            // Closes an open navigation list first, otherwise navigates back
            if (showingNavigationList.value != null) {
                showingNavigationList.value = null
            } else {
                navigationManager.navigateBack()
            }
        }
        5 -> {
            val filter = first as Filter
            val viewModel = second as FilterViewModel
            // Filters open only while the UI state is an OverviewState: the overview item of the
            // filter's field is clicked, which opens that filter's own state. Any other state
            // leaves uiState unchanged.
            val overviewState = viewModel.uiState.value as? FilterUIState.OverviewState
            // Items of every group are searched in order, and the first one whose field matches
            // and is not a SwitchItem is clicked.
            overviewState?.groups?.flatMap { it.items }
                ?.firstOrNull { it.field == filter.field && it !is FilterUIState.SwitchItem }
                ?.onClicked?.invoke()
        }
        else -> {
            val json = second as String?
            val moshi = first as Moshi
            // A null json returns null early, and any Throwable from the adapter or the parse also
            // gives null.
            return try {
                moshi.adapter(FormError::class.java)?.fromJson(json ?: return null)?.errors?.errors
            } catch (e: Throwable) {
                null
            }
        }
        }
        // Reached only by kinds 0 to 5.
        return Unit
    }
}
