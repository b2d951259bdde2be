/*
 * Asks CustomerManager whether Melnolor First should show on first launch, then posts one Result
 * event carrying that answer and the caller's toast message. An overlay loader covers the call and
 * is cleared both on success and on an ApiException.
 */
package com.melnolor.auth.activity

import androidx.lifecycle.viewModelScope
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch

class AuthActivityViewModel : BaseEventViewModel<AuthActivityEvent>() {

    fun queryShouldShowMelnolorFirst(toastMessage: String) {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                // This suspends inside viewModelScope, so the coroutine is cancelled when the
                // ViewModel is cleared.
                val results = CustomerManager.shouldShowMelnolorFirstOnFirstLaunch()
                showContent()
                val result = AuthActivityEvent.Result(results, toastMessage)
                postEvent(result)
            } catch (e: ApiException) {
                showContent()
                Errors.recordApiException(e)
                // On an API failure, Melnolor First is not shown, but an event still reaches the
                // caller with its toast.
                val result = AuthActivityEvent.Result(false, toastMessage)
                postEvent(result)
            }
        }
    }
}
