/*
 * Loads tracking details for one shipment and exposes them as LiveData for the tracking screen.
 * Construction launches a fetch that shows loading, asks the repository by tracking number,
 * courier and postcode, and publishes the response. Two mediators combine that response with the
 * inherited loading flag into View visibility values for the checkpoint list and the empty state.
 * Two mapped streams turn the response into header and body text.
 */
package com.melnolor.orderhistory.track

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.melnolor.compose.composables.MultiCaseFunction
import com.melnolor.orderhistory.OrderHistoryRepository
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import customer.CustomerSource
import com.melnolor.common.errors.ApiException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.viewmodel.BaseViewModel
import app.viewmodel.EventViewModel

class TrackItemViewModel(
    customerSource: CustomerSource,
    val courier: String,
    val trackingNumber: String,
    val postcode: String,
    val formatter: (Int) -> String,
    val repository: OrderHistoryRepository
) : EventViewModel() {

    // The current customer, as the customer source has it now.
    val authFetcher: suspend () -> RefactorCustomer = { customerSource.customer.first() }
    /**
     * Only initialize writes this. Outside observers read it as responseSource, and the visibility
     * checks read it directly.
     */
    val responseData = MutableLiveData<RefactorShipmentTrackingResponse>()
    val responseSource: LiveData<RefactorShipmentTrackingResponse> = responseData
    val trackingVisibility = MediatorLiveData<Int>()
    val detailsVisibility = MediatorLiveData<Int>()
    val courierLabel = loading.map(MultiCaseFunction(11))
    val postcodeLabel = loading.map(MultiCaseFunction(12))
    /**
     * Each mapped text is rebuilt whenever a new response is published.
     */
    val headerText = responseSource.map(
        TrackItemTextBuilder(this, 0)
    )
    val bodyText = responseSource.map(
        TrackItemTextBuilder(this, 1)
    )

    /**
     * Each mediator listens to both the response and the loading flag, so its value is recomputed
     * when either one changes.
     */
    init {
        trackingVisibility.addSource(
            responseSource,
            TrackItemMediatorUpdater(this, trackingVisibility, 0)
        )
        trackingVisibility.addSource(
            loading,
            TrackItemMediatorUpdater(this, trackingVisibility, 1)
        )
        detailsVisibility.addSource(
            responseSource,
            TrackItemMediatorUpdater(this, detailsVisibility, 2)
        )
        detailsVisibility.addSource(
            loading,
            TrackItemMediatorUpdater(this, detailsVisibility, 3)
        )
        // initialize runs in viewModelScope, so the fetch is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            initialize(this@TrackItemViewModel)
        }
    }

    /**
     * This suspends until the customer source emits its first customer.
     */
    suspend fun isAuthenticated(): Boolean {
        val customer = authFetcher()
        return customer.authenticated
    }

    // Visible once loading has finished and there are no checkpoints
    fun updateNoItemsVisibility(mediator: MediatorLiveData<Int>) {
        // While loading has no value, nothing is written and the mediator keeps whatever value it
        // had.
        val loading = loading.value ?: return
        val response = responseData.value
        val trackingEvents = response?.checkpoints
        // Example: with loading false and an empty checkpoint list, the result is VISIBLE. While
        // loading is true, it is always GONE.
        if (!loading && (trackingEvents == null || trackingEvents.isEmpty())) {
            mediator.value = View.VISIBLE
        } else {
            mediator.value = View.GONE
        }
    }

    // Visible once loading has finished, unless the checkpoint list is empty
    fun updateItemsVisibility(mediator: MediatorLiveData<Int>) {
        val loading = loading.value ?: return
        val response = responseData.value
        val trackingEvents = response?.checkpoints
        // With loading set, this is the complement of updateNoItemsVisibility, so at most one of
        // the list and the empty text is visible.
        if (!loading && trackingEvents != null && trackingEvents.isNotEmpty()) {
            mediator.value = View.VISIBLE
        } else {
            mediator.value = View.GONE
        }
    }

    // Fetches the shipment's tracking details and publishes them; a failure shows its message.
    private suspend fun initialize(viewModel: TrackItemViewModel) = with(viewModel) {
        showLoading()
        try {
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            responseData.value = repository.trackShipment(trackingNumber, courier, postcode)
            // The response is published before loading is cleared, so the recomputation triggered
            // by loading turning false already sees the checkpoints.
            loading.value = false
        } catch (e: ApiException) {
            // Only ApiException is caught here, and any other exception propagates out of the
            // launched coroutine.
            BaseViewModel.showError(this, e.displayText(formatter))
        }
    }
}
