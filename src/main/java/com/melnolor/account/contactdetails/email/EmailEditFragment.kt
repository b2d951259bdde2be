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
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailEditFragment : AnalyticsViewModelFragment<EmailVerificationBaseDestination>(
        analyticsName = "email_edit"
) {
    override val viewModel: EmailEditViewModel by viewModel()

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The host activity must implement NavigationManagerProvider or this cast throws. It must
        // run before the observer and the Compose content use navigationManager.
        navigationManager = (requireActivity() as NavigationManagerProvider).getBottomNavController()

        // Tied to viewLifecycleOwner, so events stop once the view is destroyed and observers
        // don't pile up when the view is recreated.
        viewModel.navigateEvent.observe(viewLifecycleOwner){
            handleEventFromVM(it)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // Up navigation goes to contact details, the same target as the
                // NavigateToContactDetails event.
                EmailEditFragmentContent(viewModel, navigationUp = { navigationManager.navigateToContactDetails() })
            }
        }
    }

    /**
     * A null event or any other destination is ignored.
     */
    private fun handleEventFromVM(it: EmailVerificationBaseDestination?) {
        when (it) {
            is NavigateToContactDetails -> {
                navigationManager.navigateToContactDetails()
            }

            is NavigateToEmailEditVerification -> {
                navigationManager.navigateToVerifyEmail(it.verifyNewEmailHash)
            }

            is ShowError -> {
                Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
            }

            else -> {

            }
        }
    }
}
