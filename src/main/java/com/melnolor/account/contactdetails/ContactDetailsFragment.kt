package com.melnolor.account.contactdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.ComposeViewOwner
import com.melnolor.MainActivity
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.ProtoComposeHelpers
import app.viewmodel.EventViewModel

class ContactDetailsFragment :
    AnalyticsViewModelFragment<ContactDetailsDestination>("account_contact_details") {

    private val viewModel: ContactDetailsViewModel by viewModel()
    private lateinit var navigationManager: ComposeViewOwner
    override fun getViewModel(): EventViewModel = viewModel

    /**
     * The cast to MainActivity throws if another activity hosts this fragment. Its bottom
     * navigation controller becomes the navigation owner for the Compose screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (requireActivity() as MainActivity).bottomNavController.let {
        navigationManager = it

        // Tying the observer to viewLifecycleOwner stops error dialogs once this view is
        // destroyed; each new view registers again.
        viewModel.errorEvent.observe(viewLifecycleOwner, ::showErrorDialog)

        ComposeView(requireContext()).apply {
            setContent { NavigationHost(navigationManager) { ProtoComposeHelpers.ContactDetailsScreen(viewModel) } }
        }
    }
}
