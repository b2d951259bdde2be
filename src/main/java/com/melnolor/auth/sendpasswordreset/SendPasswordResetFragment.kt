/*
 * Shows the password reset screen in Compose and forwards the view model's error events to a
 * callback dispatcher. The email address from the navigation arguments feeds both the screen and
 * the view model, and building the view model sends the first email.
 */
package com.melnolor.auth.sendpasswordreset

import com.melnolor.compose.composables.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.adapter.CallbackDispatcher
import com.melnolor.auth.AuthBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SendPasswordResetFragment :
		AuthBaseFragment("send_password_reset") {

	private val navArgs: SendPasswordResetFragmentArgs by navArgs()

	val viewModel: SendPasswordResetViewModel by viewModel {
		// The email address becomes the Koin parameter for creating the view model.
		parametersOf(navArgs.emailAddress)
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setContent { AppTheme {
				SendPasswordResetScreen(navArgs.emailAddress, viewModel)
			}}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Each event is read as an Error, wrapped as SendPasswordResetError and dispatched with
		// 15, only while the view lifecycle is active.
		viewModel.eventBus.observe(viewLifecycleOwner, Observer { CallbackDispatcher(this, 15)(SendPasswordResetError((it as SendPasswordResetEvent.Error).errorMessage)) })
	}
}
