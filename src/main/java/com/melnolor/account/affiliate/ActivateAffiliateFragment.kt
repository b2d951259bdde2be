package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.melnolor.LegacyBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateAffiliateFragment :
    LegacyBaseFragment("activate_affiliate") {
    private val viewModel: AffiliateViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireContext().let {
            ComposeView(it).apply {
                setContent {
                    // Starts at ActivateAffiliate so the screen renders before the flow emits. Any
                    // other destination draws nothing in this fragment.
                    val destination by viewModel.currentDestination.collectAsState(AffiliateDestination.ActivateAffiliate)

                    when (destination) {
                        AffiliateDestination.ActivateAffiliate -> {
                            ActivateAffiliateScreen()
                        }
                        else -> {}
                    }
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observed on the view lifecycle, so navigation events stop arriving once this fragment's
        // view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AffiliateViewModel.Event.OnNavigate -> {
                    findNavController().navigate(event.destination)
                }
            }
        }
    }
}
