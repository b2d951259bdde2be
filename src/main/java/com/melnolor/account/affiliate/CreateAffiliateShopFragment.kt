/*
 * Hosts the shop-creation screen in Compose and reacts to its view model's events. The screen and
 * the fragment share one view model. Once the view exists, eventBus events go to onEventChanged,
 * which navigates to the confirmation screen or shows a dialog.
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

class CreateAffiliateShopFragment : LegacyBaseFragment("create_affiliate_shop") {

    val viewModel: CreateAffiliateShopViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(getNavigationManager()) {
                    CreateAffiliateShopScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so each recreated view observes again.
        viewModel.eventBus.observe(
            viewLifecycleOwner,
            this::onEventChanged
        )
    }

    /**
     * Any other event, null included, matches no branch and is ignored.
     */
    private fun onEventChanged(event: Any?) {
        // A created shop is confirmed on its own screen; an error is shown as a message.
        when (event) {
            is CreateAffiliateShopEvent.ShopCreated -> getNavigationManager().navigateToAffiliateConfirmation()
            is CreateAffiliateShopEvent.Error -> showDialog(event.errorMessage)
        }
    }
}
