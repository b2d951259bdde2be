/*
 * Runs the checkout address picker as one sequential coroutine: it loads the customer, shows the
 * saved addresses, and can branch into the new address form or the collection point screen. Each
 * step waits for its next input. The public on*Clicked methods push Input values into actionFlow,
 * and each wait reads one value with first(). Results go out through events, and uiState is what
 * the screen draws. Neither flow replays, so inputs or events sent while nothing is collecting are
 * lost.
 */
package com.melnolor.checkout.address

import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import com.melnolor.checkout.collectionpoint.CollectionPointSelected
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.CancellationException

class CheckoutAddressSelectionViewModel(
	private val resolver: ResourceResolver,
	private val scope: CoroutineScope,
	private val customerManager: CustomerManager,
	private val initialAddress: RestCustomerAddress,
	private val addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
	private val suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
	private val addressDetailsLoader: suspend (String) -> ResultOrFailure<RestCustomerAddress, Throwable>,
	/** Builds the collection point screen's view model; null when collection points are off. */
	private val collectionPoints: (() -> CollectionPointSelectionViewModel)? = null,
) {
	/** What CheckoutViewModel waits for: the screen closed, or an address was picked. */
	sealed interface Event {
		data object Close : Event
		data class AddressSelected(val address: RestCustomerAddress) : Event
		data class CollectionPointSelected(val collectionPoint: CollectionPoint) : Event
	}

	/**
	 * Loading covers both the customer load and a new address being saved. NewAddress and
	 * CollectionPoints carry the child view model that the screen should draw.
	 */
	sealed interface UIState {
		data object Loading : UIState
		data class Error(val displayText: String) : UIState
		data class AddressList(val addresses: List<RestCustomerAddress>, val selectedAddress: RestCustomerAddress, val showCollectionPoints: Boolean = false) : UIState
		data class NewAddress(val vm: CheckoutNewAddressScreenViewModel) : UIState
		data class CollectionPoints(val vm: CollectionPointSelectionViewModel) : UIState
	}

	/**
	 * Only the wait that is running reads an input, and it ignores any input it has no branch for,
	 * such as RetryClicked on the address list.
	 */
	internal sealed interface Input {
		data object RetryClicked : Input
		data object BackPressed : Input
		data object NewAddressClicked : Input
		data object CollectionPointClicked : Input
		data class AddressClicked(val address: RestCustomerAddress) : Input
		data class NewAddressSaveClicked(val address: RestCustomerAddress) : Input
	}

	/**
	 * There is no replay and one buffer slot. If a second tap comes before the reader takes the
	 * first, tryEmit returns false and the tap is dropped. Taps sent between two first() calls,
	 * such as while a save shows Loading, reach no reader here.
	 */
	internal val actionFlow = MutableSharedFlow<Input>(0, 1)
	
	private val mutableEvents = MutableSharedFlow<Event>(0, 1)
	val events: SharedFlow<Event> get() = mutableEvents
	
	/**
	 * Started eagerly so the customer load begins at construction; a failed load shows Error until
	 * retried.
	 */
	val uiState = flow<UIState> {
		// The list loop never returns, so this flow stays collected for as long as scope lives.
		val customer = waitForCustomer()
		waitForAddressListScreen(customer, initialAddress)
	}.stateIn(scope, SharingStarted.Eagerly, UIState.Loading)

	fun onRetryClicked() { actionFlow.tryEmit(Input.RetryClicked) }

	fun onBackPressed() { actionFlow.tryEmit(Input.BackPressed) }

	fun onAddressClicked(address: RestCustomerAddress) { actionFlow.tryEmit(Input.AddressClicked(address)) }

	fun onNewAddressClicked() { actionFlow.tryEmit(Input.NewAddressClicked) }

	fun onCollectionPointClicked() { actionFlow.tryEmit(Input.CollectionPointClicked) }

	/**
	 * Each pass emits Loading before asking again, so a retry clears the Error text first. The
	 * loop ends only by returning a loaded customer.
	 */
	private suspend fun FlowCollector<UIState>.waitForCustomer(): RefactorCustomer {
		while (true) {
			emit(UIState.Loading)
			when (val result = customerManager.getCustomer()) {
				is ResultOrFailure.Success -> return result.value
				is ResultOrFailure.Failure -> {
					emit(UIState.Error(result.error.displayText(resolver)))
					// Back closes the screen; either way the load is tried again.
					if (actionFlow.first { it == Input.RetryClicked || it == Input.BackPressed } == Input.BackPressed) {
						mutableEvents.tryEmit(Event.Close)
					}
				}
			}
		}
	}
	
	/**
	 * The address list is read once from the customer passed in, and only selectedAddress changes
	 * between passes. Each pass emits the list again, so the screen returns to it after a child
	 * screen.
	 */
	private suspend fun FlowCollector<UIState>.waitForAddressListScreen(
		customer: RefactorCustomer,
		address: RestCustomerAddress,
	) {
		val addresses = customer.addresses ?: emptyList()
		var selectedAddress = address
		
		while (true) {
			emit(
				UIState.AddressList(
					addresses = addresses,
					selectedAddress = selectedAddress,
					showCollectionPoints = collectionPoints != null,
				),
			)
			when (val evt = actionFlow.first()) {
				Input.NewAddressClicked -> {
					val newAddress = waitForNewAddressScreen()
					if (newAddress != null) {
						// A saved address is reported as picked and also becomes the highlighted
						// one on the next pass.
						selectAddress(newAddress)
						selectedAddress = newAddress
					}
				}
				
				is Input.AddressClicked -> selectAddress(evt.address)

				// Any result other than a chosen point returns to the list without sending an
				// event.
				Input.CollectionPointClicked -> {
					val selection = waitForCollectionPointScreen()
					if (selection != null) mutableEvents.tryEmit(Event.CollectionPointSelected(selection))
				}
				
				// Back on the list only sends Close. The loop keeps running and shows the list
				// again.
				Input.BackPressed -> mutableEvents.tryEmit(Event.Close)
				
				else -> Unit
			}
		}
	}
	
	private fun selectAddress(address: RestCustomerAddress) {
		mutableEvents.tryEmit(Event.AddressSelected(address))
	}
	
	/**
	 * Returns null at once when no factory was given; otherwise it builds a fresh child view model
	 * on each visit. This method does not read actionFlow, so only the child's first
	 * addressSelections value ends the wait. requestCurrentLocation is called after that value
	 * arrives, whatever its kind.
	 */
	private suspend fun FlowCollector<UIState>.waitForCollectionPointScreen(): CollectionPoint? {
		val viewModel = collectionPoints?.invoke() ?: return null
		emit(UIState.CollectionPoints(viewModel))

		return when (val result = viewModel.addressSelections.first()) {
			is CollectionPointSelected -> result.collectionPoint

			else -> null
		}.also { viewModel.requestCurrentLocation() }
	}

	/**
	 * The form's view model is built once per visit, so it keeps its entries when a failed save
	 * shows it again.
	 */
	private suspend fun FlowCollector<UIState>.waitForNewAddressScreen(): RestCustomerAddress? {
		// Done on a valid form feeds the address into the same actionFlow, which the loop below
		// reads.
		val viewModel = CheckoutNewAddressScreenViewModel(
			onSave = { actionFlow.tryEmit(Input.NewAddressSaveClicked(it)) },
			resolver = resolver,
			viewModelScope = scope,
			addressInputSuggestionRepository = addressInputSuggestionRepository,
			suburbInputSuggestionRepository = suburbInputSuggestionRepository,
			addressDetailsLoader = addressDetailsLoader,
		)
		
		// The new address form is shown again until the address is saved or the user goes back
		while (true) {
			emit(UIState.NewAddress(viewModel))
			
			when (val evt = actionFlow.first()) {
				Input.BackPressed -> return null
				
				is Input.NewAddressSaveClicked -> {
					emit(UIState.Loading)
					// A null address in the response counts as a failure through checkNotNull, so
					// it is recorded and the form is shown again.
					val added = runCatching {
						checkNotNull(customerManager.addAddress(RefactorAddCustomerAddressRequest(evt.address)).address)
					}
					added.exceptionOrNull()?.let {
						// runCatching also catches coroutine cancellation. Rethrowing it lets the
						// cancellation of scope stop this flow instead of being recorded as an
						// error.
						if (it is CancellationException) throw it
						Errors._recordError(it)
					}
					// The customer is fetched again after every save attempt, whether it failed or
					// not. A failed fetch does not undo an address that was added.
					runCatching { customerManager.fetchCustomer() }.exceptionOrNull()?.let {
						if (it is CancellationException) throw it
						Errors._recordError(it)
					}
					added.onSuccess { return it }
				}
				
				else -> Unit
			}
		}
	}
}
