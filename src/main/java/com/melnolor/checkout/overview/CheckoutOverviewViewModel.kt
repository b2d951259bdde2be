package com.melnolor.checkout.overview

import com.melnolor.checkout.CheckoutFailure
import com.melnolor.checkout.CheckoutPriceUpdated
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.OrderSuccess
import com.melnolor.checkout.allItemsMatch
import com.melnolor.checkout.payment.CheckoutPaymentApp
import com.melnolor.checkout.payment.ExistingCardOption
import com.melnolor.checkout.payment.ExistingPaymentOption
import com.melnolor.checkout.payment.NewCardPaymentOption
import com.melnolor.expresscheckout.model.CheckoutPaymentMethodCard
import com.melnolor.input.FormField
import com.melnolor.input.MelnolorFormEvent
import com.norvotec.model.payment.AdyenPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import reporting.ErrorReporter
import app.validation.ValidationSuccess

/**
 * Holds the checkout overview's UI state flows and turns the current forms into an order
 * submission result.
 */
class CheckoutOverviewViewModel(
    val expressPaymentState: StateFlow<ExpressPaymentState>,
    val deliverAddress: StateFlow<AddressUiStateBase?>,
    val collectionPoint: StateFlow<CollectionPointViewModel?>,
    val payment: StateFlow<CheckoutPaymentViewModel>,
    val credits: StateFlow<CheckoutCreditViewModel?>,
    val paymentSelectionResult: MutableStateFlow<ExistingCardOption?>,
    val ageVerification: StateFlow<CheckoutAgeVerificationViewModel?>,
    val orderBreakdown: StateFlow<OrderSummaryViewModel>,
    val orderTotal: StateFlow<OrderTotalViewModel>,
    val savingsState: StateFlow<CheckoutSavingsViewModel?>,
    val rewardState: StateFlow<OverviewRewardViewModel?>,
    val checkoutButtonEnabled: StateFlow<Boolean>,
    val checkoutButtonStyle: StateFlow<OverviewButtonStyle>,
    val checkoutButtonTncHtml: String,
    val events: MutableSharedFlow<CheckoutEvent?>,
    private val checkoutRepository: CheckoutRepository,
    private val paymentOptions: StateFlow<PaymentOptionsState?>,
    private val orders: StateFlow<Order?>
) {

    /** Streams [MelnolorFormEvent]s, like focusing into a particular form that needs attention. */
    val validationEvents = MutableSharedFlow<MelnolorFormEvent>(extraBufferCapacity = 1)

    companion object

    /**
     * Does nothing unless the delivery address state is a CheckoutVmState with a form.
     */
    fun saveAddress(address: RestCustomerAddress) {
        (deliverAddress.value as? CheckoutVmState?)?.vm?.fillFields(address)
    }

    fun getSelectedPaymentMethod(): CheckoutPaymentApp? {
        return when (val value = payment.value) {
            is CheckoutPaymentViewModelAdapter ->
                value.paymentViewModel.selectedOption.value
            is SelectedStateHolder ->
                value.selectedState.value?.options
        }
    }

    /**
     * Validates the checkout forms, submits a changed address and pairs the order with the
     * payment method to use.
     */
    suspend fun prepareOrderSubmission(
        latestOrderState: RefactorOrder,
        existingPaymentMethod: ExistingCardOption?
    ): CheckoutResult {
        // First check all fields valid.
        val addressValid = (deliverAddress.value as? CheckoutVmState?)?.vm?.allItemsMatch()
        // Each check is null when its form is absent or of another type, and null does not block
        // checkout.
        val paymentValid =
            (payment.value as? CheckoutPaymentViewModelAdapter?)?.paymentViewModel?.allItemsMatch()
        val ageVerificationDobValid =
            (ageVerification.value as? CheckoutStateAdapter?)?.checkoutState?.validateDob()

        // Only an explicit false fails here, so a hidden form never blocks submission.
        if (addressValid == false || paymentValid == false || ageVerificationDobValid == false) {
            // tryEmit never suspends; with one extra buffer slot, a further event emitted before
            // collection is dropped.
            validationEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
            return Failure(error = null)
        }

        (ageVerification.value as? CheckoutStateAdapter?)?.let { adapter ->
            adapter.checkoutState.updateDobIfNecessary(latestOrderState)
                ?: run {
                    // This return leaves prepareOrderSubmission itself because run is inline; a
                    // null DOB update counts as a validation failure.
                    validationEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
                    return Failure(error = null)
                }
        }

        // Submit the updated address
        var newOrder = latestOrderState
        // The form is sent only when the address or email changed; on success the returned order
        // replaces the one used for payment.
        buildAddressParams(latestOrderState)?.let {
            when (val result = checkoutRepository.submitForm(it)) {
                is CheckoutFailure -> return Failure(result.error)
                is CheckoutPriceUpdated -> return CheckoutOrderPriceUpdated(result.order)
                is OrderSuccess -> newOrder = result.order
            }
        }

        // Be defensive if the payment options can't be found
        val addedMethod = when {
            // A card passed in by the caller wins over the form's selection; if neither yields a
            // method, the result is Failure with no error.
            existingPaymentMethod != null ->
                ExistingPaymentOption(existingPaymentMethod)
            else ->
                when (val value = payment.value) {
                    is CheckoutPaymentViewModelAdapter ->
                        value.paymentViewModel.createSelectedMethod()
                    is SelectedStateHolder -> value.selectedState.value
                }
        } ?:
            return Failure(error = null)

        // A new card needs the Adyen gateway from the order after any address update, not the
        // order passed in.
        return when (addedMethod) {
            // A new card is paid through the order's Adyen gateway.
            is NewCardPaymentOption -> {
                (newOrder.gateways?.filterIsInstance<AdyenPaymentGateway>()
                    ?.firstOrNull()
                    ?.let { adyen ->
                        CheckoutPaymentMethodCard(
                            adyen,
                            addedMethod.card,
                            addedMethod.card.cvn
                        )
                    }
                    ?.let { CheckoutOkResult(paymentMethod = it, order = newOrder) } ?:
                        IllegalStateException("Missing adyen gateway").also {
                            // A missing gateway is reported but not thrown; the caller only gets
                            // Failure(null).
                            ErrorReporter.instance().report(it)
                        }.let { return Failure(null) })
            }

            is ExistingPaymentOption -> {
                // Saved methods are used as stored, with no gateway lookup.
                CheckoutOkResult(
                    paymentMethod = addedMethod.option.method,
                    order = newOrder
                )
            }
        }
    }

    /**
     * Returns null when there is no address form or nothing differs from the order.
     */
    fun buildAddressParams(latestOrder: RefactorOrder): LinkedHashMap<String, String?>? {
        return (deliverAddress.value as? CheckoutVmState?)?.vm?.let { checkoutAddressViewModel ->
            val latestUiAddress = checkoutAddressViewModel.buildAddress()

            // && binds tighter than ||, so this is (email needed and changed) or address changed.
            if (checkoutAddressViewModel.needsEmail.value
                && checkoutAddressViewModel.emailField.text.value != latestOrder.data.email
                || checkoutAddressViewModel.buildAddress() != latestOrder.customerAddress
            ) {
                // The whole address map is sent, not only the changed fields; email is added only
                // when the form asks for it.
                latestUiAddress.toFieldMap().also {
                    if (checkoutAddressViewModel.needsEmail.value) {
                        it["email"] = checkoutAddressViewModel.emailField.text.value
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
    fun isCheckoutValid(): Boolean {
        val isAddressValid = (deliverAddress.value as? CheckoutVmState?)?.vm?.let {
            fun validateFormField(field: FormField<String>): Boolean {
                return field.validateWith(field.standardValidator) is ValidationSuccess
            }
            // Email is skipped when the form does not need it.
            val emailValid = !it.needsEmail.value ||
                validateFormField(it.emailField)
            val unitValid = validateFormField(it.unitField)
            val stateValid = validateFormField(it.stateField)

            emailValid && unitValid && stateValid
        }

        // Only a present but invalid form scrolls to the error, not a missing one.
        if (isAddressValid == false) {
            validationEvents.tryEmit(MelnolorFormEvent.BringFirstErrorIntoView)
        }
        return isAddressValid == true
    }
}
