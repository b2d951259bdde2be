/*
 * Sends a one-time sign-in link and, after each successful send, runs a 30-second countdown
 * published in whole seconds through resendCountdown. The overlay loader covers the request, and
 * failures become Error events. Timers are cancelled before restarting and when the view model is
 * cleared.
 */
package com.melnolor.auth.onetimesignin

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OneTimeSignInViewModel : BaseEventViewModel<OneTimeSignInEvent>(), KoinComponent {

    val resourceResolver : ResourceResolver by inject()

    private var countDownTimer: CountDownTimer? = null

    /**
     * Seconds left in the countdown; set to null when it finishes.
     */
    private val mutableResendCountdown = MutableLiveData<Long?>()
    val resendCountdown: LiveData<Long?> = mutableResendCountdown

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }

    fun resendOneTimeSignInLink(emailAddress: String) {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                CustomerManager.sendOneTimeSignInLink(emailAddress)
                showContent()
                startTimer()
            } catch (e: ApiException) {
                showContent()
                // Rate-limit failures skip recording but still post an Error event.
                if (e !is ApiException.RateLimitException) Errors.recordApiException(e)
                postEvent(OneTimeSignInEvent.Error(e.displayText(resourceResolver)))
            }
        }
    }

    private fun startTimer() {
        // Cancelling first keeps repeated resends from running two timers that write the same
        // countdown.
        stopTimer()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 29,999 ms left shows as 29.
                mutableResendCountdown.value = millisUntilFinished/1000
            }

            override fun onFinish() {
                mutableResendCountdown.value = null
            }
        }.start()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
    }
}
