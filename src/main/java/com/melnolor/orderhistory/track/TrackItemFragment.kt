/*
 * Shows tracking details for one shipment, using a view model built from the fragment's courier,
 * tracking number and postcode arguments. The view model's LiveData drive the screen through
 * observers tied to the view lifecycle, so they stop when the view is destroyed. onCreateView sets
 * the lateinit binding and the checkpoint adapter before it registers any observer. User actions
 * go back to the view model as events: tapping the manage-delivery text sends GoToUrl with the
 * courier's URL, and toolbar navigation sends the shared empty item.
 */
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
import app.viewmodel.EventViewModel
import com.melnolor.R
import com.melnolor.databinding.FragmentTrackItemBinding

class TrackItemFragment : AnalyticsViewModelFragment<TrackItemBase>("Order History Track Item") {

    /**
     * Missing arguments reach the view model as nulls; Koin builds the view model lazily on first
     * access.
     */
    val viewModel: TrackItemViewModel by viewModel {
        parametersOf(
            arguments?.getString("courier"),
            arguments?.getString("trackingNumber"),
            arguments?.getString("postcode")
        )
    }

    override fun getViewModel(): EventViewModel = viewModel

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTrackItemBinding
    lateinit var adapter: ShipmentCheckpointRecyclerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrackItemBinding.inflate(inflater, container, false)

        adapter = ShipmentCheckpointRecyclerAdapter()
        binding.rvCheckpoints.adapter = adapter

        binding.fragmentTrackItemToolbar.setContent(
            title = getString(R.string.text_track_shipment_info),
            navigationTarget = NavigationSelfManaged(::navigationHandler)
        )

        // The checkpoints and the one-off events (open the courier's page, go back).
        viewModel.responseSource.observe(viewLifecycleOwner, TrackItemObserver(this, 0))
        viewModel.eventBus.observe(viewLifecycleOwner, TrackItemObserver(this, 1))

        // Each updater writes one view: content and loader visibility, the courier, the header,
        // the list or the empty text, and the "via courier or phone" text.
        viewModel.courierLabel.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 0))
        viewModel.postcodeLabel.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 1))
        // responseSource gets a second observer here, so each change both reaches the observer
        // above and updates views.
        viewModel.responseSource.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 2))
        viewModel.headerText.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 3))
        viewModel.trackingVisibility.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 4))
        viewModel.detailsVisibility.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 5))
        viewModel.bodyText.observe(viewLifecycleOwner, TrackItemBindingUpdater(this, 6))

        binding.tvManageDelivery.setOnClickListener {
            // Does nothing until responseData holds a value.
            viewModel.responseData.value?.let { viewModel.sendEvent(GoToUrl(it.courier.url)) }
        }

        // Lets links inside the more-info text respond to taps.
        binding.tvMoreInfo.movementMethod = LinkMovementMethod()

        return binding.root
    }

    private fun navigationHandler() {
        // Toolbar navigation becomes the shared empty-item event instead of being handled here.
        viewModel.sendEvent(TrackEmptyItem.instance)
    }
}
