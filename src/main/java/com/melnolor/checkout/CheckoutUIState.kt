/*
 * Lists the screens the checkout flow can show. Each variant carries only what its screen needs,
 * such as a view model, a payment state or a retry callback, and the sealed interface lets a
 * `when` over it be checked for exhaustiveness.
 */
package com.melnolor.checkout

import com.melnolor.checkout.address.CheckoutAddressSelectionViewModel
import com.melnolor.checkout.confirmation.CheckoutConfirmationViewModel
import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.melnolor.expresscheckout.model.PaymentState

sealed interface CheckoutUIState {
    /**
     * Show overview page.
     */
    data class Overview(
        val vm: CheckoutOverviewViewModel,
        val loadingText: Int? = null,
    ) : CheckoutUIState

    /**
     * The star projection accepts a fragment payment state of any type argument.
     */
    data class PaymentInFragment(
        val state: PaymentState.ContinueInFragment<*>,
    ) : CheckoutUIState

    data class PaymentInCompose(
        val state: PaymentState.ContinueInCompose,
    ) : CheckoutUIState

    /**
     * Unlike the other variants this is not a data class, so two errors with equal text still
     * compare unequal.
     */
    class Error(
        val errorString: String,
        val onRetry: () -> Unit,
    ) : CheckoutUIState

    data class Loading(val fullscreen: Boolean = true) : CheckoutUIState

    data class AddressSelection(val vm: CheckoutAddressSelectionViewModel) : CheckoutUIState

    data class PaymentOptionSelection(val vm: CheckoutPaymentSelectionViewModel) : CheckoutUIState

    data class OrderConfirmed(val vm: CheckoutConfirmationViewModel) : CheckoutUIState

    data class AgeVerification(val vm: AgeVerificationViewModel) : CheckoutUIState
}
