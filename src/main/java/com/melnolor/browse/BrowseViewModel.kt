/*
 * Loads the top-level department menus once, when the ViewModel is created, and publishes them
 * through LiveData. Observers see no value until the fetch completes.
 */
package com.melnolor.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import com.melnolor.common.utils.CommonMarker
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class BrowseViewModel internal constructor(private val productManager: ProductManager, private val preferences: CommonMarker) : BaseViewModel(), KoinComponent {

    val departmentMenus = MutableLiveData<List<RestTopLevelDepartmentMenu>>()

    init {
        // The fetch is launched in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            fetchDepartmentMenus()
        }
    }

    internal suspend fun fetchDepartmentMenus() {
        // filterIsInstance drops any menu entries of other types, and postValue allows the update
        // from a background thread.
        departmentMenus.postValue(productManager.fetchDepartmentMenu().filterIsInstance<RestTopLevelDepartmentMenu>())
    }
}
