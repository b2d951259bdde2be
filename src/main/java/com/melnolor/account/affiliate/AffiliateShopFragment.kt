package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AffiliateShopFragment : AnalyticsViewModelFragment<AffiliateDestination>("affiliate_shop") {
    override val viewModel: AffiliateShopViewModel by viewModel()
    /**
     * Assigned in onCreateView from the host activity. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: ComposeViewOwner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireActivity().let {
            // Throws ClassCastException if the host activity is not a NavigationManagerProvider.
            navigationManager = (it as NavigationManagerProvider).navigationManager
            // Only ChooseProduct is acted on from the view model's events. The other destinations
            // arrive through the screen's onEvent callback below.
            viewModel.events.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ShopDestination.ChooseProduct -> {
                        navigationManager.clickBottomTabWithAffiliate()
                    }

                    else -> {
                    }
                }
            }
            requireContext().let {
                ComposeView(it).apply {
                    setContent {
                        AnalyticsScreen(
                            onEvent = {
                                when (it) {
                                    is ViewProduct -> {
                                        ItemUtils.launchItem(requireActivity(), it.product, this@AffiliateShopFragment, AffiliateHolder.getScreenLocation())
                                    }

                                    is ShopDestination.ActivateAffiliate -> {
                                        findNavController().navigate(AffiliateShopFragmentDirections.actionAffiliateShopFragmentToActivateAffiliatedFragment2())
                                    }

                                    is ShopDestination.AffiliateEditDetails -> {
                                        // The shop carried by the event becomes the edit screen's
                                        // nav argument.
                                        findNavController().navigate(AffiliateShopFragmentDirections.actionAffiliateShopFragmentToAffiliateEditDetailsFragment(it.affiliateShop))
                                    }
                                }
                            },
                        ) {
                            AffiliateShopScreenContent()
                        }
                    }
                }
            }
        }

    override fun onResume() {
        // Refetches on every resume, so returning from the edit or activation screens reloads the
        // shop.
        viewModel.fetchAffiliateShop()
        super.onResume()
    }
}
