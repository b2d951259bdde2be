/*
 * Hosts the account deletion Compose screen inside a fragment and turns view-model events into
 * navigation or a toast. The navigation manager is taken from the host activity in onCreateView,
 * so nothing may use navigationManager before that call. Events are observed against the view
 * lifecycle, so delivery stops once the view is destroyed.
 */
package com.melnolor.account.deletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.EventViewModel

class AccountDeletionFragment : AnalyticsViewModelFragment<DeletionState>("account_deletion") {

    private val viewModel: AccountDeletionViewModel by viewModel()
    override fun getViewModel(): EventViewModel = viewModel

    internal lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The double cast needs the host activity to be a MainActivity that also implements
        // NavigationManagerProvider; any other host throws ClassCastException here.
        navigationManager = ((requireActivity() as NavigationManagerProvider) as MainActivity).bottomNavController

        // Success goes to the home tab, Cancel navigates back, and Failure shows its message as a
        // long toast.
        viewModel.eventBus.observe(viewLifecycleOwner) { eventBus ->
            when (eventBus) {
                is AccountDeletionEvent.Success -> navigationManager.navigateToHomeTab()
                is AccountDeletionEvent.Cancel -> navigationManager.navigateBack()
                is AccountDeletionEvent.Failure ->
                    Toast.makeText(requireContext(), eventBus.message, Toast.LENGTH_LONG).show()
            }
        }

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // The Compose navigation host receives the same manager that the event handler
                // uses.
                NavigationHost(navigationManager) {
                    AccountDeletionScreen(
                        viewModel = viewModel
                    )
                }
            }
        }

        return composeView
    }

}
