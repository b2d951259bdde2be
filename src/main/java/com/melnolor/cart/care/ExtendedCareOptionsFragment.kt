/*
 * Shows extended care covers and choices in a bottom sheet rendered with Compose. Covers and
 * options come from the fragment arguments, with covers given as indexes into ExtendedCareCover.
 * Picking an option asks the parent's cart view model to update the extended warranty and then
 * dismisses the sheet.
 */
package com.melnolor.cart.care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.os.BundleCompat
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.cart.CartViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melnolor.compose.composables.AppTheme as KoganTheme

class ExtendedCareOptionsFragment : BottomSheetDialogFragment() {

    init {
        // Reports the screen view through an observer on the fragment's lifecycle; the tracker
        // is resolved lazily, at the first start.
        lifecycle.addObserver(
            AnalyticScreenViewObserver("extended_care_options", this)
        )
    }

    // The cart's own view model: must be shown as a child of CartFragment.
    private val cartViewModel: CartViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each index in the covers argument must fall within this array, or the lookup below
        // throws.
        val covers = ExtendedCareCover.values()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view and not with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Inside apply, this is the ComposeView; the label reaches the fragment for its
                // arguments and dismiss.
                val fragment = this@ExtendedCareOptionsFragment
                // Links in the terms open through the cart's view model, the parent's UriHandler.
                CompositionLocalProvider(LocalUriHandler provides cartViewModel) {
                KoganTheme {
                    // Missing covers or options entries give empty lists, but requireArguments
                    // still throws if no bundle was set; the arguments are read again whenever
                    // this block recomposes.
                    ExtendedCareOptions(
                        covers = fragment.requireArguments()
                            .getIntArray("covers")
                            ?.map { i -> covers[i] }
                            ?: emptyList(),
                        options = BundleCompat.getParcelableArrayList(fragment.requireArguments(), "options", ExtendedCareOption::class.java)
                            .orEmpty(),
                        onCloseClicked = fragment::dismiss,
                        onOptionSelected = { id ->
                            cartViewModel.cartManager.requestUpdateExtendedWarranty(id)
                            fragment.dismiss()
                        },
                    )
                }
                }
            }
        }
    }
}
