package com.melnolor.cart.shipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.cart.CartViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartShippingOptionsFragment : BottomSheetDialogFragment() {

    /**
     * Registered in init so the observer is attached before any lifecycle event; it reports the
     * screen as "cart_shipping_options".
     */
    init {
        lifecycle.addObserver(
            AnalyticScreenViewObserver(
                "cart_shipping_options",
                { emptyMap() },
                this,
                inject()
            )
        )
    }

    // The cart's own view model (this sheet is shown from CartFragment), the sheet's UriHandler.
    internal val cartViewModel: CartViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Content kind 2 reads the parent fragment's cart view model, so this sheet must be shown
        // from CartFragment.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                @Suppress("UNCHECKED_CAST")
                (CartShippingOptionsContent(this@CartShippingOptionsFragment, 2) as @Composable () -> Unit)()
            }
        }
    }
}
