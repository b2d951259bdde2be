/*
 * Runs a whole checkout session as one suspending state machine: a flow emits CheckoutUIState
 * values, is shared eagerly as uiState, and its body loops on the overview screen. Each turn of
 * that loop suspends on the first event from the current sub-screen view model or from UI
 * callbacks. UI callbacks such as back presses, dialog buttons and payment results go into a
 * private inputEvents flow. One-shot instructions for the host (navigate, toast, alert, close,
 * launch an activity) go out on the public event flow. The loaded order, saved cards and terms
 * HTML live in a MutableStateFlow<LoadedData> that the overview view model observes. Sub-screens
 * hand back updated orders that are written into it, and payment steps through PaymentState values
 * in a nested loop until it reaches an outcome.
 */
package com.melnolor.checkout

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.checkout.address.CheckoutAddressSelectionViewModel
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import app.config.RemoteConfigRepository
import com.norvotec.config.FirebaseRemoteConfigBooleanKey as RemoteConfigBooleanKey
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.melnolor.checkout.confirmation.CheckoutConfirmationViewModel
import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.melnolor.checkout.payment.CheckoutPaymentSelectionResult
import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.melnolor.checkout.payment.PaymentOption
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.config.FirebaseConfigRepository
import com.melnolor.config.FirebaseRemoteConfigBooleanKey
import com.melnolor.deeplink.links.OrderHistoryUrlAction
import com.melnolor.deeplink.links.createLink
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.CheckoutScreen
import com.melnolor.expresscheckout.model.CheckoutStep
import com.melnolor.expresscheckout.model.ExpressCheckoutAnalytics
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethod
import com.melnolor.expresscheckout.model.LocalCreditCard
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.home.AppReviewManager
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.AddressInputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.melnolor.location.SuburbInputSuggestionRepository
import com.norvotec.api.ApiClient
import com.norvotec.managers.CartManager
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCreditCardStored
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactormodel.RestNimdaConfigResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

/**
 * Screen-level coordinator for checkout. addressDetailsLoader turns a suggestion id into a full
 * address for inline editing and address selection. isExistingOrder is a var because loadData sets
 * it to true after the first successful order load, so later reloads fetch that order instead of
 * creating a new one.
 */
class CheckoutViewModel(
    private val application: Application,
    private val resolver: ResourceResolver,
    private val apiClient: ApiClient,
    internal val customerManager: CustomerManager,
    private val cartManager: CartManager,
    private val appReviewManager: AppReviewManager,
    private val addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
    private val addressDetailsLoader: suspend (String) -> ResultOrFailure<RestCustomerAddress, Throwable>,
    private val suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
    private val showOrderConfirmation: Boolean,
    /**
     * Whether the order already exists: when true it is fetched, otherwise a new one is created.
     */
    private var isExistingOrder: Boolean,
    val analytics: ExpressCheckoutAnalytics,
    private val configRepo: FirebaseConfigRepository,
) : ViewModel(), UriHandler, KoinComponent {

    /**
     * Convenience wiring with defaults. It supplies a DefaultResourceResolver, a new
     * SuburbInputSuggestionRepository and a new ExpressCheckoutAnalytics. The address loader is
     * adapted from fetchPlace: an exception becomes ResultOrFailure.Failure, and otherwise the
     * value is asserted non-null and wrapped as Success.
     */
    internal constructor(
        application: Application,
        apiClient: ApiClient,
        customerManager: CustomerManager,
        cartManager: CartManager,
        appReviewManager: AppReviewManager,
        addressInputSuggestionRepository: AddressInputSuggestionRepository,
        showOrderConfirmation: Boolean,
        isExistingOrder: Boolean,
        configRepo: FirebaseConfigRepository
    ) : this(
        application,
        DefaultResourceResolver(application),
        apiClient,
        customerManager,
        cartManager,
        appReviewManager,
        addressInputSuggestionRepository,
        { placeId -> addressInputSuggestionRepository.fetchPlace(placeId).run { exceptionOrNull()?.let { ResultOrFailure.Failure(it) } ?: ResultOrFailure.Success(getOrNull()!!) } },
        SuburbInputSuggestionRepository(apiClient),
        showOrderConfirmation,
        isExistingOrder,
        ExpressCheckoutAnalytics(),
        configRepo
    )

    /**
     * Instructions for the host screen, delivered through the event flow. Each one is consumed
     * once, because the flow has no replay.
     */
    interface Event {
        data class NavigateTo(val dst: String) : Event

        data class Toast(val msg: String) : Event

        data class Close(val completed: Boolean) : Event

        data class AlertDialog(val message: String) : Event

        // The payment loop resumes only on an ActivityResulted input carrying the same requestCode
        // as the one sent here.
        data class LaunchNewActivityForResult(
            val intent: Intent,
            val requestCode: Int
        ) : Event
    }

    /**
     * Emitted by the sign-in callback handed to the overview view model in createOverviewState.
     */
    enum class NavigationEvent : Event {
        SignIn,
    }

    /**
     * There is no replay, so an event emitted while nothing collects is lost. The one-slot buffer
     * lets a single tryEmit succeed while a collector is busy; a further tryEmit fails and its
     * event is dropped until the slot frees.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val event: SharedFlow<Event> = mutableEvents

    /**
     * Inputs fed back from the UI into the state machine. Every consumer waits with
     * filter/filterIsInstance followed by first(), so an input counts only if a coroutine is
     * already waiting for that kind when it is emitted.
     */
    private sealed interface UIInputEvent {
        data class PaymentFragmentResulted(
            val fragment: PaymentStateFragment<*>,
            val callback: Any?
        ) : UIInputEvent

        data class PaymentComposeResulted(
            val next: PaymentState?
        ) : UIInputEvent

        data class ActivityResulted(
            val activity: Activity,
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
        ) : UIInputEvent
    }

    /**
     * Inputs that carry no data. RetryClick comes from the error state's callback,
     * AuthStateChanged from the init block, and the rest from the public on… methods.
     */
    private enum class SimpleInputEvent : UIInputEvent {
        RetryClick,
        AuthStateChanged,
        BackPressed,
        AlertDialogOkClicked,
        AlertDialogDismissed
    }

    /**
     * Same buffering as mutableEvents. Inputs emitted while no waiter is subscribed are discarded
     * rather than queued for a later wait.
     */
    private val inputEvents = MutableSharedFlow<UIInputEvent>(extraBufferCapacity = 1)

    /**
     * SharingStarted.Eagerly starts the flow in viewModelScope as soon as the view model exists,
     * so loading begins before any UI collects. The flow body never returns normally, because
     * waitForOverviewScreen loops forever; it ends only when viewModelScope is cancelled.
     */
    val uiState: StateFlow<CheckoutUIState> =
        flow<CheckoutUIState> {
                emit(CheckoutUIState.Loading())
                waitForOverviewScreen(this)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, CheckoutUIState.Loading())

    /**
     * True only while the overview state is current. distinctUntilChanged keeps repeated overview
     * emissions, such as the loading-text copy, from toggling the presentation.
     */
    val showAsBottomSheet: Flow<Boolean>
        get() = uiState.map { it is CheckoutUIState.Overview }.distinctUntilChanged()

    /**
     * Turns login and logout into AuthStateChanged inputs. Mapping to a logged-in boolean and
     * applying distinctUntilChanged means a change to customer details with no change in login
     * state produces no reload.
     */
    init {
        viewModelScope.launch {
            customerManager.customerState
                .drop(1) // We get the initial state when the viewModel's doing init - no need to report it.
                .map { it != null }
                .distinctUntilChanged()
                .collectLatest { inputEvents.emit(SimpleInputEvent.AuthStateChanged) }
        }
    }

    /**
     * Main loop. It loads data first, then builds the overview view model once and reuses it on
     * every iteration. That view model reads the order and terms through flows derived from
     * loadedData, so writing loadedData.value updates the overview without rebuilding it.
     */
    private suspend fun waitForOverviewScreen(
        flowCollector: FlowCollector<CheckoutUIState>
    ) {
        val loadedData = MutableStateFlow(waitUntilDataLoaded(flowCollector))
        var overviewState = createOverviewState(loadedData)

        // Tracked once here for every session, and again on each loop iteration for logged-in
        // customers, together with the Contact and Address steps.
        analytics.track(CheckoutStep.Auth, loadedData.value.order)
        var loadedNewCreditCard: LocalCreditCard? = null

        // Each iteration re-emits the unmodified overviewState. This both returns to the overview
        // after a sub-screen finishes and clears any loadingText copy shown during an inline
        // address update.
        while (true) {

            flowCollector.emit(overviewState)

            val trackScreenTo: CheckoutScreen = if (!customerManager.customerHasLogin()) {
                // Guest checkout
                CheckoutScreen.GuestCheckout
            } else {
                analytics.track(CheckoutStep.Auth, loadedData.value.order)
                analytics.track(CheckoutStep.Contact, loadedData.value.order)
                analytics.track(CheckoutStep.Address, loadedData.value.order)
                CheckoutScreen.Checkout
            }
            analytics.trackScreen(trackScreenTo)

            // first() takes a single event and then cancels both subscriptions. While a sub-screen
            // is open, overview events, auth changes and back presses are not handled here; the
            // sub-screen waits on its own source. Only AuthStateChanged and BackPressed pass the
            // input filter.
            when (
                val nextEvent = merge(
                    overviewState.vm.events,
                    inputEvents.filter {
                        it == SimpleInputEvent.AuthStateChanged || it == SimpleInputEvent.BackPressed
                    }
                ).first()
            ) {
                is CheckoutOverviewViewModel.Event -> {
                    when (nextEvent) {
                        // The address screen returns null when closed. Otherwise it returns an
                        // updated order, or the unchanged order if the update failed.
                        // applyOrderUpdate shows the price dialog only when the total changed.
                        CheckoutOverviewViewModel.Event.SelectedAddressClicked -> {
                            waitForAddressSelectionScreen(flowCollector, loadedData.value.order)
                                ?.let {
                                    loadedData.applyOrderUpdate(it)
                                }
                        }

                        // A new DOB order is stored directly without the total comparison, so a
                        // price change here raises no dialog.
                        CheckoutOverviewViewModel.Event.SelectedDobClicked -> {
                            waitForDobSelectionScreen(flowCollector, loadedData.value.order)
                                ?.let {
                                    loadedData.value = loadedData.value.copy(order = it)
                                }
                        }

                        is CheckoutOverviewViewModel.Event.DeliveryAddressSuggestionClicked -> {
                            // Only when contact details validate. The loading text is shown on a
                            // copy of overviewState, so the next loop iteration emits the original
                            // state without it.
                            if (overviewState.vm.validateContactDetails()) {
                                flowCollector.emit(
                                    overviewState.copy(
                                        loadingText = R.string.checkout_updating_order
                                    )
                                )
                                // On a loader failure the user sees a generic error toast. On
                                // success the address is applied to the overview view model and
                                // its update parameters are sent to updateOrder. Null parameters
                                // skip the request, and an order-less response is turned into a
                                // Failure by checkNotNull.
                                addressDetailsLoader(nextEvent.suggestion.id)
                                    .also {
                                        when (it) {
                                            is ResultOrFailure.Failure -> {
                                                mutableEvents.tryEmit(
                                                    Event.Toast(resolver.getString(R.string.error_occurred))
                                                )
                                            }

                                            is ResultOrFailure.Success -> {
                                                overviewState.vm.applyInlineEditAddress(it.value)
                                                overviewState.vm.retrieveOrderUpdateParameters()?.let { parameters ->
                                                    val orderResult: ResultOrFailure<RefactorOrder, Throwable> = try {
                                                        ResultOrFailure.Success(
                                                            checkNotNull(apiClient.apiService.updateOrder(parameters).order)
                                                        )
                                                    } catch (e: Throwable) {
                                                        ResultOrFailure.Failure(e)
                                                    }
                                                    // Records any error and then either toasts it or
                                                    // applies the new order with the price-change check.
                                                    loadedData.applyOrderResult(orderResult)
                                                }
                                            }
                                        }
                                    }
                            }
                        }

                        // The card entered earlier in the session is passed back so it can be
                        // picked again without re-entry. A null result (back pressed) leaves the
                        // current selection untouched.
                        CheckoutOverviewViewModel.Event.SelectedPaymentClicked -> {
                            waitForPaymentSelectionScreen(
                                flowCollector = flowCollector,
                                order = loadedData.value.order,
                                savedCards = loadedData.value.savedCards,
                                selectedPaymentOption = overviewState.vm.selectedPaymentOption,
                                enteredCreditCard = loadedNewCreditCard
                            ).also {
                                if (it != null) {
                                    overviewState.vm.paymentSelectionResult.value = it
                                    // Store the new credit card so we can retrieve it if needed later, e.g. if user chooses it again
                                    if (it is CheckoutPaymentSelectionResult.NewCard) {
                                        loadedNewCreditCard = it.card
                                    }
                                }
                            }
                        }

                        // Loading is shown while the submission is prepared. A non-null order
                        // comes back when the order changed or payment failed with an updated
                        // order, and it is applied with the price check. A null result leaves
                        // loadedData as it was.
                        CheckoutOverviewViewModel.Event.PayButtonClicked -> {
                            flowCollector.emit(CheckoutUIState.Loading())
                            prepareAndWaitForPayment(
                                flowCollector = flowCollector,
                                overviewViewModel = overviewState.vm,
                                order = loadedData.value.order
                            )?.also {
                                loadedData.applyOrderUpdate(it)
                            }
                        }

                        else -> {
                            // Other overview events need no handling here
                        }
                    }
                }

                // Reloads the order, cards and terms for the new login state. The same overview
                // view model stays in use and sees the new data through loadedData, while the loop
                // then re-emits it.
                SimpleInputEvent.AuthStateChanged -> {
                    flowCollector.emit(CheckoutUIState.Loading())
                    loadedData.value = waitUntilDataLoaded(flowCollector)
                }

                // emit (not tryEmit) suspends until the Close event fits in the buffer. Afterwards
                // the loop still continues and re-emits the overview.
                SimpleInputEvent.BackPressed -> {
                    analytics.trackCancelCheckout(
                        trackScreenTo == CheckoutScreen.GuestCheckout
                    )

                    mutableEvents.emit(Event.Close(completed = false))
                }

                else ->  error("unexpected event")
            }
        }
    }

    /**
     * Shows the delivery-cost-changed alert and records the price update. The alert is dropped if
     * the event buffer is full.
     */
    private fun notifyPriceUpdated() {
        mutableEvents.tryEmit(
            Event.AlertDialog(
                resolver.getString(R.string.checkout_delivery_cost_changed)
            )
        )

        analytics.trackPriceUpdated()
    }

    /**
     * Compares totals before replacing the order. For example, a stored total of 50 and a new
     * total of 55 raises the alert, while equal totals just swap the order in silently.
     */
    private fun MutableStateFlow<LoadedData>.applyOrderUpdate(order: RefactorOrder) {
        if (order.data.total != value.order.data.total) {
            notifyPriceUpdated()
        }
        value = value.copy(order = order)
    }

    /**
     * Rethrows CancellationException, which on the JVM is the same type coroutines use, so
     * cancellation caught by the broad catch blocks still cancels the coroutine. Any other error
     * is reported through Errors._recordError. The result itself is returned unchanged.
     */
    private fun <T> ResultOrFailure<T, Throwable>.recordOutcome(): ResultOrFailure<T, Throwable> = also {
        when(val t = it.exceptionOrNull()) {
            is CancellationException -> throw t
            null -> Unit
            else -> Errors._recordError(t)
        }
    }

    /**
     * A failure becomes a toast with the API error's display text, and a success goes through
     * applyOrderUpdate.
     */
    private fun MutableStateFlow<LoadedData>.applyOrderResult(
        result: ResultOrFailure<RefactorOrder, Throwable>
    ) {
        when (val it = result.recordOutcome()) {
            is ResultOrFailure.Failure -> {
                mutableEvents.tryEmit(
                    Event.Toast(
                        it.error.toApiException().displayText(resolver)
                    )
                )
            }

            is ResultOrFailure.Success -> applyOrderUpdate(it.value)
        }
    }

    /**
     * The overview gets derived flows for the order, the login state and the terms HTML, plus the
     * current terms value as its starting value. Its sign-in action is routed out as
     * NavigationEvent.SignIn.
     */
    private suspend fun createOverviewState(
        loadedData: StateFlow<LoadedData>
    ) =
        CheckoutUIState.Overview(
            CheckoutOverviewViewModel.create(
                loadedData.map { it.order },
                customerManager.customerState.map { it != null },
                loadedData.map { it.tncHtml },
                viewModelScope,
                resolver,
                { mutableEvents.tryEmit(NavigationEvent.SignIn) },
                apiClient,
                customerManager,
                addressInputSuggestionRepository,
                suburbInputSuggestionRepository,
                loadedData.value.tncHtml
            )
        )

    /**
     * Returns an order for the caller to store, or null when loadedData should stay as it is. A
     * preparation failure with no error attached returns null without any alert.
     */
    private suspend fun prepareAndWaitForPayment(
        flowCollector: FlowCollector<CheckoutUIState>,
        overviewViewModel: CheckoutOverviewViewModel,
        order: RefactorOrder
    ): RefactorOrder? {
        return when (val prepareOrderResult = overviewViewModel.prepareOrderSubmission()) {
            is CheckoutOverviewViewModel.OrderPrepareOutcome.Failure -> {
                prepareOrderResult
                    .error
                    ?.let {
                        mutableEvents.tryEmit(
                            Event.AlertDialog(
                                it.toApiException().displayText(resolver)
                            )
                        )
                    }

                null
            }

            is CheckoutOverviewViewModel.OrderPrepareOutcome.Ok -> {
                val method = prepareOrderResult.method
                // Pre-checkout analytics use the payment method chosen during preparation, before
                // any payment UI is shown.
                analytics.trackPreCheckoutSteps(
                    order,
                    method.analyticsName
                )
                when (
                    val outcome = waitForPaymentFlow(
                        flowCollector,
                        method,
                        order
                    )
                ) {
                    // A payment flow that ended without a state, or was cancelled, changes nothing
                    // and returns the user to the overview.
                    null, is PaymentState.Cancelled -> null
                    // Login is read after payment because a guest may have signed in during the
                    // flow. The confirmation screen is awaited, and null is returned so the stored
                    // order is not replaced.
                    PaymentState.Completed -> {
                        val authenticated = customerManager.customerHasLogin()

                        waitForOrderConfirmScreen(flowCollector, order, authenticated)
                        null
                    }
                    is PaymentState.Failure -> {
                        // emit suspends until the alert fits in the buffer, so the failure message
                        // is not dropped the way a tryEmit could be.
                        mutableEvents.emit(Event.AlertDialog(outcome.displayText(resolver)))
                        outcome.updatedOrder
                    }
                    is PaymentState.OrderUpdated -> outcome.updatedOrder
                    is PaymentState.Redirect -> {
                        // Returns null after the redirect handling finishes, so the overview loop
                        // resumes with the stored order unchanged.
                        waitForPaymentRedirectHandling(
                            targetUrl = outcome.targetUrl
                        )
                        null
                    }
                }
            }

            is CheckoutOverviewViewModel.OrderPrepareOutcome.OrderUpdated -> {
                // The prepared order differs from the one shown. It is returned after the toast so
                // the caller stores it and applies the price-change check.
                mutableEvents.tryEmit(
                    Event.Toast(
                        resolver.getString(R.string.checkout_order_updated)
                    )
                )
                prepareOrderResult.order
            }
        }
    }

    /**
     * Refreshes the customer and cart, then fetches server messages. A fetch failure is recorded
     * and treated like an empty message. With no message the method returns at once without
     * emitting anything.
     */
    private suspend fun waitForPaymentRedirectHandling(targetUrl: String) {
        customerManager.fetchCustomerAsync()
        cartManager.reloadCart()

        val messageResult: ResultOrFailure<String?, Throwable> = try {
            ResultOrFailure.Success(apiClient.apiService.fetchMessages().formatObjects())
        } catch (e: Throwable) {
            ResultOrFailure.Failure(e)
        }
        val message = messageResult
            .recordOutcome()
            .getOrNull().let {
                if (it.isNullOrEmpty()) {
                    return
                }
                it
            }
        
        // Shows the message and waits for the user. Dismissing the dialog navigates to targetUrl,
        // while pressing OK closes checkout as not completed.
        mutableEvents.tryEmit(Event.AlertDialog(message))
        
        when(
            inputEvents.filter {
                it == SimpleInputEvent.AlertDialogDismissed || it == SimpleInputEvent.AlertDialogOkClicked
            }.first()
        ) {
            SimpleInputEvent.AlertDialogDismissed -> {

                mutableEvents.tryEmit(
                    Event.NavigateTo(targetUrl)
                )
            }
            SimpleInputEvent.AlertDialogOkClicked -> {

                mutableEvents.tryEmit(
                    Event.Close(completed = false)
                )
            }
            else -> error("Unexpected event")
        }
    }

    /**
     * Retries until loading succeeds. On failure it shows the error state and waits for Retry or
     * Back; a Back press also emits Close. Either input then shows Loading and loads again.
     * tailrec turns the recursion into a loop, so repeated retries do not grow the stack.
     */
    private tailrec suspend fun waitUntilDataLoaded(flowCollector: FlowCollector<CheckoutUIState>): LoadedData =
        when (val dataResult = loadData(customerManager.customerHasLogin())) {
            is ResultOrFailure.Failure -> {
                val errorState = createErrorState(dataResult.error)

                flowCollector.emit(errorState)

                inputEvents.filter {
                    it == SimpleInputEvent.RetryClick || it == SimpleInputEvent.BackPressed
                }.first().also {

                    if (it == SimpleInputEvent.BackPressed) {

                        mutableEvents.tryEmit(Event.Close(completed = false))
                    }
                }

                flowCollector.emit(CheckoutUIState.Loading())
                waitUntilDataLoaded(flowCollector)
            }
            is ResultOrFailure.Success -> dataResult.value
        }

    /**
     * Starts the order, saved-card and terms requests in parallel in viewModelScope. Only an order
     * failure fails the whole load. Card failures give an empty list, terms failures give an empty
     * string, and guests get an empty list without a request.
     */
    private suspend fun loadData(isAuthenticated: Boolean): ResultOrFailure<LoadedData, Throwable> {
        val orderDeferred = viewModelScope.async {
            val orderResult: ResultOrFailure<RefactorOrder, Throwable> = try {
                // The inner catch converts any error to an API exception, so the displayed error
                // text comes from that form. The outer catch wraps it as a Failure.
                val order = try {
                    // isExistingOrder chooses between creating an order and fetching the existing
                    // one. A response without an order fails checkNotNull and becomes a Failure.
                    checkNotNull(
                        (if (!isExistingOrder)
                            apiClient.apiService.createOrder()
                        else apiClient.apiService.fetchOrder()
                        ).order
                    )
                } catch (e: Throwable) {
                    throw e.toApiException()
                }
                ResultOrFailure.Success(order)
            } catch (e: Throwable) {
                ResultOrFailure.Failure(e)
            }
            orderResult.recordOutcome()
        }
        val savedCardsDeferred = viewModelScope.async {
            val savedCardsResult: ResultOrFailure<List<RestCreditCardStored>, Throwable> =
                if (!isAuthenticated) {
                    ResultOrFailure.Success(emptyList())
                } else {
                    try {
                        ResultOrFailure.Success(apiClient.apiService.savedCreditCard().creditCardStoredList)
                    } catch (e: Throwable) {
                        ResultOrFailure.Failure(e)
                    }
                }
            savedCardsResult
        }

        val tncDeferred = viewModelScope.async {
            val tncResult: ResultOrFailure<RestNimdaConfigResponse, Throwable> = try {
                ResultOrFailure.Success(apiClient.apiService.fetchCheckoutDisclaimer())
            } catch (e: Throwable) {
                ResultOrFailure.Failure(e)
            }
            tncResult.recordOutcome()
        }

        // Returns the order failure right away. The card and terms requests keep running in
        // viewModelScope but are never awaited.
        val order = when(val orderResult = orderDeferred.await()) {
            is ResultOrFailure.Failure -> {
                return ResultOrFailure.Failure(
                    orderResult.error
                )
            }

            is ResultOrFailure.Success -> {
                // After the first success, any later load (a retry or an auth change) fetches this
                // same order instead of creating another.
                isExistingOrder = true
                orderResult.value
            }
        }
        val savedCards = savedCardsDeferred.await().getOrNull().orEmpty()

        return ResultOrFailure.Success(
            LoadedData(
                order,
                savedCards,
                tncDeferred.await().getOrNull()?.contents.orEmpty()
            )
        )
    }

    /**
     * Records the error text twice in analytics. The error state's retry action sends RetryClick,
     * which waitUntilDataLoaded is waiting for.
     */
    private fun createErrorState(error: Throwable): CheckoutUIState.Error {
        val errorDisplayText = error.toApiException().displayText(resolver)
        analytics.trackError(errorDisplayText)
        analytics.trackCreateOrderFailed(errorDisplayText)

        return CheckoutUIState.Error(
            errorDisplayText,
            { inputEvents.tryEmit(SimpleInputEvent.RetryClick) }
        )
    }

    /**
     * Refreshes the cart and customer after the purchase and tells the review manager an order was
     * placed. The purchase analytics depend on a remote config flag.
     */
    private suspend fun waitForOrderConfirmScreen(
        flowCollector: FlowCollector<CheckoutUIState>,
        order: RefactorOrder,
        isAuthenticated: Boolean
    ) {
        cartManager.reloadCart()
        appReviewManager.onOrderPlaced()
        customerManager.fetchCustomerAsync()

        if (configRepo.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_GA_PURCHASE_EVENT)) {
            analytics.trackPostCheckoutSteps(order)
        }
        analytics.trackShowOrderConfirmation()

        // When no confirmation should be shown, the host is told to close as completed. The
        // confirmation state is still built and emitted, and this method still waits for its
        // event.
        if (!showOrderConfirmation) {
            mutableEvents.tryEmit(Event.Close(completed = true))
        }

        val model = CheckoutConfirmationViewModel(
            order,
            resolver,
            isAuthenticated
        )

        flowCollector
            .emit(CheckoutUIState.OrderConfirmed(model))

        // Back closes checkout as completed. View Order navigates to the order-history link built
        // from the order code.
        when (model.events.first()) {
            CheckoutConfirmationViewModel.Event.BackPressed -> {
                mutableEvents.tryEmit(Event.Close(completed = true))
                analytics.trackCloseOrderConfirmation(
                    physicalBackButton = false
                )
            }

            CheckoutConfirmationViewModel.Event.ViewOrderClicked -> {
                mutableEvents.tryEmit(
                    Event.NavigateTo(OrderHistoryUrlAction.createLink(order.data.orderCode))
                )
            }
        }
    }

    /**
     * Steps the payment method through its states, starting from startPayment. Each Continue state
     * is handed to an activity, a composable or a fragment, and the loop waits for the matching
     * input to produce the next state. A WithOutcome state is returned, and a null state ends the
     * loop with null.
     */
    private suspend fun waitForPaymentFlow(
        flowCollector: FlowCollector<CheckoutUIState>,
        method: ExpressCheckoutPaymentMethod,
        order: RefactorOrder
    ): PaymentState.WithOutcome? {
        flowCollector.emit(CheckoutUIState.Loading())
        var nextState: PaymentState? = method.startPayment(application, order)

        while (true) {
            when (val state = nextState ?: break) {
                is PaymentState.WithOutcome -> return state

                is PaymentState.ContinueInNewActivity -> {
                    mutableEvents
                        .emit(
                            Event.LaunchNewActivityForResult(
                                state.createIntent(
                                    application
                                ),
                                CHECKOUT_PAYMENT_REQUEST_CODE
                            )
                        )
                    // requestCode is skipped during destructuring because the filter has already
                    // matched it.
                    val (
                        activity,
                        _,
                        resultCode,
                        data
                    ) = inputEvents
                        .filterIsInstance<UIInputEvent.ActivityResulted>()
                        .filter { it.requestCode == CHECKOUT_PAYMENT_REQUEST_CODE }
                        .first()

                    nextState = state.onActivityResult(
                        activity,
                        resultCode,
                        data
                    )
                }

                is PaymentState.ContinueInCompose -> {
                    flowCollector.emit(
                        CheckoutUIState.PaymentInCompose(state)
                    )

                    // A null next state from the composable ends the loop, and the method returns
                    // null.
                    nextState = inputEvents
                        .filterIsInstance<UIInputEvent.PaymentComposeResulted>()
                        .first()
                        .next
                }

                is PaymentState.ContinueInFragment<*> -> {
                    flowCollector.emit(
                        CheckoutUIState.PaymentInFragment(state)
                    )
                    val (
                        fragment,
                        result
                    ) = inputEvents
                        .filterIsInstance<UIInputEvent.PaymentFragmentResulted>()
                        .first()

                    // The fragment and its raw result are passed back to the state, which produces
                    // the next payment state.
                    nextState = state.onFragmentResultUnchecked(
                        fragment,
                        result
                    )
                }
            }
        }

        return null
    }

    /**
     * Payment options are built from the saved cards and the order and wrapped in state flows for
     * the selection view model. The method returns null on back, or the confirmed selection after
     * recording the chosen method in analytics.
     */
    private suspend fun waitForPaymentSelectionScreen(
        flowCollector: FlowCollector<CheckoutUIState>,
        order: RefactorOrder,
        savedCards: List<RestCreditCardStored>,
        selectedPaymentOption: PaymentOption?,
        enteredCreditCard: LocalCreditCard?,
    ): CheckoutPaymentSelectionResult? {

        val paymentOptions = CheckoutPaymentSelectionViewModel
            .toPaymentOptions(savedCards, order)

        val paymentOptionsFlow = MutableStateFlow(paymentOptions)
        val selectedOptionFlow = MutableStateFlow(selectedPaymentOption)

        val paymentSelectionViewModel = CheckoutPaymentSelectionViewModel(
            viewModelScope,
            resolver,
            paymentOptionsFlow,
            selectedOptionFlow,
            enteredCreditCard,
            true
        )
        flowCollector
            .emit(CheckoutUIState.PaymentOptionSelection(paymentSelectionViewModel))

        return when (val event = paymentSelectionViewModel.events.first()) {
            CheckoutPaymentSelectionViewModel.Event.BackPressed -> {
                null
            }
            is CheckoutPaymentSelectionViewModel.Event.SelectionConfirmed -> {
                analytics.trackSetPaymentOption(
                    event.result.paymentMethod.analyticsName
                )

                analytics.track(
                    CheckoutStep.Payment,
                    order,
                    event.result.paymentMethod.analyticsName
                )

                event.result
            }
        }
    }

    /**
     * The age-verification view model receives a function that saves the DOB on the server and
     * returns the new order, failing if the response has none. This method returns that order, or
     * null on back.
     */
    private suspend fun waitForDobSelectionScreen(
        flowCollector: FlowCollector<CheckoutUIState>,
        latestOrder: RefactorOrder,
    ): RefactorOrder? {

        val ageVerificationViewModel = AgeVerificationViewModel(
            viewModelScope,
            resolver,
            latestOrder.customerDobDate,
            { dob -> checkNotNull(apiClient.apiService.updateOrderDob(dob).order) },
        )
        flowCollector
            .emit(CheckoutUIState.AgeVerification(ageVerificationViewModel))

        return when (val event = ageVerificationViewModel.events.first()) {
            AgeVerificationViewModel.Event.BackPressed -> {
                null
            }

            is AgeVerificationViewModel.Event.Updated -> {
                event.order
            }
        }
    }

    /**
     * The collection-point screen factory is passed only when the remote config flag is on. It
     * receives the current address only when that address is a PO box.
     */
    private suspend fun waitForAddressSelectionScreen(
        flowCollector: FlowCollector<CheckoutUIState>,
        order: RefactorOrder
    ): RefactorOrder? {

        val remoteConfig = get<RemoteConfigRepository>()
        val addressSelectionViewModel = CheckoutAddressSelectionViewModel(
            resolver,
            viewModelScope,
            customerManager,
            order.customerAddress,
            addressInputSuggestionRepository,
            suburbInputSuggestionRepository,
            addressDetailsLoader,
            if (!remoteConfig.getBoolean(RemoteConfigBooleanKey.ENABLE_COLLECTION_POINT)) null else {
                {
                    CollectionPointSelectionViewModel(
                        resolver, remoteConfig, get(), application, get(), addressInputSuggestionRepository,
                        viewModelScope, order.customerAddress.takeIf { it.isPoBox }, analytics
                    )
                }
            }
        )
        flowCollector
            .emit(CheckoutUIState.AddressSelection(addressSelectionViewModel))

        analytics.track(CheckoutStep.Address, order)

        // Close returns null. A selection sends either collection-point parameters or the address
        // field map to updateOrder. Any failure, or a response with no order, falls back to the
        // original order, so the caller sees equal totals and no price alert.
        return when (val event = addressSelectionViewModel.events.first()) {
            CheckoutAddressSelectionViewModel.Event.Close -> null

            is CheckoutAddressSelectionViewModel.Event.AddressSelected,
            is CheckoutAddressSelectionViewModel.Event.CollectionPointSelected -> {
                flowCollector.emit(CheckoutUIState.Loading())

                val updateResult: ResultOrFailure<RefactorOrder?, Throwable> = try {
                    ResultOrFailure.Success(
                        apiClient.apiService.updateOrder(
                            when (event) {
                                is CheckoutAddressSelectionViewModel.Event.CollectionPointSelected ->
                                    event.collectionPoint.toRequestParams(customerManager.customer)
                                else -> (event as CheckoutAddressSelectionViewModel.Event.AddressSelected).address.toFieldMap()
                            }
                        ).order
                    )
                } catch (e: Throwable) {
                    ResultOrFailure.Failure(e)
                }
                updateResult.recordOutcome()
                    .getOrNull()
                    ?: order
            }
        }
    }

    /**
     * Entry points for the host UI. Each uses tryEmit so it can be called without suspending. The
     * input is lost if no coroutine is waiting for it at that moment.
     */
    fun onPaymentFragmentResult(fragment: PaymentStateFragment<*>, result: Any?) {

        inputEvents.tryEmit(UIInputEvent.PaymentFragmentResulted(fragment, result))
    }

    fun onPaymentComposeResult(result: PaymentState?) {

        inputEvents.tryEmit(UIInputEvent.PaymentComposeResulted(result))
    }

    /**
     * The request code is passed through so the payment loop can ignore results that belong to
     * other requests.
     */
    fun onPaymentInActivityApiResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {

        inputEvents.tryEmit(UIInputEvent.ActivityResulted(activity, requestCode, resultCode, data))
    }

    fun onBackPressed() {

        inputEvents.tryEmit(SimpleInputEvent.BackPressed)
    }

    fun onAlertDialogDismissed() {

        inputEvents.tryEmit(SimpleInputEvent.AlertDialogDismissed)
    }

    fun onAlertDialogOkClicked() {

        inputEvents.tryEmit(SimpleInputEvent.AlertDialogOkClicked)
    }

    /**
     * Links opened through this UriHandler go out as NavigateTo events for the host to handle.
     */
    override fun openUri(uri: String) {

        mutableEvents.tryEmit(Event.NavigateTo(uri))
    }

    /**
     * One consistent snapshot of the data loaded for the overview. It is replaced as a whole,
     * using copy, so its observers see each change.
     */
    private data class LoadedData(
        val order: RefactorOrder,
        val savedCards: List<RestCreditCardStored>,
        val tncHtml: String
    )

    companion object {

        /**
         * Tags the payment activity launch, so only results carrying this code resume the payment
         * loop.
         */
        private const val CHECKOUT_PAYMENT_REQUEST_CODE = 1051
    }
}
