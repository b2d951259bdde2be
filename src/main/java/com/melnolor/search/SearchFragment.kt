/*
 * Shows the search screen as Compose content and routes its navigation events to the host
 * activity. In onCreate it starts a coroutine that collects the view model's navigation events
 * only while the fragment is at least STARTED. Each event is handed to a SearchEventCollector
 * built around the activity's bottom navigation controller. onCreateView returns a ComposeView
 * that draws SearchScreen for the same view model inside NavigationScreens.NavigationScreen, which
 * gets that controller too. The host must be a MainActivity, or the casts throw.
 */
package com.melnolor.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.shell.NavigationScreens
import com.melnolor.MainActivity
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class SearchFragment : AnalyticsFragment("search") {

    /**
     * The initial query is passed to the view model when it is first created (SearchSupplier). args is lazy,
     * so declaring it below is fine.
     */
    private val viewModel: SearchViewModel by viewModel { SearchSupplier(this, 0)() as ParametersHolder }

    internal val args by navArgs<SearchFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to NavigationManagerProvider and then to MainActivity throws ClassCastException
        // in onCreate if the host activity is anything else.
        val mainActivity = requireActivity() as NavigationManagerProvider as MainActivity
        val navigationManager = mainActivity.bottomNavController

        // Forward the view model's navigation events to the activity while started
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
            // restarts it on the next start, so no navigation runs while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect(
                    SearchEventCollector(navigationManager)
                )
            }
        }
    }

    /**
     * Reads the controller from the activity again at composition rather than reusing the one
     * taken in onCreate.
     */
    @Composable
    private fun SearchContent() = NavigationScreens.NavigationScreen(
        (requireActivity() as NavigationManagerProvider as MainActivity).bottomNavController
    ) {
        SearchScreen(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        this.setContent {
            SearchContent()
        }
    }
}
