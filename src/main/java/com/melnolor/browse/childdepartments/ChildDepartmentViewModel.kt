/*
 * Loads the second-level department menu for one slug and publishes it to the screen as LiveData.
 * Construction starts the first fetch, and the same method serves as retry. Each run shows the
 * loader, stores the result, then switches to content, or on an API failure records it and shows
 * its display text as an error.
 */
package com.melnolor.browse.childdepartments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.base.BaseViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.ProductManager
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ChildDepartmentViewModel(private val slug: String) : BaseViewModel(), KoinComponent {
    /**
     * Resolved lazily, so the resolver is looked up only once an error message has to be built.
     */
    val resourceResolver: ResourceResolver by lazy {
        get()
    }

    val productManager: ProductManager = get()

    private val mutableSecondLevelDepartmentMenus = MutableLiveData<RestSecondLevelDepartmentMenu>()
    /**
     * Exposed read-only so that only this class can set the menu.
     */
    val secondLevelDepartmentMenus: LiveData<RestSecondLevelDepartmentMenu> get() = mutableSecondLevelDepartmentMenus

    init {
        fetchSecondLevelDepartmentMenus()
    }

    fun fetchSecondLevelDepartmentMenus() {
        viewModelScope.launch {
            try {
                showInitialLoader()
                // Runs in viewModelScope, so the fetch is cancelled with the view model;
                // showContent is reached only if this call returns without throwing.
                mutableSecondLevelDepartmentMenus.value = productManager.fetchSecondLevelDepartmentMenu(slug)
                showContent()
            } catch (ex: ApiException) {
                Errors.recordApiException(ex, "Failed to get 2nd level department menus")
                showErrorState(
                    message = ex.displayText(resourceResolver),
                )
            }
        }
    }
}
