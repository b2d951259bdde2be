package com.melnolor.auth.sendpasswordreset

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import org.koin.core.component.get
import org.koin.mp.KoinPlatform
import customer.CustomerSource
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

class SendPasswordResetViewModel(
		private val customerSource: CustomerSource,
		emailAddress: String
) : EventViewModel(), KoinComponent {

	private val mutableResult = MutableLiveData<Any>()

	val result: LiveData<Any> = mutableResult

	override fun getKoin(): Koin = KoinPlatform.getKoin()

	private var countDownTimer: CountDownTimer? = null

	private val mutableResendCountdown = MutableLiveData<Long?>()
	val resendCountdown: LiveData<Long?> = mutableResendCountdown

	private val mutableOverlayLoaderVisibility = MutableLiveData(false)
	val overlayLoaderVisibility: LiveData<Boolean> = mutableOverlayLoaderVisibility

	/**
	 * Sends once per view model instance. A view model that survives a configuration change does
	 * not send again. It runs after the properties above are set, since the send starts at once (Main.immediate).
	 */
	init {
		viewModelScope.launch { sendPasswordResetEmail(emailAddress) }
	}

	/**
	 * Shows the overlay while the request runs; a sent email starts the 30 s resend countdown, a
	 * failure posts its message as an Error event.
	 */
	suspend fun sendPasswordResetEmail(email: String) {
		mutableOverlayLoaderVisibility.value = true
		try {
			CustomerManager.requestPasswordResetEmail(email)
			countDownTimer?.cancel()
			countDownTimer = object : CountDownTimer(30000, 1000) {
				override fun onTick(millisUntilFinished: Long) {
					mutableResendCountdown.value = millisUntilFinished / 1000
				}

				override fun onFinish() {
					mutableResendCountdown.value = null
				}
			}.start()
		} catch (e: ApiException) {
			sendEvent(SendPasswordResetEvent.Error(e.displayText(get<ResourceResolver>())))
		} finally {
			mutableOverlayLoaderVisibility.value = false
		}
	}

	override fun onCleared() {
		countDownTimer?.cancel()
	}
}
