/*
 * Shows the email verification screen inside a NavigationHost that is driven by the activity's
 * bottom navigation controller. The host activity must be a MainActivity implementing
 * NavigationManagerProvider, otherwise one of the casts throws. The screen receives this
 * fragment's Koin-provided EmailEditViewModel.
 */
package com.melnolor.account.contactdetails.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.EventViewModel
import com.melnolor.list.product.NavigationHost

class EmailEditVerificationFragment : AnalyticsViewModelFragment<EmailVerificationBaseDestination>(
    "email_edit_verification"
) {
    internal val viewModel: EmailEditViewModel by viewModel()

    override fun getViewModel(): EventViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainActivity = requireActivity() as NavigationManagerProvider
         val activity = mainActivity as MainActivity
        return ComposeView(requireContext()).apply {
            // Read once when the view is created, so the composition below keeps this controller
            // for the life of the view.
            val navigationManager = activity.bottomNavController
            setContent {
                NavigationHost(navigationManager) { EmailEditVerificationScreen(viewModel) }
            }
        }
    }
}
