package com.melnolor.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.compose.composables.AppTheme
import com.melnolor.list.ProductListFragment
import kotlinx.coroutines.launch

class FilterFragment : BottomSheetDialogFragment() {

  init {
    // The observer gets this before construction finishes, which the suppression allows. It sends
    // no extra properties.
    @Suppress("LeakingThis")
    lifecycle.addObserver(AnalyticScreenViewObserver("filter", this))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Only works when shown from a ProductListFragment; any other parent throws
    // ClassCastException.
    val filterViewModel = (requireParentFragment() as ProductListFragment).getViewModel().filterDelegate
    // A single-choice or checkbox view left open earlier is reset to its overview, so the sheet
    // opens on the overview.
    filterViewModel.onDialogOpened()
    // Close and Show results dismiss the sheet.
    viewLifecycleOwner.lifecycleScope.launch {
      filterViewModel.closeEvents.collect { dismiss() }
    }

    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

      setContent {
        // Recomposes whenever the shared filter state changes; in the app's theme, as the lowered
        // FilterFragmentLambda wraps it.
        AppTheme { FilterScreen(filterViewModel) }
      }
    }
  }
}
