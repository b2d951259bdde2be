package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.melnolor.LegacyBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AffiliateConfirmationFragment : LegacyBaseFragment("affiliate_confirmation") {
    /**
     * Used here only for its navigation events. The confirmation screen takes no state from it.
     */
    private val viewModel: AffiliateEmptyViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireContext().let {
            ComposeView(it).apply {
                setContent {
                    AutoEditAffiliateConfirmationScreen()
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so a recreated view registers a fresh observer and events
        // stop once the view is gone.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AffiliateEmptyViewModel.Event.OnNavigate -> {
                    findNavController().navigate(event.destination)
                }
            }
        }
    }
}
