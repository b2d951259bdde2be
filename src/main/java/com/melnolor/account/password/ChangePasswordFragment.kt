/*
 * Hosts the change-password screen in a fragment. It takes the navigation manager from the host
 * activity and reacts to one-shot events from the injected view model. It returns a ComposeView
 * that draws the screen inside a navigation host. The events observer is registered before the
 * view is returned, so success and error results reach it for the whole life of the view.
 */
package com.melnolor.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.common.errors.Errors
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : AnalyticsFragment(
    "change_password"
) {
    private val viewModel by viewModel<ChangePasswordViewModel>()

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Casting the context assumes the fragment is attached to MainActivity; any other host
        // makes the cast throw.
        navigationManager = (context as MainActivity).navigationManager

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ChangePasswordEvent.PasswordChangeSuccess -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                    navigationManager.navigateBack()
                }
                is ChangePasswordEvent.UnknownError -> Errors.log(event.message)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager) {
                    ChangePasswordScreen(viewModel)
                }
            }
        }
    }
}
