/*
 * Shows the affiliate shop's credit statistics as a Compose screen and starts loading them once
 * the view exists. onCreateView takes the bottom navigation controller from the hosting activity
 * and wraps the statistics screen in a navigation host. onViewCreated then asks the view model to
 * fetch.
 */
package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.account.affiliate.composables.AffiliateShopStatisticsScreen
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel

class AffiliateShopStatisticsFragment : AnalyticsFragment("affiliate_shop_statistics") {

    private val viewModel: AffiliateShopStatisticsViewModel by viewModel()
    private lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs the hosting activity to implement NavigationManagerProvider, or the cast throws.
        navigationManager = (requireActivity() as NavigationManagerProvider).bottomNavController
        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager = navigationManager) {
                    AffiliateShopStatisticsScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back to this screen reloads the statistics,
        // without the full-screen loader once a summary exists.
        viewModel.fetchStatistics()
    }
}
