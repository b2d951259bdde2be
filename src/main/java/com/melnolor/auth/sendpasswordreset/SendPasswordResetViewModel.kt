package com.melnolor.auth.sendpasswordreset

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.list.product.getKoinApplication
import customer.CustomerSource
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

class SendPasswordResetViewModel(
		private val sessionProvider: CustomerSource,
		emailAddress: String
) : EventViewModel(), KoinComponent {

	private val mutableResult = MutableLiveData<Any>()

	val result: LiveData<Any> = mutableResult

	override fun getKoin(): Koin = getKoinApplication()

	/**
	 * Sends once per view model instance. A view model that survives a configuration change does
	 * not send again.
	 */
	init {
		viewModelScope.launch { sendPasswordResetEmail(emailAddress) }
	}

	private var countDownTimer: CountDownTimer? = null

	suspend fun sendPasswordResetEmail(email: String) {
		sessionProvider.sendPasswordResetEmail(email)
		countDownTimer?.cancel()
	}

	override fun onCleared() {
		countDownTimer?.cancel()
	}
}
