/*
 * Hosts the contact details screen as a Compose view inside a fragment. Navigation comes from the
 * hosting MainActivity. Events from the view model are turned into deep links or toasts, and the
 * returned ComposeView renders ContactDetailsScreen.
 */
package com.melnolor.account.contactdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.Toast
import com.melnolor.NavigationManager
import app.viewmodel.EventViewModel

/**
 * The string passed to the superclass is the name this screen reports to analytics.
 */
class ContactDetailsFragment :
    AnalyticsViewModelFragment<ContactDetailsDestination>("account_contact_details") {

    /**
     * The view model is resolved lazily through Koin on first access.
     */
    private val viewModel: ContactDetailsViewModel by viewModel()
    /**
     * It is assigned only in onCreateView, so reading it before then throws.
     */
    lateinit var navigationManager: NavigationManager
    override fun getViewModel(): EventViewModel = viewModel

    /**
     * The cast requires the host activity to be MainActivity; any other host throws
     * ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (requireActivity() as MainActivity).bottomNavController.let {
        navigationManager = it

        // Tying the observer to viewLifecycleOwner stops events once this view is destroyed;
        // each new view registers again. Each navigation event maps to one deep link.
        viewModel.eventBus.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ContactDetailsEvent.NavigateToEmailScreen ->
                    navigationManager.handleDeepLink("melnolor://account/email_edit")
                is ContactDetailsEvent.NavigateToNameScreen ->
                    navigationManager.handleDeepLink("melnolor://account/name_edit")
                is ContactDetailsEvent.NavigateToPhoneScreen ->
                    navigationManager.handleDeepLink("melnolor://account/phone_edit")
                is ContactDetailsEvent.ShowError ->
                    Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

        // This ComposeView is the value of the let block, so it becomes the fragment's view.
        ComposeView(requireContext()).apply {
            setContent { NavigationHost(navigationManager) { ContactDetailsScreen(viewModel) } }
        }
    }
}
