/*
 * Shows the affiliate shop as Compose content and turns the shop view model's events into actions:
 * opening a product, following a statistics deep link, opening the edit-details screen, or showing
 * a system share sheet. onCreateView stores the activity's navigation manager in navigationManager
 * before it subscribes to events that use it. The shop is fetched again in every onResume, so it
 * is reloaded whenever the fragment returns to the foreground, for example after the edit screen
 * pops back.
 */
package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import android.content.Intent
import app.viewmodel.EventViewModel
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AffiliateShopFragment : AnalyticsViewModelFragment<AffiliateDestination>("affiliate_shop") {
    internal val viewModel: AffiliateShopViewModel by viewModel()

    override fun getViewModel(): EventViewModel = viewModel

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: NavigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireActivity().let {
            // The cast throws ClassCastException if the hosting activity does not implement
            // NavigationManagerProvider.
            navigationManager = (it as NavigationManagerProvider).navigationManager
            // An EditDetails event that arrives while the shop state has no value is silently
            // dropped, and Share sends the event's url as plain text through a chooser with no
            // title.
            viewModel.eventBus.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is AffiliateShopEvent.ViewProduct -> navigationManager.navigateToProduct(event.product)

                    is AffiliateShopEvent.ViewStatistics ->
                        navigationManager.handleDeepLink("melnolor://account/affiliate_shop_statistics")

                    // The shop's current name and description become the edit screen's nav
                    // arguments.
                    is AffiliateShopEvent.EditDetails -> viewModel.state.value?.let { shop ->
                        findNavController().navigate(
                            R.id.affiliateEditDetailsFragment,
                            AffiliateEditDetailsFragmentArgs(shop.username, shop.description).toBundle(),
                        )
                    }

                    is AffiliateShopEvent.Share -> startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url),
                            null,
                        )
                    )
                }
            }
            requireContext().let {
                ComposeView(it).apply {
                    setContent {
                        AffiliateShopScreenContent(this@AffiliateShopFragment)
                    }
                }
            }
        }

    override fun onResume() {
        viewModel.fetchAffiliateShop()
        super.onResume()
    }
}
