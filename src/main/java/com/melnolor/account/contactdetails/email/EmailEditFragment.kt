/*
 * Hosts the email edit screen in a ComposeView and reacts to one-shot events from its
 * Koin-provided view model. onCreateView first takes the navigation manager from the host
 * activity, which must implement NavigationManagerProvider or the cast throws, then subscribes to
 * the event bus, then builds the Compose content. Events lead to the contact details screen, the
 * verification deep link or a short toast.
 */
package com.melnolor.account.contactdetails.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import androidx.compose.runtime.Composable
import app.viewmodel.EventViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailEditFragment : AnalyticsViewModelFragment<EmailVerificationBaseDestination>(
        analyticPageName = "email_edit"
) {
    internal val viewModel: EmailEditViewModel by viewModel()

    override fun getViewModel(): EventViewModel = viewModel

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Set before the event subscription below, because handleEventFromVM reads this lateinit
        // field and would throw if an event arrived first.
        navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController

        // Tied to the view lifecycle, so events stop being delivered once the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.eventBus.observe(viewLifecycleOwner){
            handleEventFromVM(it)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                @Suppress("UNCHECKED_CAST")
                val content = EmailEditFragmentContent(this@EmailEditFragment, 1) as @Composable () -> Unit
                content()
            }
        }
    }

    private fun handleEventFromVM(it: Any?) {
        when (it) {
            is EmailEditEvent.ShowSuccessfulMessage -> {
                navigationManager.navigateToContactDetails()
            }

            is EmailEditEvent.NavigateToVerificationScreen -> {
                navigationManager.handleDeepLink("melnolor://account/email_edit_verification")
            }

            is EmailEditEvent.ShowError -> {
                // Any error event becomes a short toast of its message, and the user stays on this
                // screen.
                Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
            }

            else -> {

            }
        }
    }
}
