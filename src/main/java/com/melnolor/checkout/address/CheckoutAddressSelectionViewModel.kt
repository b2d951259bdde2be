package com.melnolor.checkout.address

import android.app.Application
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.collectionpoint.BackPressedEvent
import com.melnolor.checkout.collectionpoint.CollectionPointSelected
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.common.utils.ConfigValueResolver
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.GoogleLocationManager
import com.norvotec.api.EnvironmentProvider
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import app.lifecycle.CloseableCoroutineScope
import app.config.RemoteConfigRepository
import crashreport.CrashReporter
import customer.CustomerSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.CancellationException

class CheckoutAddressSelectionViewModel(
	private val resolver: ConfigValueResolver,
	private val configRepository: RemoteConfigRepository,
	private val scope: CloseableCoroutineScope,
	private val customerManager: CustomerSource,
	private val initialAddress: RestCustomerAddress?,
	private val addressInputSuggestionRepository: InputSuggestionRepository,
	private val suburbInputSuggestionRepository: InputSuggestionRepository,
	private val addressDetailsLoader: (RestAddressSuggestion?, AddressSearchRequest) -> AddressSearchResponse?,
	private val environmentProvider: EnvironmentProvider,
	private val checkoutRepository: CheckoutRepository,
	private val locationManager: GoogleLocationManager,
	private val application: Application,
	private val enableCollectionPoints: Boolean,
) {
	/**
	 * Replay 0 with one buffer slot: tryEmit never suspends, and an event sent while nothing is
	 * waiting in first() is dropped.
	 */
	val actionFlow = MutableSharedFlow<AddressScreenEvent>(0, 1)
	
	val resultFlow = MutableSharedFlow<AddressSelectionResult>(0, 1)
	
	/**
	 * Started eagerly so the customer load begins at construction; with no customer the flow ends
	 * and the state stays DefaultAddressAction.
	 */
	val uiState = flow<AddressScreenUiState> {
		val customer = customerManager.customer.await(EnumerateParamsAll) ?: return@flow
		waitForAddressListScreen(customer, initialAddress)
	}.stateIn(scope, SharingStarted.Eagerly, DefaultAddressAction)
	
	private suspend fun FlowCollector<AddressScreenUiState>.waitForAddressListScreen(
		customer: RefactorCustomer,
		address: RestCustomerAddress?,
	) {
		val addresses = customer.addresses ?: emptyList()
		val postalList = addresses.filterNot { it.isPoBox }
		val poList = addresses.filter { it.isPoBox }
		var selectedAddress = address
		
		emit(
			AddressList(
				addresses = postalList,
				poBoxes = poList,
				selectedAddress = selectedAddress,
			),
		)
		
		// One event per iteration; first() only listens while waiting, so events sent between
		// iterations are lost.
		while (true) when (val evt = actionFlow.first()) {
			// A collection point is reported as a result, but the list's selected address stays as
			// it was.
			AddressKind.tertiary -> {
				val selection = waitForCollectionPointScreen()
				if (selection != null) resultFlow.tryEmit(SelectedCollectionPoint(selection))
			}
			
			// A saved new address is both reported and highlighted in the list.
			AddressKind.secondary -> {
				val newAddress = waitForNewAddressScreen()
				if (newAddress != null) {
					selectAddress(newAddress)
					selectedAddress = newAddress
				}
			}
			
			is AddressScreenEvent.OnAddressClicked -> selectAddress(evt.address)
			
			// Emits EmptyAddressState.
			AddressKind.primary -> selectAddress(null)
			
			else -> error("Unexpected evt: $evt")
		}.also {
			emit(
				AddressList(
					addresses = postalList,
					poBoxes = poList,
					selectedAddress = selectedAddress,
				),
			)
		}
	}
	
	private fun selectAddress(address: RestCustomerAddress?) {
		resultFlow.tryEmit(if (address != null) AddressSelected(address) else EmptyAddressState)
	}
	
	private suspend fun FlowCollector<AddressScreenUiState>.waitForCollectionPointScreen(): CollectionPoint? {
		// Only a PO box address is passed on as the starting collection point.
		val initialPoBox = initialAddress?.takeIf { it.isPoBox }
		val viewModel = CollectionPointSelectionViewModel(
			resolver = resolver,
			configRepository = configRepository,
			locationManager = locationManager,
			application = application,
			checkoutRepository = checkoutRepository,
			addressInputSuggestionRepository = addressInputSuggestionRepository,
			scope = scope,
			initialAddress = initialPoBox,
		)
		
		emit(AddressCollectionPointAction(viewModel))
		
		return when (val result = viewModel.addressSelections.first()) {
			is CollectionPointSelected -> result.collectionPoint
			
			is BackPressedEvent -> null
		}.also { viewModel.requestCurrentLocation() }
	}
	
	private suspend fun FlowCollector<AddressScreenUiState>.waitForNewAddressScreen(): RestCustomerAddress? {
		// The store is read once, so the country code stays fixed for this form.
		val store = environmentProvider.environmentState.value.store
		
		// onBack feeds primary into the same actionFlow, which the loop below reads to return
		// null.
		val viewModel = CheckoutNewAddressScreenViewModel(
			onBack = { actionFlow.tryEmit(AddressKind.primary) },
			resolver = resolver,
			scope = scope,
			addressInputSuggestionRepository = addressInputSuggestionRepository,
			suburbInputSuggestionRepository = suburbInputSuggestionRepository,
			addressDetailsLoader = addressDetailsLoader,
			countryCode = store.countryCode,
		)
		
		// The new address form is shown again until the address is saved or the user goes back
		while (true) {
			emit(AddressNewAddressAction(viewModel))
			
			when (val evt = actionFlow.first()) {
				AddressKind.primary -> return null
				
				is AddressScreenEvent.OnNewAddressSaveClicked -> {
					// Replaces the form while the save request runs.
					emit(DefaultAddressAction)
					val added = runCatching {
						customerManager.addAddress(RefactorAddCustomerAddressRequest(evt.address)).address
					}
					added.exceptionOrNull()?.let {
						// Rethrown so cancellation still stops the coroutine instead of being
						// swallowed by runCatching.
						if (it is CancellationException) throw it
						CrashReporter.getInstance().recordException(it)
					}
					// The customer is refetched even when the add failed; a refetch error does not
					// stop a saved address from being returned.
					runCatching { customerManager.fetchCustomer() }.exceptionOrNull()?.let {
						if (it is CancellationException) throw it
						CrashReporter.getInstance().recordException(it)
					}
					// On failure control falls through and the form is shown again.
					added.onSuccess { return it }
				}
				
				else -> error("Unexpected event")
			}
		}
	}
}
