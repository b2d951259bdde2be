package com.melnolor.checkout.overview

import com.melnolor.cart.CartRewardState
import com.melnolor.checkout.AgeVerificationViewModel
import com.melnolor.checkout.CheckoutFailure
import com.melnolor.checkout.CheckoutPriceUpdated
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.CheckoutRepositoryImpl
import com.melnolor.checkout.OrderSuccess
import com.melnolor.checkout.payment.CheckoutPaymentSelectionResult
import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.melnolor.checkout.payment.PaymentOption
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.expresscheckout.model.CheckoutButtonStyle
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethod
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethodAccountCredit
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethodCard
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.input.MelnolorFormEvent
import com.melnolor.location.AddressSuggestion
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds the checkout overview's UI state flows and turns the current forms into an order
 * submission result.
 */
class CheckoutOverviewViewModel internal constructor(
    val deliverAddress: StateFlow<AddressEditState>,
    val payment: StateFlow<PaymentEditState>,
    val paymentSelectionResult: MutableStateFlow<CheckoutPaymentSelectionResult?>,
    val ageVerification: StateFlow<AgeVerificationState>,
    val orderBreakdown: StateFlow<List<CheckoutOrderBreakdownItem>>,
    val orderTotal: StateFlow<CheckoutOrderBreakdownItem?>,
    val savingsState: StateFlow<CheckoutSavingUIState?>,
    val rewardState: StateFlow<CartRewardState?>,
    val checkoutButtonEnabled: StateFlow<Boolean>,
    val checkoutButtonStyle: StateFlow<CheckoutButtonStyle>,
    val checkoutButtonTncHtml: StateFlow<String>,
    private val mutableEvents: MutableSharedFlow<Event>,
    private val checkoutRepository: CheckoutRepository,
    val orders: StateFlow<RefactorOrder>
) {

    /** What the overview asks CheckoutViewModel to do next. */
    sealed interface Event {
        data object SelectedAddressClicked : Event
        data object SelectedDobClicked : Event
        data class DeliveryAddressSuggestionClicked(val suggestion: AddressSuggestion) : Event
        data object SelectedPaymentClicked : Event
        data object PayButtonClicked : Event
    }

    /** The address section: an inline form, or the selected address with an optional click. */
    sealed interface AddressEditState {
        data class InlineEdit(val vm: CheckoutInlineAddressEditViewModel) : AddressEditState
        data class Selected(val address: RestCustomerAddress?, val onClick: (() -> Unit)?) : AddressEditState
    }

    /** The payment section: an inline selector, or the selected result with a click to change it. */
    sealed interface PaymentEditState {
        data class InlineSelect(val vm: CheckoutPaymentSelectionViewModel) : PaymentEditState
        data class Selected(val selected: StateFlow<CheckoutPaymentSelectionResult?>, val onClick: () -> Unit) : PaymentEditState
    }

    /** The date-of-birth section, shown only for orders with an age check. */
    sealed interface AgeVerificationState {
        data object NotApplicable : AgeVerificationState
        data class Selected(val dob: LocalDate?, val onClick: () -> Unit) : AgeVerificationState
        data class InlineEdit(val vm: AgeVerificationViewModel) : AgeVerificationState
    }

    /** What prepareOrderSubmission gives: a method to pay with, an updated order, or a failure. */
    sealed interface OrderPrepareOutcome {
        data class Failure(val error: Throwable?) : OrderPrepareOutcome
        data class Ok(val method: ExpressCheckoutPaymentMethod) : OrderPrepareOutcome
        data class OrderUpdated(val order: RefactorOrder) : OrderPrepareOutcome
    }

    val events: SharedFlow<Event> get() = mutableEvents

    /** Streams [MelnolorFormEvent]s, like focusing into a particular form that needs attention. */
    val validationEvents = MutableSharedFlow<MelnolorFormEvent>(extraBufferCapacity = 1)

    fun onCheckoutClick() {
        mutableEvents.tryEmit(Event.PayButtonClicked)
    }

    companion object {

        /** Default to first non disabled out of account credit or first card option. */
        fun preselectedPaymentOption(paymentOptions: StateFlow<List<PaymentOption>>): CheckoutPaymentSelectionResult? =
            paymentOptions.value.filterIsInstance<PaymentOption.Existing>()
                .filter { it.method.isEnabled } // do not select a disabled payment option as default!
                .let { existingOptions ->
                    existingOptions.find { it.method is ExpressCheckoutPaymentMethodAccountCredit }
                        ?: existingOptions.find { it.method is ExpressCheckoutPaymentMethodCard }
                }
                ?.let(CheckoutPaymentSelectionResult::Existing)

        /**
         * Signed-in customers see their selected address, payment and date of birth; guests edit
         * them inline. Suspends until the first order arrives.
         */
        suspend fun create(
            orders: Flow<RefactorOrder>,
            isAuthenticated: Flow<Boolean>,
            tncHtml: Flow<String>,
            scope: CoroutineScope,
            resolver: ResourceResolver,
            navigateToSignIn: () -> Unit,
            apiClient: ApiClient,
            customerManager: CustomerManager,
            addressInputSuggestionRepository: InputSuggestionRepository<AddressSuggestion>,
            suburbInputSuggestionRepository: InputSuggestionRepository<RefactorSuburbSuggestion>,
            initialTncHtml: String,
        ): CheckoutOverviewViewModel {
            val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
            val orderState = orders.stateIn(scope)
            val authenticated = isAuthenticated.stateIn(scope)
            val isGuest = authenticated.map { !it }.stateIn(scope)

            val inlineAddressEditing = lazy {
                InlineAddressEditingFactory(
                    scope, resolver, addressInputSuggestionRepository, suburbInputSuggestionRepository,
                    isGuest, orders, navigateToSignIn, events,
                ).invoke()
            }
            val addressEditState = combine(orderState, authenticated) { order, showSelected ->
                deliverAddressState(order, showSelected, customerManager, events, inlineAddressEditing)
            }.stateIn(scope)

            // Saved cards are fetched again on each sign-in change; a failure leaves only the
            // order's own methods.
            val savedCards = authenticated.map { signedIn ->
                if (!signedIn) emptyList()
                else runCatching { apiClient.apiService.savedCreditCard().creditCardStoredList }.getOrNull().orEmpty()
            }
            val paymentOptionsFlow = combine(orderState, savedCards, ::paymentOptions).stateIn(scope)
            val paymentSelectionResult = MutableStateFlow(preselectedPaymentOption(paymentOptionsFlow))
            val inlinePaymentEditing = lazy {
                InlinePaymentEditingFactory(scope, resolver, paymentOptionsFlow).invoke()
            }
            val paymentEditState = combine(paymentOptionsFlow, authenticated) { options, editingEnabled ->
                paymentEditState(options, editingEnabled, paymentSelectionResult, paymentOptionsFlow, events, inlinePaymentEditing)
            }.stateIn(scope)

            val ageVerificationState = combine(orderState, authenticated) { order, showSelected ->
                ageVerificationState(order, showSelected, scope, resolver, events, apiClient)
            }.stateIn(scope)

            // Pay is enabled once a payment is chosen and any required date of birth is given.
            val buttonEnabled = combine(
                CalcButtonEnabledMap(paymentEditState.transformLatest { CalcButtonEnabledFlatMapLatest()(this, it) }),
                CalcButtonEnabledAgeMap(ageVerificationState),
            ) { paymentChosen, ageGiven -> CalcButtonEnabledAnd()(paymentChosen, ageGiven) }
                .stateIn(scope)

            // With nothing selected the style is the new-card one.
            val buttonStyle = combine(
                paymentEditState.transformLatest { CalcButtonStyleFlatMapLatest()(this, it) }
                    .map { (it as? CheckoutPaymentSelectionResult)?.option ?: it as? PaymentOption ?: PaymentOption.NewCard },
                orderState,
            ) { option, order -> CalcButtonStyleOf()(option, order) }
                .stateIn(scope)

            return CheckoutOverviewViewModel(
                addressEditState,
                paymentEditState,
                paymentSelectionResult,
                ageVerificationState,
                OrderToBreakdownFlow(orders, resolver).stateIn(scope),
                OrderToTotalFlow(orders, resolver).stateIn(scope, SharingStarted.Eagerly, null),
                OrderToSavingStateFlow(orders).stateIn(scope),
                OrderToRewardStateFlow(orders, resolver).stateIn(scope),
                buttonEnabled,
                buttonStyle,
                tncHtml.stateIn(scope, SharingStarted.Eagerly, initialTncHtml),
                events,
                CheckoutRepositoryImpl(apiClient),
                orderState,
            )
        }
    }

    /**
     * Does nothing unless the delivery address state is an inline form.
     */
    fun applyInlineEditAddress(address: RestCustomerAddress) {
        (deliverAddress.value as? AddressEditState.InlineEdit)?.vm?.applyAddress(address)
    }

    /** The chosen payment: the inline selector's option, or the selected result's option. */
    val selectedPaymentOption: PaymentOption?
        get() = when (val value = payment.value) {
            is PaymentEditState.InlineSelect -> value.vm.selectedPaymentOption.value
            is PaymentEditState.Selected -> value.selected.value?.option
        }

    /**
     * Validates the checkout forms, submits a changed address and pairs the order with the
     * payment method to use.
     */
    suspend fun prepareOrderSubmission(): OrderPrepareOutcome {
        val latestOrderState = orders.value
        // First check all fields valid.
        val addressValid = (deliverAddress.value as? AddressEditState.InlineEdit)?.vm?.validate()
        // Each check is null when its form is absent or of another type, and null does not block
        // checkout.
        val paymentValid =
            (payment.value as? PaymentEditState.InlineSelect)?.vm?.validate()
        val ageVerificationDobValid =
            (ageVerification.value as? AgeVerificationState.InlineEdit)?.vm?.validateDob()

        // Only an explicit false fails here, so a hidden form never blocks submission.
        if (addressValid == false || paymentValid == false || ageVerificationDobValid == false) {
            // tryEmit never suspends; with one extra buffer slot, a further event emitted before
            // collection is dropped.
            validationEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
            return OrderPrepareOutcome.Failure(error = null)
        }

        (ageVerification.value as? AgeVerificationState.InlineEdit)?.let { inlineEdit ->
            inlineEdit.vm.updateDobIfNecessary(latestOrderState)
                ?: run {
                    // This return leaves prepareOrderSubmission itself because run is inline; a
                    // null DOB update counts as a validation failure.
                    validationEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
                    return OrderPrepareOutcome.Failure(error = null)
                }
        }

        // Submit the updated address
        // The form is sent only when the address or email changed; a changed price returns the
        // updated order instead of paying.
        retrieveOrderUpdateParameters()?.let {
            when (val result = checkoutRepository.submitForm(it)) {
                is CheckoutFailure -> return OrderPrepareOutcome.Failure(result.error)
                is CheckoutPriceUpdated -> return OrderPrepareOutcome.OrderUpdated(result.order)
                is OrderSuccess -> Unit
            }
        }

        // Be defensive if the payment options can't be found: with no selection, or a new card
        // that fails validation, the result is Failure with no error.
        val selection = when (val value = payment.value) {
            is PaymentEditState.InlineSelect -> value.vm.retrieveEnteredPaymentOption()
            is PaymentEditState.Selected -> value.selected.value
        } ?: return OrderPrepareOutcome.Failure(error = null)

        return OrderPrepareOutcome.Ok(selection.paymentMethod)
    }

    /**
     * Returns null when there is no address form or nothing differs from the order.
     */
    fun retrieveOrderUpdateParameters(): Map<String, String>? {
        val latestOrder = orders.value
        return (deliverAddress.value as? AddressEditState.InlineEdit)?.vm?.let { checkoutAddressViewModel ->
            val latestUiAddress = checkoutAddressViewModel.retrieveAddress()

            // && binds tighter than ||, so this is (email needed and changed) or address changed.
            if (checkoutAddressViewModel.needsEmail.value
                && checkoutAddressViewModel.emailAddress.text.value != latestOrder.data.email
                || latestUiAddress != latestOrder.customerAddress
            ) {
                // The whole address map is sent, not only the changed fields; email is added only
                // when the form asks for it.
                latestUiAddress.toFieldMap().also {
                    if (checkoutAddressViewModel.needsEmail.value) {
                        it["email"] = checkoutAddressViewModel.emailAddress.text.value
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * Unlike prepareOrderSubmission, a missing address form makes this false.
     */
    fun validateContactDetails(): Boolean {
        // Email is skipped when the form does not need it.
        val isAddressValid = (deliverAddress.value as? AddressEditState.InlineEdit)?.vm?.validateContactDetails()

        // Only a present but invalid form scrolls to the error, not a missing one.
        if (isAddressValid == false) {
            validationEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
        }
        return isAddressValid == true
    }
}
