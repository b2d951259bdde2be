/*
 * Re-sends a verification email and then runs a 30-second countdown that reports whole seconds
 * left through resendCountdown, which becomes null when the countdown ends. While the request
 * runs, an overlay loader is shown. On an ApiException, content is restored and an Error event is
 * posted with the error's display text. The timer is cancelled before being replaced and when the
 * ViewModel is cleared.
 */
package com.melnolor.auth.emailverification.sent

import com.norvotec.api.ApiClient
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EmailVerificationSentViewModel : BaseEventViewModel<EmailVerificationSentEvent>(), KoinComponent {

    private var countDownTimer: CountDownTimer? = null
    val resourceResolver: ResourceResolver by lazy { get<ResourceResolver>() }

    private val mutableResendCountdown = MutableLiveData<Long?>()
    val resendCountdown: LiveData<Long?> = mutableResendCountdown

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }

    fun resendEmailVerification(emailAddress: String, otpFlowType: OTPFlowType) {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                CustomerManager.sendEmailVerification(emailAddress, otpFlowType.redirectPath(ApiClient.INSTANCE.baseURL))
                showContent()
                // The countdown starts only after the send succeeds, so a failed request leaves
                // resendCountdown unchanged.
                startTimer()
            } catch (error: ApiException) {
                showContent()
                // Rate limit errors are not recorded
                if (error !is ApiException.RateLimitException) {
                    // Only non-rate-limit errors are recorded, but every ApiException still
                    // reaches the user as an Error event.
                    Errors.recordApiException(error)
                }
                postEvent(EmailVerificationSentEvent.Error(error.displayText(resourceResolver)))
            }
        }
    }

    private fun startTimer() {
        // Cancels any earlier timer so that repeated resends never leave two timers writing to the
        // same LiveData.
        stopTimer()
        countDownTimer = object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 29_400 ms left is shown as 29.
                mutableResendCountdown.value = millisUntilFinished / 1_000
            }

            override fun onFinish() {
                // Null, rather than 0, marks the countdown as finished.
                mutableResendCountdown.value = null
            }
        }
            .also { it.start() }
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
    }
}
