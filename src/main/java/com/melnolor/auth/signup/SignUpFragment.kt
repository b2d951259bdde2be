/*
 * Hosts the sign-up screen as a Compose view inside a navigation fragment. The view model is built
 * lazily from the emailAddress navigation argument. The fragment passes itself to SignUpScreen as
 * the UriHandler, so links in the screen come back to openUri. onCreateView must run before
 * openUri uses navController, and sign-up results are observed only once the view exists.
 */
package com.melnolor.auth.signup

import com.melnolor.compose.composables.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.CallbackDispatcher
import com.melnolor.auth.AuthBaseFragment
import com.melnolor.deeplink.DeepLinkParser
import com.norvotec.api.ApiClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpFragment : AuthBaseFragment("register"), UriHandler {

    /**
     * Assigned in onCreateView; openUri and ScreenActionLambda read it, so calling either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    val navArgs : SignUpFragmentArgs by navArgs()

    /**
     * Created on first access, with the emailAddress navigation argument handed to Koin as the
     * definition parameter.
     */
    val signUpViewModel by viewModel<SignUpViewModel> {
        parametersOf(navArgs.emailAddress)
    }
    private val apiClient by inject<ApiClient>()

    override fun openUri(uri: String) {
        val resolutionAction = DeepLinkParser.parseAction(apiClient, uri)
        // Links that DeepLinkParser does not classify as web links are ignored; only web links
        // lead to navigation, with the URL and two false flags in the Bundle.
        if(resolutionAction.type.isWebLink()) {
            val arguments = Bundle().apply {
                putString("url", uri)
                putBoolean("allowFileAccess", false)
                putBoolean("isWebViewEnforced", false)
            }
            // Opens the in-app web view screen
            navController.navigate(2131363066, arguments, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the composable content is set, because that content can call
        // openUri, which reads navController.
        navController = findNavController()

        return ComposeView(requireContext()).apply {
            setContent { AppTheme {
                SignUpScreen(
                    signUpViewModel,
                    this@SignUpFragment
                )
            }}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(signUpViewModel) {
            // Tied to the view lifecycle so nothing runs after the view is gone; a successful
            // sign-up completes the login, an error is shown as a message.
            signUpResults.observe(viewLifecycleOwner) { result -> CallbackDispatcher(this@SignUpFragment, 17)(result) }
        }
    }


}
