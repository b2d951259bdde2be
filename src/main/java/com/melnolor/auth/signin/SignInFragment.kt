/*
 * Hosts the sign-in screen in Compose and turns the view model's one-off events into navigation or
 * messages. The view model is built lazily from the navigation arguments. Its eventBus is observed
 * for each view lifecycle, and every event goes through handleResults. That method either
 * navigates through the checked safeNavigate, shows an error, or passes a finished sign-in to
 * CallbackDispatcher. Results of intent-sender launches go to SignInResultHandler. navController
 * is only set in onCreateView, so the helpers that use it must run after that.
 */
package com.melnolor.auth.signin

import com.melnolor.compose.composables.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.CallbackDispatcher
import com.melnolor.R
import com.melnolor.auth.AuthBaseFragment
import com.melnolor.auth.AuthDefaults
import com.melnolor.auth.SocialCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SignInFragment : AuthBaseFragment(pageName = "login") {

    private val navArgsLazy = navArgs<SignInFragmentArgs>()
    /**
     * lateinit: reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    private val recaptchaToken by inject<String>(AuthDefaults.recaptchaTokenKey)

    /** The reCAPTCHA site key RecaptchaSignInListener verifies with (BuildConfig.RECAPTCHA_TOKEN_KEY). */
    val recaptchaSiteKey: String get() = recaptchaToken
    /**
     * Created on first access; the email and prioritisedLoginTypes from the navigation arguments
     * are handed to the Koin definition in this order.
     */
    val viewModel by viewModel<SignInViewModel> { parametersOf(
        navArgsLazy.value.args.email,
        navArgsLazy.value.args.prioritisedLoginTypes,
    ) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        SignInResultHandler(fragment = this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before setContent, so the controller handed to SocialCallbacks and used by the
        // navigation lambdas is already assigned.
        navController = findNavController()

        return ComposeView(requireContext()).apply {
            setContent { AppTheme {
                SignInScreen(
                    signInViewModel = viewModel,
                    onSwitchAccount = { navigateUp() },
                    socialNavigator = SocialCallbacks(requireContext(), navController, resultLauncher),
                )
            }}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so events arrive only while the view exists and the
        // observer is removed along with it.
        viewModel.eventBus.observe(viewLifecycleOwner, ::handleResults)
    }

    private fun handleResults(event: Any) {
        // Events of any other type match no branch and are ignored.
        when (event) {
            is SentOneTimeLinkState -> {
                // The link was sent; its screen offers to send it again to the same address.
                val action = SignInFragmentDirections.actionSendOneTimeLink(event.emailAddress)
                safeNavigate(navController, action)
            }
            is SentPasswordResetState -> {
                // The reset screen sends the email to the address itself.
                val action = SignInFragmentDirections.actionSendPasswordReset(event.emailAddress)
                safeNavigate(navController, action)
            }
            is SignInErrorState -> openLoginError(event.errorMessage)
            // Signed in, 2FA, reCAPTCHA or a login error: the sign-in result dispatcher handles it.
            is FinishedSignInState -> CallbackDispatcher(this, 16).invoke(event)
        }
    }

    private fun openSignInWithPhone() {
        // SMS sign-in is a form of this screen, not a destination of its own.
        viewModel.onSignInModeClicked(SignInMode.SMS)
    }

    private fun navigateUp() {
        navController.popBackStack()
    }

    private fun openSignInWithLink() {
        val action = SignInFragmentDirections.actionSendOneTimeLink(navArgsLazy.value.args.email)
        safeNavigate(navController, action)
    }

    private fun openResetPassword() {
        // Navigates without the current-destination check that safeNavigate performs.
        navController.navigate(
            SignInFragmentDirections.actionSendPasswordReset(navArgsLazy.value.args.email)
        )
    }

    private fun openLoginError(message: String){
        showMessage(getString(R.string.general_genericerror), message)
    }

    /** Navigates only when the current destination has the action, so a double tap can't crash. */
    private fun safeNavigate(navController: NavController, action: NavDirections) {
        // If a first tap already moved to a destination that lacks this action, getAction returns
        // null and the second tap does nothing.
        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }

    private fun openFinished() {
        val intent = requireAuthActivity().intent
        // Removed from the activity's intent, so code that reads the intent afterwards no longer
        // finds it.
        intent.removeExtra("PREFILLED_EMAIL")
        // Pops back to and including that destination without saving its state, then navigates to
        // it again, leaving a new instance on top.
        navController.popBackStack(2131362515, true, false)
        navController.navigate(2131362515, null, null)
    }
}
