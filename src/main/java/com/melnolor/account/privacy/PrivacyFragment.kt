/*
 * Shows the privacy screen. The fragment passes page name privacy to its AnalyticsFragment base.
 * On view creation it returns a ComposeView that draws PrivacyScreen inside NavigationHost, using
 * the activity's navigation manager.
 */
package com.melnolor.account.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.ui.AnalyticsFragment
import org.koin.android.ext.android.inject

import com.melnolor.list.product.NavigationHost

class PrivacyFragment :
    AnalyticsFragment(
        pageName = "privacy",
    ) {
    /**
     * Koin resolves this lazily, on first access from the composed content.
     */
    private val privacyViewModel: PrivacyViewModel by inject()

    private val analyticsTracker: AnalyticEventRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The hosting activity must implement NavigationManagerProvider; with any other activity
        // this cast throws ClassCastException.
        val navigationManager = (requireActivity() as NavigationManagerProvider).navigationManager
        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager) {
                    PrivacyScreen(viewModel = privacyViewModel)
                }
            }
        }
    }
}
