/*
 * Chooses how the overview presents payment editing. With more than one option and editing
 * enabled, it keeps the shared selection result and pairs it with an action that emits a click
 * event. Otherwise it uses the lazily built inline selection view model. Reading
 * inlinePaymentEditing.value builds that model on first access only.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.payment.CheckoutPaymentSelectionResult
import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.melnolor.checkout.payment.PaymentOption
import kotlin.Lazy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal fun paymentEditState(
    paymentOptions: List<PaymentOption>,
    isPaymentEditingEnabled: Boolean,
    paymentSelectionResult: MutableStateFlow<CheckoutPaymentSelectionResult?>,
    paymentOptionsFlow: StateFlow<List<PaymentOption>>,
    events: MutableSharedFlow<CheckoutOverviewViewModel.Event>,
    inlinePaymentEditing: Lazy<CheckoutPaymentSelectionViewModel>
): CheckoutOverviewViewModel.PaymentEditState =
    if (paymentOptions.size > 1 && isPaymentEditingEnabled) {
        val option = paymentSelectionResult.value?.option
        // A previous selection that is no longer offered is replaced by the preselected option
        if (option != null && !paymentOptions.contains(option)) {
            // The replacement is written into the shared flow, so every observer of
            // paymentSelectionResult sees it. A null result or a null option is left unchanged.
            paymentSelectionResult.value = CheckoutOverviewViewModel.preselectedPaymentOption(paymentOptionsFlow)
        }
        CheckoutOverviewViewModel.PaymentEditState.Selected(
            paymentSelectionResult,
            PaymentSelectedAction(
                events = events
            )
        )
    } else {
        // This branch is also taken when editing is disabled with several options, and in that
        // case the inline model keeps its current selection.
        CheckoutOverviewViewModel.PaymentEditState.InlineSelect(inlinePaymentEditing.value).apply {
            // A single option is preselected, and an empty list leaves the selection untouched.
            if (paymentOptions.size == 1) {
                vm.selectedPaymentOption.value = paymentOptions[0]
            }
        }
    }
