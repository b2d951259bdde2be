package com.melnolor.cart.shipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.W0_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.analytics.ui.AnalyticsLifecycleObserver
import com.melnolor.analytics.ui.DefaultProvider
import org.koin.android.ext.android.inject

class CartShippingOptionsFragment : BottomSheetDialogFragment() {

    /**
     * Registered in init so the observer is attached before any lifecycle event; it reports the
     * screen as "cart_shipping_options".
     */
    init {
        val extraProperties = DefaultProvider(0)
        lifecycle.addObserver(
            AnalyticsLifecycleObserver(
                "cart_shipping_options",
                extraProperties,
                this,
                inject()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Content kind 2 casts the parent fragment to CartFragment, so this sheet must be shown
        // from one or composing throws.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(W0_2.b)
            setContent(
                androidx.compose.runtime.internal.a_2(
                    521560169,
                    CartShippingOptionsContent(this@CartShippingOptionsFragment, 2),
                    true
                )
            )
        }
    }
}
