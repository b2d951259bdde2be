package com.melnolor.auth.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melnolor.auth.AuthBaseFragment
import com.melnolor.auth.AuthDefaults
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SignInFragment : AuthBaseFragment(pageName = "login") {

    /**
     * Read lazily inside the view model factory, so arguments are resolved only when viewModel is
     * first used.
     */
    private val navArgsLazy = navArgs<SignInFragmentArgs>()
    private lateinit var navController: NavController

    private val recaptchaToken by inject<String>(AuthDefaults.recaptchaTokenKey)
    /**
     * Parameter order must match SignInViewModel's constructor: email first, then the login types
     * list.
     */
    private val viewModel by viewModel<SignInViewModel> { parametersOf(
        navArgsLazy.value.args.email,
        navArgsLazy.value.args.prioritisedLoginTypes,
    ) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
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
        // Set before the compose content exists, since every navigation callback below relies on
        // it.
        navController = findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                SignInContent(
                    previewState = null,
                    viewModel = viewModel,
                    recaptchaToken = recaptchaToken,
                    resendDelay = 30000,
                    results = viewModel.eventBus,
                    openSignInWithClient = { activityLauncher.launch(it) },
                    openSignInWithPhone = { openSignInWithPhone() },
                    openSignInWithLink = { openSignInWithLink() },
                    openResetPassword = { openResetPassword() },
                    wentUnderway = { openLoginError(it) },
                    back = { navigateUp() },
                    successful = { openFinished() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added with a new view.
        viewModel.eventBus.observe(viewLifecycleOwner, ::handleResults)
    }

    private fun handleResults(event: Any) {
        // Any other event type reaching the bus is ignored here.
        when (event) {
            is SentOneTimeLinkState -> {
                // One-time link and password reset both lead to the same send-email screen with
                // the address.
                val action = SignInFragmentDirections.actionSendEmail(event.emailAddress)
                safeNavigate(navController, action)
            }
            is SentPasswordResetState -> {
                val action = SignInFragmentDirections.actionSendEmail(event.emailAddress)
                safeNavigate(navController, action)
            }
            is FinishedSignInState -> {
                val action = SignInFragmentDirections.actionFinish(
                    event.result,
                    email = event.emailAddress,
                    password = event.password,
                    passwordType = event.passwordType,
                )
                safeNavigate(navController, action)
            }
        }
    }

    private fun openSignInWithPhone() {
        val action = SignInFragmentDirections.actionSendSms()
        safeNavigate(navController, action)
    }

    private fun navigateUp() {
        navController.popBackStack()
    }

    private fun openSignInWithLink() {
        val action = SignInFragmentDirections.actionSendOneTimeLink(navArgsLazy.value.args.email)
        safeNavigate(navController, action)
    }

    private fun openResetPassword() {
        navController.navigate(
            SignInFragmentDirections.actionSendPasswordReset()
        )
    }

    private fun openLoginError(message: String){
        val action = SignInFragmentDirections.actionOpenLoginError(message)
        safeNavigate(navController, action)
    }

    private fun openFinished() {
        // Removing PREFILLED_EMAIL keeps later reads of the activity intent from getting the old
        // address.
        val intent = requireAuthActivity().intent
        intent.removeExtra("PREFILLED_EMAIL")
        // Pops up to and including destination 2131362515 without saving its state, then navigates
        // to the same id, so a single fresh instance is left on the back stack.
        navController.popBackStack(2131362515, true, false)
        navController.navigate(2131362515, null, null)
    }
}
