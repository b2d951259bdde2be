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
import com.melnolor.common.utils.ResourceStringProvider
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

internal class CollectionPointSelectionViewModel(
    private val stringResolver: CommonMarker,
    configRepository: RemoteConfigRepository,
    private val locationManager: GoogleLocationManager,
    application: Application,
    checkoutRepository: CheckoutRepository,
    addressInputSuggestionRepository: SuspendTextResolver,
    viewModelScope: CoroutineScope,
    preSelectedAddress: RestCustomerAddress?,
) {

    val placesClient: PlacesClient = Places.createClient(application)
    val addressSelections = MutableSharedFlow<CollectionPointListener>(extraBufferCapacity = 1)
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
    /**
     * Nullable, so that null clears the selected place without a Places fetch.
     */
    internal val placeIdRequests = MutableSharedFlow<String?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /** The suggestion picked last; its text is not searched again. */
    private var pickedAddress: AddressSuggestion? = null
    val addressSuggestionSearch: InputSuggestionState<AddressSuggestion> = MutableInputSuggestionState(
        object : InputSuggestionRepository<AddressSuggestion> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun fetchSuggestions(query: String): List<AddressSuggestion> =
                addressInputSuggestionRepository.resolve(query) as List<AddressSuggestion>
        },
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
        placeIdRequests.tryEmit(address.id)
    }

    val titleText = configRepository.getString(FirebaseRemoteConfigStringKey.CHECKOUT_COLLECTION_POINT_TITLE)
    val subtitleText = configRepository.getString(FirebaseRemoteConfigStringKey.CHECKOUT_COLLECTION_POINT_SUBTITLE)
    val placeholderText = configRepository.getString(FirebaseRemoteConfigStringKey.CHECKOUT_COLLECTION_POINT_TEXT_PLACEHOLDER)

    /**
     * combine emits only once both sides have a value. The onStart emits give a first fetch with
     * (null, ""). flatMapLatest cancels the running fetch when either side changes.
     */
    val uiState: StateFlow<CollectionPointState> = combine(
        placeIdRequests.mapLatest {
            if(it == null) {
                return@mapLatest null
            }
            // Bridges the Places Task callbacks into this coroutine. A failed fetch resumes with
            // its exception, which reaches catch below.
            suspendCoroutine<Any?> { continuation ->
                placesClient.fetchPlace(
                    FetchPlaceRequest.newInstance(
                        it,
                        listOf(Place.Field.LAT_LNG)
                    )
                ).addOnSuccessListener(PlacesResponseHandler(continuation, 0))
                    .addOnFailureListener { continuation.resumeWithException(it) }
            }
        }.onStart { emit(null) },
        predictionRequests.onStart {
            emit("")
        },
    ) { selectedAddress, newQuery ->
        Pair(
            selectedAddress,
            newQuery,
        )
    }.flatMapLatest { (selectedAddress, newQuery) ->
        // The collection points near the picked place; without a place the list is empty.
        flow { emit(runCatching { (selectedAddress as LatLng?)?.let { checkoutRepository.setLocation(it.latitude, it.longitude) }.orEmpty() }) }
            .map<Result<List<CollectionPoint>>, CollectionPointState> { result ->
                CollectionPointList(
                    result.getOrElse { emptyList() },
                    preSelectedAddress
                )
            }
    }
        .catch {
            // Any upstream exception, including a failed place fetch, completes the flow here.
            // uiState then stays on this Error.
            emit(Error((stringResolver as ResourceStringProvider).getString(
                R.string.jump_location_change,
                stringResolver.getString(android.R.string.ok)
            )))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CollectionPointList(emptyList(), preSelectedAddress))

    /**
     * Location updates start as soon as the view model is built.
     */
    init {
        locationManager.requestLocationUpdates()
    }

    fun requestCurrentLocation() = locationManager.requestLastLocation()

}
