package com.melnolor.account.acknowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.b_2
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.list.product.NavigationHost
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

class AcknowledgementFragment : AnalyticsFragment("acknowledgements") {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return b_2.t(this) {
            val viewModel = koinViewModel<AcknowledgeViewModel>()
            // Keyed on Unit, so this starts once when the composition enters, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                        // Observing with viewLifecycleOwner stops delivery once the fragment's
                        // view is destroyed.
                        viewModel
                            .destinations
                            .observe(viewLifecycleOwner) { action ->
                                handleLicenseAction(action)
                            }
                    }
                }
            }
            // The hosting activity must implement NavigationManagerProvider, otherwise this cast
            // throws.
            NavigationHost(
                navHostController = (requireActivity() as NavigationManagerProvider).bottomNavController,
                content = {
                    z1_2.b(viewModel.repository.licenseEvents) { message, url ->
                        when {
                            // A non-blank message wins over a URL; when both are null or blank,
                            // nothing is sent.
                            !message.isNullOrBlank() -> {
                                viewModel.sendEvent(destination = ShowLicenseInDialog(message = message))
                            }
                            !url.isNullOrBlank() -> {
                                viewModel.sendEvent(destination = ShowLicenseByBrowser(url = url))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Turns each emitted destination into UI, either browser navigation or a dialog.
     */
    private fun handleLicenseAction(action: AcknowledgeDestination) {
        when (action) {
            is ShowLicenseByBrowser -> {

                (requireActivity() as NavigationManagerProvider)
                    .bottomNavController
                    .navigateToUrl(action.url)

            }
            is ShowLicenseInDialog -> {

                // requireContext throws if the fragment is detached; the OK button has no
                // listener, so it only dismisses.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(action.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show()

            }
        }
    }
}
