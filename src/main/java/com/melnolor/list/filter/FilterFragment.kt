package com.melnolor.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.W0_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.analytics.ui.AnalyticsLifecycleObserver
import com.melnolor.analytics.ui.DefaultProvider
import com.melnolor.list.ProductListFragment
import org.koin.android.ext.android.inject

class FilterFragment : BottomSheetDialogFragment() {

  init {
    val extraProperties = DefaultProvider(0)
    // The observer gets this before construction finishes, which the suppression allows.
    @Suppress("LeakingThis")
    lifecycle.addObserver(AnalyticsLifecycleObserver("filter", extraProperties, this, inject()))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Only works when shown from a ProductListFragment; any other parent throws
    // ClassCastException.
    val parentViewModel = (requireParentFragment() as ProductListFragment).viewModel.value
    val state = parentViewModel.filterDelegate.state
    // A single-choice or checkbox view left open earlier is reset to its overview, so the sheet
    // opens on the overview.
    when (val previewState = state.value) {
      is OverviewState -> {
        /* Do nothing */
      }
      is SingleChoicesState -> state.value = previewState.overview
      is CheckboxesState -> state.value = previewState.overview
    }

    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(W0_2.b)

      setContent {
        // Recomposes whenever the shared filter state changes.
        val currentState by state.collectAsState()

        FilterScreen(currentState)
      }
    }
  }
}
