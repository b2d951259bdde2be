/*
 * Shows the name editing screen in a ComposeView inside the activity's navigation host, and turns
 * view model events into short toasts. onCreateView takes the navigation manager from the
 * activity, subscribes to the event bus, and then builds the Compose tree. The composable reads
 * navigationManager, so the assignment must come before setContent.
 */
package com.melnolor.account.contactdetails.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.list.product.NavigationHost
import app.viewmodel.EventViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NameEditFragment : AnalyticsViewModelFragment<NameBaseDestination>("edit_name") {

    private val viewModel: NameEditViewModel by viewModel()

    override fun getViewModel(): EventViewModel = viewModel

    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the host activity does not implement
        // NavigationManagerProvider.
        navigationManager = (requireActivity() as NavigationManagerProvider).navigationManager

        // Bound to viewLifecycleOwner, so the observer is dropped with each destroyed view and
        // added again for the next one.
        viewModel.eventBus.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ShowError -> Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_SHORT).show()
                is ShowSuccessfulMessage -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                NameEditContent()
            }
        }
    }

    @Composable
    private fun NameEditContent() {
        NavigationHost(navigationManager) {
            NameEditScreen(viewModel)
        }
    }
}
