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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AffiliateEditDetailsFragment :
    AnalyticsViewModelFragment<AffiliateHolder>(
        eventName = "affiliate_shop_edit",
    ) {
    internal val navArgs by navArgs<AffiliateEditDetailsFragmentArgs>()
    /**
     * Created lazily on first access, with the nav args passed as named parameters. navArgs throws
     * if the fragment has no arguments.
     */
    private val editDetailsViewModel by viewModel<AffiliateEditDetailsViewModel> {
        parametersOf(navArgs.asNamedArgs())
    }

    override val viewModel: EventViewModel?
        get() = editDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireActivity().let {
            // Throws ClassCastException if the host activity is not a NavigationManagerProvider.
            val navigationManager = (it as NavigationManagerProvider).navigationManager
            // ChooseProduct switches bottom tabs through the activity rather than through this
            // fragment's nav graph. Other view model events are ignored here.
            editDetailsViewModel.events.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is AffiliateDestination.ChooseProduct -> {
                        navigationManager.clickBottomTabWithAffiliate()
                    }

                    else -> {
                    }
                }
            }
            requireContext().let { ctx ->
                ComposeView(ctx).apply {
                    setContent {
                        AnalyticsScreen(
                            onEvent = {
                                when (it) {
                                    is AffiliateDestination.EditAffiliateProduct -> {
                                        // Edit-product navigation comes from the screen's onEvent
                                        // callback, not from the view model's event stream.
                                        findNavController().navigate(AffiliateEditDetailsFragmentDirections.actionEditAffiliateFragmentToEditAffiliateProductFragment(it.editAffiliateProductArgs))
                                    }

                                    else -> {}
                                }
                            },
                        ) {
                            EditDetailsContent()
                        }
                    }
                }
            }
        }
}
