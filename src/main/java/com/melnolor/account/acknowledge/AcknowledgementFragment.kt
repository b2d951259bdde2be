/*
 * Shows the acknowledgements list in Compose and turns each license request into a browser link or
 * a dialog. Clicks on the list go to the view model's showLicenseInformation. The fragment
 * observes the view model's events and passes each one to handleLicenseAction. Both the screen and
 * the URL opening use the hosting activity's bottomNavController, so the activity must implement
 * NavigationManagerProvider or the cast throws.
 */
package com.melnolor.account.acknowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.compose.koinViewModel

class AcknowledgementFragment : AnalyticsFragment("acknowledgements") {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply { setContent {
            val viewModel = koinViewModel<AcknowledgementViewModel>()
            // Keyed on Unit, so the observer is registered once when this content enters
            // composition, not on every recomposition; binding it to viewLifecycleOwner stops
            // delivery once the fragment's view is destroyed.
            LaunchedEffect(Unit) {
                viewModel
                    .events
                    .observe(viewLifecycleOwner) { action ->
                        handleLicenseAction(action)
                    }
            }
            NavigationHost(
                navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController,
                content = {
                    // A non-blank message wins over a URL; when both are null or blank, the view
                    // model sends nothing.
                    AcknowledgementScreen(viewModel::showLicenseInformation, viewModel.getLibraries())
                }
            )
        } }
    }

    private fun handleLicenseAction(action: AcknowledgementEvent) {
        when (action) {
            is AcknowledgementEvent.ShowLicenseByBrowser -> {

                (requireActivity() as NavigationManagerProvider)
                    .bottomNavController
                    .openNonMelnolorUrl(action.url)

            }
            is AcknowledgementEvent.ShowLicenseInDialog -> {

                // The OK button has no listener, so tapping it only dismisses the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(action.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show()

            }
        }
    }
}
