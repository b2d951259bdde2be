/*
 * Shows the browse screen as Compose content that is built in code rather than inflated from a
 * layout. The ViewModel and the analytics repository are resolved lazily through Koin. The hosting
 * activity's bottom navigation controller wraps BrowseScreen, which receives the fragment itself.
 */
package com.melnolor.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.MainActivity
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.list.product.NavigationHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrowseFragment : AnalyticsFragment("browse_by") {

    /**
     * Koin's viewModel() ties this instance to the fragment's ViewModel store, so it outlives
     * configuration changes.
     */
    val viewModel: BrowseViewModel by viewModel()
    val analytics: AnalyticEventRepository by inject()
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            val fragment = this@BrowseFragment
            // The ComposeView's context is requireContext(), so the fragment must be hosted by
            // MainActivity for this cast to succeed.
            val navMan = (context as MainActivity).bottomNavController
            setContent {
                NavigationHost(navMan) {
                    BrowseScreen(fragment)
                }
            }
        }
    }
}
