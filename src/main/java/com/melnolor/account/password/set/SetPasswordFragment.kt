/*
 * Hosts the set-password screen in a fragment, built the same way as the change-password one. It
 * takes the activity's navigation manager and observes the view model's one-shot events for the
 * view's lifetime. It returns a ComposeView that draws the screen inside a navigation host. On
 * success it shows the event's message, goes back and requests the customer again; unknown errors
 * are only logged.
 */
package com.melnolor.account.password.set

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
import com.norvotec.managers.CustomerManager
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetPasswordFragment : AnalyticsFragment(
    "set_password"
) {
    private val viewModel by viewModel<SetPasswordViewModel>()

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This cast assumes the host activity is MainActivity; any other host makes it throw.
        navigationManager = (context as MainActivity).navigationManager

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SetPasswordEvent.SetPasswordSuccess -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                    // Back to the account menu, which then shows the customer as having a
                    // password, so the customer is fetched again.
                    navigationManager.navigateBack()
                    CustomerManager.fetchCustomerAsync()
                }
                is SetPasswordEvent.UnknownError -> Errors.log(event.message)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager) { SetPasswordScreen(viewModel) }
            }
        }
    }
}
