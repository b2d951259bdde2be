/*
 * Shows department menus as a lazily composed vertical list, one row per menu, all sharing one
 * click callback.
 */
package com.melnolor.browse

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu

@Composable
internal fun DepartmentMenuList(
    departmentMenus: List<RestTopLevelDepartmentMenu>,
    onRowClick: (RestTopLevelDepartmentMenu) -> Unit
) {
    LazyColumn {
       // No key is given, so rows are tracked by position and reordering the list does not move
       // row state along.
       items(departmentMenus){
           DepartmentMenuRow(item=it, onRowClick = onRowClick)
       }
    }
}
