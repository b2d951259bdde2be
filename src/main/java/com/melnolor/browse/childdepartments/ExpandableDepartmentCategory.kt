/*
 * Shows a department category header that opens and closes on click, and lists the category's menu
 * items only while it is open. The open state is kept with rememberSaveable, so it survives
 * recomposition and state restore. Each click flips the state, then calls onExpand, and item taps
 * go to onNavigateItem.
 */
package com.melnolor.browse.childdepartments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

import com.norvotec.refactormodel.DepartmentMenuCategory
import com.norvotec.refactormodel.DepartmentMenuItem

@Composable
fun ExpandableDepartmentCategory(
    departmentCategory: DepartmentMenuCategory,
    onExpand: () -> Unit,
    onNavigateItem: (DepartmentMenuItem) -> Unit
) {
    val isExpanded = rememberSaveable {
        mutableStateOf(false)
    }
    // Keyed on onExpand so that a new callback from the caller rebuilds the lambda instead of
    // keeping a stale one.
    val onClick = remember(isExpanded, onExpand) {
        {
            isExpanded.value = !isExpanded.value
            onExpand()
        }
    }
    DepartmentCategoryHeader(
        categoryMenuItem = departmentCategory,
        isExpanded = isExpanded.value,
        onClick = onClick
    )
    if (isExpanded.value) {
        departmentCategory.departmentMenuItems.forEach { departmentMenuItem ->
            DepartmentCategoryItem(
                departmentMenuItem = departmentMenuItem,
                onNavigateItem = onNavigateItem
            )
        }
    }
}
