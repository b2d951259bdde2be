/*
 * Hosts the login start screen in a ComposeView and turns the view model's events into navigation.
 * A new account goes to sign up, an existing one to sign in with its prioritised login types, and
 * a shadow account to email verification under the Login OTP flow. An error shows a message. The
 * PREFILLED_EMAIL extra from the host activity seeds the screen.
 */
package com.melnolor.auth.loginstart

import com.melnolor.compose.composables.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.melnolor.R
import com.melnolor.auth.AuthBaseFragment
import com.melnolor.auth.SocialCallbacks
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.auth.signin.SignInFragmentArgumentData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * First screen of the sign-in flow (start destination of auth_nav_graph): asks for the email
 * address, looks its account type up and moves on to sign in, sign up or email verification.
 */
internal class LoginStartFragment : AuthBaseFragment("login_start") {

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val viewModel by viewModel<LoginStartViewModel>()
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here, before events are observed in onViewCreated, so handleEvent never reads an
        // uninitialised navController.
        navController = findNavController()
        val socialNavigator = SocialCallbacks(requireContext(), navController, resultLauncher)
        // Null when the activity was started without a prefilled address.
        val prefilledEmailAddress = requireActivity().intent.getStringExtra("PREFILLED_EMAIL")
        return ComposeView(requireContext()).apply {
            setContent { AppTheme {
                LoginScreen(viewModel, socialNavigator, prefilledEmailAddress)
            }}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: LoginStartEvent) {
        when (event) {
            is LoginStartEvent.NewAccount ->
                navController.navigate(R.id.signUpFragment, bundleOf("emailAddress" to event.emailAddress))

            is LoginStartEvent.ExistingAccount -> {
                // A null list of prioritised login types is passed on as an empty list.
                val data = SignInFragmentArgumentData(event.emailAddress, event.prioritisedLoginTypes ?: emptyList())
                navController.navigate(R.id.dest_sign_in, bundleOf("args" to data))
            }

            // A shadow account has no password yet: it verifies the address with a one-time code.
            is LoginStartEvent.ShadowAccount ->
                navController.navigate(
                    R.id.sendEmailVerificationFragment,
                    bundleOf("emailAddress" to event.emailAddress, "otpFlowType" to OTPFlowType.Login)
                )

            is LoginStartEvent.Error -> showMessage(getString(R.string.error), event.errorMessage)
        }
    }
}
