package com.melnolor.cart.care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.f0_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.analytics.ui.AnalyticsLifecycleObserver
import com.melnolor.analytics.ui.ScreenViewProperties
import com.melnolor.analytics.ui.ScreenViewTracker
import com.melnolor.cart.CartFragment
import org.koin.android.ext.android.inject
import com.melnolor.compose.composables.AppTheme as KoganTheme
import ui.ExtendedCareSheet
import util.getParcelableArrayListCompat

class ExtendedCareOptionsFragment : BottomSheetDialogFragment() {

    init {
        // Reports the screen view through an observer on the fragment's lifecycle
        val extraProperties = ScreenViewProperties(0)
        // inject() returns a Lazy, so the tracker resolves only when first used.
        val tracker: Lazy<ScreenViewTracker> = inject()
        lifecycle.addObserver(
            AnalyticsLifecycleObserver("extended_care_options", extraProperties, this, tracker)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Taken once so argument indexes can be mapped by ordinal; an out-of-range index throws.
        val covers = ExtendedCareCover.values()
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val fragment = this@ExtendedCareOptionsFragment
                // Must be shown as a child of CartFragment, otherwise this cast fails at runtime.
                CompositionLocalProvider(
                    f0_2.o provides (fragment.parentFragment as CartFragment).compositionLocalValue()
                ) {
                    KoganTheme {
                        // Missing "covers" or "options" entries fall back to empty lists, but
                        // requireArguments throws if no bundle was set.
                        ExtendedCareSheet(
                            covers = fragment.requireArguments()
                                .getIntArray("covers")
                                ?.map { i -> covers[i] }
                                ?: emptyList(),
                            options = fragment.requireArguments()
                                .getParcelableArrayListCompat("options", ExtendedCareOption::class.java)
                                .orEmpty(),
                            onClose = fragment::dismiss,
                            onOptionChanged = { index, option ->
                                (fragment.parentFragment as CartFragment).cartViewModel.updateProductExtendedCare(index, option)
                            },
                        )
                    }
                }
            }
        }
    }
}
