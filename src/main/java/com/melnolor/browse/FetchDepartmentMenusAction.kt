package com.melnolor.browse

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * This is the retry action given to ErrorMessage. It runs fetchDepartmentMenus again on the same
 * view model.
 */
class FetchDepartmentMenusAction(
    val viewModel: BrowseViewModel
): () -> Unit {
    override fun invoke() {
        // Runs in the view model's scope, like the first fetch in its init block.
        viewModel.viewModelScope.launch { viewModel.fetchDepartmentMenus() }
    }
}
