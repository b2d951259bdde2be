/*
 * Shows the email-verification-sent screen as Compose content and feeds it the email address and
 * OTP flow type from the navigation arguments, along with the view model. The view model's events
 * are watched once the view exists, and each error event is wrapped in an ErrorState and passed to
 * a CallbackDispatcher built with this fragment.
 */
package com.melnolor.auth.emailverification.sent

import com.melnolor.compose.composables.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.CallbackDispatcher
import com.melnolor.auth.AuthBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailVerificationSentFragment : AuthBaseFragment("login_email_sent_confirmation") {

    val navArgs: EmailVerificationSentFragmentArgs by navArgs()

    val viewModel: EmailVerificationSentViewModel by viewModel()
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here, before any content is composed, so later reads of the lateinit field do not
        // throw.
        navController = findNavController()
        return ComposeView(requireContext())
            .apply { setContent { AppTheme { EmailVerificationSentScreen(navArgs.emailAddress, navArgs.otpFlowType, viewModel) }} }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so error events stop arriving once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { CallbackDispatcher(this, 11)(ErrorState((it as EmailVerificationSentEvent.Error).errorMessage)) }
    }
}
