/*
 * Shows the affiliate confirmation screen as Compose content inside a NavigationHost, and turns
 * the view model's VisitMyShop event into navigation to the affiliate shop. The screen and the
 * event observer share the same view model instance, so actions taken on the screen come back here
 * as events.
 */
package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.LegacyBaseFragment
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel

class AffiliateConfirmationFragment : LegacyBaseFragment("affiliate_confirmation") {
    /**
     * The confirmation screen's "visit my shop" comes back as its event.
     */
    val viewModel: AffiliateConfirmationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireContext().let {
            ComposeView(it).apply {
                setContent {
                    NavigationHost(getNavigationManager()) {
                        AffiliateConfirmationScreen(viewModel)
                    }
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view subscribes again and a destroyed one receives no events.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                AffiliateConfirmationEvent.VisitMyShop -> getNavigationManager().navigateToAffiliateShop()
            }
        }
    }
}
