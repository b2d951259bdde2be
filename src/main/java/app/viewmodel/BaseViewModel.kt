/*
 * Holds LiveData flags for a screen's load state, which subclasses switch between. showLoading,
 * showEmpty and showError each reset the competing flags before setting their own.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

abstract class BaseViewModel : ViewModel() {
    val empty = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val failed = MutableLiveData<Boolean>()
    @JvmField
    val errorMessage = MutableLiveData<String?>()
    /**
     * Starts false, unlike the other flags, which hold null until first set.
     */
    val finished = MutableLiveData<Boolean>(false)

    val pending = MutableLiveData<Boolean>()

    val hasData = MutableLiveData<Boolean>()

    // True while there is an error message (the default branch of BranchFunction, inlined here so the
    // base of every view model does not need the Koin module dispatcher).
    fun getErrorMessage(): LiveData<Boolean> = errorMessage.map { it != null }

    fun showLoading() {
        empty.value = false
        errorMessage.value = null
        failed.value = false
        refreshing.value = false
        loading.value = true
    }

    fun showEmpty() {
        loading.value = false
        refreshing.value = false
        errorMessage.value = null
        failed.value = false
        empty.value = true
    }

    /**
     * Leaves empty, failed and errorMessage unchanged, so they keep their earlier values while
     * refreshing.
     */
    fun startRefreshing() {
        loading.value = false
        refreshing.value = true
    }

    companion object {
        /**
         * Static so Java callers can use BaseViewModel.showError(vm, msg); it also sets finished
         * back to false.
         */
        @JvmStatic
        fun showError(viewModel: BaseViewModel, errorMessage: String) {
            with(viewModel) {
                loading.value = false
                refreshing.value = false
                empty.value = false
                failed.value = false
                this.errorMessage.value = errorMessage
                finished.value = false
            }
        }
    }
}
