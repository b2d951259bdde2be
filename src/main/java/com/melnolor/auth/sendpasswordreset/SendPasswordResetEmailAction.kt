package com.melnolor.auth.sendpasswordreset

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Sends the password reset email again for the given address
class SendPasswordResetEmailAction(private val viewModel: SendPasswordResetViewModel, private val emailAddress: String) : () -> Unit {
	override fun invoke() {
		// Runs in viewModelScope, so the send is cancelled if the view model is cleared.
		viewModel.viewModelScope.launch {
			viewModel.sendPasswordResetEmail(emailAddress)
		}
	}

}
