package com.melnolor.checkout.collectionpoint

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.checkout.CheckoutRepository
import com.google.android.gms.maps.model.LatLng
import com.melnolor.R
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.expresscheckout.model.ExpressCheckoutAnalytics
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.input.InputSuggestionState
import com.melnolor.input.MutableInputSuggestionState
import com.melnolor.location.AddressSuggestion
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.GoogleLocationManager
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.config.RemoteConfigRepository

class CollectionPointSelectionViewModel(
    internal val stringResolver: ResourceResolver,
    configRepository: RemoteConfigRepository,
    internal val locationManager: GoogleLocationManager,
    application: Application,
    checkoutRepository: CheckoutRepository,
    addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    viewModelScope: CoroutineScope,
    preSelectedAddress: RestCustomerAddress?,
    internal val analytics: ExpressCheckoutAnalytics,
) {

    val placesClient: PlacesClient = Places.createClient(application)
    /** What the screen ends with: a picked point (CollectionPointSelected) or BackPressedEvent. */
    val addressSelections = MutableSharedFlow<CollectionPointSearchResult>(extraBufferCapacity = 1)
    /** Where to look: a picked address suggestion (AddressSelected) or UseLocationEvent. */
    val locationRequests = MutableSharedFlow<CollectionPointListener>(extraBufferCapacity = 1)
    val retryRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val query: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * With no replay, a buffer of one and DROP_OLDEST, tryEmit never fails. A slow collector sees
     * only the newest pending query.
     */
    private val predictionRequests = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /** The suggestion picked last; its text is not searched again. */
    private var pickedAddress: AddressSuggestion? = null
    val addressSuggestionSearch: InputSuggestionState<AddressSuggestion> = MutableInputSuggestionState(
        addressInputSuggestionRepository,
        viewModelScope,
        query,
        { newValue ->
            // Empty text, or the full text of the address already picked, emit an empty query,
            // not nothing. The list then refreshes without a query.
            when {
                newValue.isNotEmpty() &&
                        // Skip the query of the address that is already picked
                        newValue != pickedAddress?.text?.text ->
                    newValue

                else -> null
            }.also { newQuery ->
                predictionRequests.tryEmit(newQuery ?: "")
            } != null
        },
    ) { address ->
        // A picked suggestion fetches its place, whose coordinates select the collection points.
        pickedAddress = address
        locationRequests.tryEmit(AddressSelected(address.id))
    }

    val titleText = configRepository.getString(FirebaseRemoteConfigStringKey.CHECKOUT_COLLECTION_POINT_TITLE)
    val subtitleText = configRepository.getString(FirebaseRemoteConfigStringKey.CHECKOUT_COLLECTION_POINT_SUBTITLE)
    val placeholderText = configRepository.getString(FirebaseRemoteConfigStringKey.CHECKOUT_COLLECTION_POINT_TEXT_PLACEHOLDER)

    /**
     * The points near the picked place or the current location; each retry looks them up again.
     */
    val uiState: StateFlow<CollectionPointState> =
        collectionPointUiState(locationRequests, retryRequests, checkoutRepository, preSelectedAddress)
            .stateIn(viewModelScope, SharingStarted.Eagerly, CollectionPointList(emptyList(), preSelectedAddress))

    /**
     * Location updates start as soon as the view model is built.
     */
    init {
        locationManager.requestLocationUpdates()
    }

    fun requestCurrentLocation() = locationManager.requestLastLocation()

}
