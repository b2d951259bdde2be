/*
 * Shows the one-time sign-in screen in a fragment: onCreateView returns a ComposeView rendering
 * OneTimeSignInScreen inside AppTheme with the email from the navigation arguments and the
 * Koin-provided view model. onViewCreated then forwards each view model event to a
 * CallbackDispatcher built around this fragment, observing with viewLifecycleOwner so delivery
 * stops when the view is destroyed.
 */
package com.melnolor.auth.onetimesignin

import com.melnolor.compose.composables.AppTheme
import app.adapter.CallbackDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melnolor.auth.AuthBaseFragment

class OneTimeSignInFragment : AuthBaseFragment("one_time_sign_in") {

    /**
     * Parsed lazily from the fragment's arguments on first access, where a missing or null
     * emailAddress throws.
     */
    private val navArgs: OneTimeSignInFragmentArgs by navArgs()

    private val viewModel: OneTimeSignInViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent { AppTheme {
                OneTimeSignInScreen(navArgs.emailAddress, viewModel)
            }}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onEvent = CallbackDispatcher(this, 14)
        viewModel.events.observe(viewLifecycleOwner) { event -> onEvent(event) }
    }
}
