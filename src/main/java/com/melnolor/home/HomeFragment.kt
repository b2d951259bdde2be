/*
 * Builds the home screen's view from a composable block. The block gets a HomeViewModel, starts
 * collecting its navigation events and draws HomeScreen. Each event is handled with this fragment
 * passed as the argument, and collection runs only while the view lifecycle is at least started.
 */
package com.melnolor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.b_2
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsFragment
import kotlinx.coroutines.launch

/**
 * Home screen, rendered with Compose. Navigation events from [HomeViewModel] are
 * collected while the view is at least started and handled by this fragment.
 */
class HomeFragment : AnalyticsFragment("home") {

    companion object {
        /**
         * The double cast throws if the host activity is not a MainActivity, so this only works
         * when the fragment is hosted there.
         */
        fun HomeFragment.getNavigationManager(): NavigationManager =
            ((requireActivity() as NavigationManagerProvider) as MainActivity).bottomNavController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return b_2.t(this) {
            val vm: HomeViewModel = viewModel()
            // The Unit key never changes, so the launch happens once when the composition is
            // entered and is not repeated on recomposition.
            LaunchedEffect(Unit) {
                lifecycleScope.launch {
                    // Collection is cancelled when the view drops below STARTED and restarts when
                    // it returns, so no events are handled while the view is stopped.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        vm.navigationEvents.collect { event -> event.handle(this@HomeFragment) }
                    }
                }
            }
            HomeScreen(vm)
        }
    }
}
