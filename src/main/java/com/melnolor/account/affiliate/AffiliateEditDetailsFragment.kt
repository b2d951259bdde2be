package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel.EventViewModel
import com.melnolor.NavigationManagerProvider
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.account.affiliate.composables.AffiliateEditDetailsContent
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AffiliateEditDetailsFragment :
    AnalyticsViewModelFragment<AffiliateHolder>(
        analyticPageName = "affiliate_shop_edit",
    ) {
    internal val navArgs by navArgs<AffiliateEditDetailsFragmentArgs>()
    /**
     * Created lazily on first access, with the nav args passed username first, then description;
     * the definition hands them to the constructor the other way round. navArgs throws if the
     * fragment has no arguments.
     */
    private val editDetailsViewModel by viewModel<AffiliateEditDetailsViewModel> {
        parametersOf(navArgs.shopUsername, navArgs.shopDescription)
    }

    override fun getViewModel(): EventViewModel = editDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireActivity().let {
            // Throws ClassCastException if the host activity is not a NavigationManagerProvider.
            val navigationManager = (it as NavigationManagerProvider).navigationManager
            // A saved shop goes back to the shop screen. Other view model events are ignored here.
            editDetailsViewModel.eventBus.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is AffiliateEditDetailsEvent.Updated -> findNavController().popBackStack()
                }
            }
            requireContext().let { ctx ->
                ComposeView(ctx).apply {
                    setContent {
                        NavigationHost(navigationManager) {
                            AffiliateEditDetailsContent(editDetailsViewModel)
                        }
                    }
                }
            }
        }
}
