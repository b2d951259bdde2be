package com.melnolor.orderhistory.track

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.views.NavigationSelfManaged
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import trackbinding.ProductCardBinding

class TrackItemFragment : AnalyticsViewModelFragment<TrackItemBase>("Order History Track Item") {

    /**
     * Koin matches these by position. All three are nullable strings, so their order must match
     * the view model's parameters. A missing argument is passed as null.
     */
    override val viewModel: TrackItemViewModel by viewModel {
        parametersOf(
            arguments?.getString("courier"),
            arguments?.getString("trackingNumber"),
            arguments?.getString("postcode")
        )
    }

    private lateinit var binding: ProductCardBinding
    private lateinit var adapter: TrackAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductCardBinding.inflate(inflater, container, false)

        adapter = TrackAdapter()
        adapter.items = emptyList()
        binding.recycler.adapter = adapter

        with(binding.toolbar) {
            setContent(
                title = getString(R.string.text_track_shipment_info),
                navigation = NavigationSelfManaged(::navigationHandler)
            )
        }

        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // Error hides the loading view too, so neither the list nor the details are shown.
        viewModel.responseSource.observe(viewLifecycleOwner) {
            when (it) {
                ResponseSource.Live -> {
                    binding.loading.root.visibility = View.GONE
                    binding.recycler.visibility = View.VISIBLE
                    binding.details.visibility = View.VISIBLE
                }
                ResponseSource.Loading -> {
                    binding.loading.root.visibility = View.VISIBLE
                    binding.recycler.visibility = View.GONE
                    binding.details.visibility = View.GONE
                }
                ResponseSource.Error -> {
                    binding.loading.root.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                    binding.details.visibility = View.GONE
                }
            }
        }
        // This is a second observer on items. An empty list hides the recycler, even after a Live
        // response has shown it.
        viewModel.items.observe(viewLifecycleOwner) {
            binding.recycler.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.headerText.observe(viewLifecycleOwner) {
            binding.header.text = it
        }

        binding.button.setOnClickListener {
            viewModel.onEvent(OnTrackItemClicked)
        }

        viewModel.trackingVisibility.observe(viewLifecycleOwner) {
            binding.button.visibility = it
        }
        // Both this observer and responseSource set the details visibility, so whichever emits
        // later wins.
        viewModel.detailsVisibility.observe(viewLifecycleOwner) {
            binding.details.visibility = it
        }
        viewModel.bodyText.observe(viewLifecycleOwner) {
            binding.body.text = it
        }

        // Links in this text only respond to taps with a movement method set.
        binding.tvMoreInfo.movementMethod = LinkMovementMethod()

        viewModel.courierLabel.observe(viewLifecycleOwner) {
            binding.courierLabel.text = it
        }
        viewModel.postcodeLabel.observe(viewLifecycleOwner) {
            binding.postcodeLabel.text = it
        }

        return binding.root
    }

    /**
     * Toolbar navigation is sent to the view model as an event.
     */
    private fun navigationHandler() {
        viewModel.onEvent(CookieState)
    }
}
