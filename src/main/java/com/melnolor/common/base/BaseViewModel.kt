/*
 * Screen state holder whose LiveData flags decide which of content, initial loader, overlay
 * loader, empty view or error state a view shows. Each show method hides the states it conflicts
 * with and then raises its own flag, so views only observe. Every update goes through postValue,
 * so it can be called from any thread, but values land later on the main thread.
 */
package com.melnolor.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melnolor.common.models.common.ApiError

abstract class BaseViewModel : ViewModel() {

    private val mutableContentVisibility = MutableLiveData<Boolean>()
    val contentVisibility: LiveData<Boolean> get() = mutableContentVisibility

    private val mutableInitialLoaderVisibility = MutableLiveData<Boolean>()
    val initialLoaderVisibility: LiveData<Boolean> get() = mutableInitialLoaderVisibility

    private val mutableOverlayLoaderVisibility = MutableLiveData<Boolean>()
    val overlayLoaderVisibility: LiveData<Boolean> get() = mutableOverlayLoaderVisibility

    private val mutableEmptyVisibility = MutableLiveData<Boolean>()
    val emptyVisibility: LiveData<Boolean> get() = mutableEmptyVisibility

    private val mutableErrorStateMessage = MutableLiveData<String?>()
    val errorStateMessage: LiveData<String?> get() = mutableErrorStateMessage
    /**
     * The getter builds a new mapped LiveData on each access, so read it once and observe that
     * instance.
     */
    val errorStateVisibility: LiveData<Boolean>
        get() =
            errorStateMessage.map {
                // A null message, as posted by hideErrorState, maps to hidden.
                it != null
            }

    /**
     * Starts false so a retry button stays hidden until showErrorState passes true.
     */
    private val mutableCanRetry = MutableLiveData(false)
    val canRetry: LiveData<Boolean> get() = mutableCanRetry

    private val mutableLiveApiError = MutableLiveData<ApiError>()
    val liveApiError: LiveData<ApiError> get() = mutableLiveApiError
    private val mutableLiveNetworkError = MutableLiveData<Any>()
    val liveNetworkError: LiveData<Any> get() = mutableLiveNetworkError

    fun showContent() {
        hideInitialLoader()
        hideOverlayLoader()
        hideErrorState()
        hideEmpty()
        mutableContentVisibility.postValue(true)
    }

    private fun hideContent() {
        mutableContentVisibility.postValue(false)
    }

    protected fun showInitialLoader() {
        hideContent()
        hideErrorState()
        hideEmpty()
        hideOverlayLoader()
        mutableInitialLoaderVisibility.postValue(true)
    }

    /**
     * Only the initial loader is hidden; content, empty and error flags keep their values, so the
     * overlay sits over the current screen.
     */
    protected fun showOverlayLoader() {
        hideInitialLoader()
        mutableOverlayLoaderVisibility.postValue(true)
    }

    fun hideInitialLoader() {
        mutableInitialLoaderVisibility.postValue(false)
    }

    private fun hideOverlayLoader() {
        mutableOverlayLoaderVisibility.postValue(false)
    }

    fun showEmpty() {
        hideContent()
        hideErrorState()
        hideInitialLoader()
        hideOverlayLoader()
        mutableEmptyVisibility.postValue(true)
    }

    private fun hideEmpty() {
        mutableEmptyVisibility.postValue(false)
    }

    protected fun showErrorState(
        message: String,
        canRetry: Boolean = false
    ) {
        hideInitialLoader()
        hideOverlayLoader()
        hideContent()
        hideEmpty()
        // Example: after showContent, showErrorState("Timeout", true) posts content false, message
        // "Timeout" and canRetry true, so errorStateVisibility turns true.
        mutableErrorStateMessage.postValue(message)
        mutableCanRetry.postValue(canRetry)
    }

    private fun hideErrorState() {
        mutableErrorStateMessage.postValue(null)
    }

    fun postApiError(apiError: ApiError) {
        mutableLiveApiError.postValue(apiError)
    }

    fun postNetworkError() {
        // A fresh Any each time gives every network error a distinct value to observe.
        mutableLiveNetworkError.postValue(Any())
    }
}
