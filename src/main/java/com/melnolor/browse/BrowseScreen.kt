package com.melnolor.browse

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

/**
 * The section tab (BrowseFragment): the "Shop By Department" bar over the top-level department
 * menus, which stay empty until BrowseViewModel has fetched them. A row tap goes through
 * DepartmentMenuClickHandler.
 */
@Composable
internal fun BrowseScreen(fragment: BrowseFragment) {
    val departmentMenus = fragment.viewModel.departmentMenus.observeAsState(emptyList())
    Column(modifier = Modifier.fillMaxSize()) {
        departmentMenuTopBar()
        DepartmentMenuList(departmentMenus.value, DepartmentMenuClickHandler(fragment))
    }
}
