/*
 * Builds a guest CheckoutOverviewViewModel entirely from fixed, in-memory state flows rather than
 * from a backend. Every piece of screen state is created here as its own MutableStateFlow or
 * MutableSharedFlow, then handed to the view model constructor in one call. The caller's scope is
 * shared by the suburb selector and the payment selection holder, so their coroutines live as long
 * as that scope does.
 */
package com.melnolor.checkout.overview

import android.content.Context
import com.melnolor.cart.CartRewardState
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.UnsupportedInvocationHandler
import com.melnolor.checkout.address.SuburbSuggestionSelector
import com.melnolor.checkout.payment.PaymentSelectionHolder
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.expresscheckout.model.ExpressCheckoutFeature
import com.melnolor.expresscheckout.model.StandardBackground
import com.melnolor.input.SuggestionSourceImpl
import com.norvotec.api.CompatUtils
import com.norvotec.refactormodel.OrderData
import com.norvotec.refactormodel.RefactorOrder
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal fun createGuestViewModel(context: Context, scope: CoroutineScope): CheckoutOverviewViewModel {
    // Keeps only entries of paymentMethods() that are ExpressCheckoutFeature and maps each to its
    // method, so ordinary card or credit entries never appear as express options.
    val expressPaymentState = MutableStateFlow(
        ExpressPaymentAvailable(
            paymentMethods()
                .asSequence()
                .filterIsInstance<ExpressCheckoutFeature>()
                .map { it.method }
                .toList()
        )
    )
    // The suburb selector gets two empty suggestion sources and a callback that ignores both of
    // its arguments, so picking a suggestion triggers nothing further here.
    val deliverAddress = MutableStateFlow(
        GuestDeliverAddress(
            SuburbSuggestionSelector(
                ResourceStringProvider(context),
                scope,
                SuggestionSourceImpl(emptyList()),
                SuggestionSourceImpl(emptyList()),
                MutableStateFlow(true),
                null,
                null,
                MutableStateFlow(true),
                { _, _ -> },
                ""
            )
        )
    )
    val guestState = MutableStateFlow(GuestDetails(GuestState()))
    // The holder starts with no selected payment id and no card verification callback, and calls
    // paymentMethods() again separately from the express list above.
    val paymentViewModel = MutableStateFlow(
        PaymentMethodsViewModel(
            PaymentSelectionHolder(
                scope = scope,
                stringProvider = ResourceStringProvider(context),
                paymentMethodsFlow = MutableStateFlow(paymentMethods()),
                selectedPaymentIdFlow = MutableStateFlow(null),
                onVerifyCustomerCard = null,
                isRefreshing = false
            )
        )
    )
    val selectedPayment = MutableStateFlow<CheckoutPaymentMethod?>(null)
    val selectionState = MutableStateFlow<PaymentSelectionState>(
        PaymentSelectionState.Idle
    )
    // These rows are plain display strings and nothing derives one from another.
    val orderBreakDown = MutableStateFlow(
        listOf(
            CheckoutOrderBreakdownItem("Acme 27\" Curved Full HD 75Hz FreeSync Gaming Monitor (1920 x 1080)", "$179"),
            CheckoutOrderBreakdownItem("Acme Tilt Extendable Full Motion Wall Mount for 26\" - 50\" TVs", "$29.99")
        )
    )
    // The total is not computed from the rows above: 179 + 29.99 = 208.99 only because both were
    // written to agree, so editing a row means editing this text too.
    val totalItem = MutableStateFlow(
        CheckoutOrderBreakdownItem("Total (incl.GST)", "$208.99")
    )
    val savingState = MutableStateFlow(
        CheckoutSavingUiState(emptyList())
    )
    val rewardState = MutableStateFlow<CartRewardState?>(null)
    val isBusy = MutableStateFlow(false)
    val backgroundColor = MutableStateFlow(
        StandardBackground(2132017259)
    )
    val termCondition = "T&C"
    // With the default settings there is no replay and no buffer, so an error emitted while
    // nothing is collecting is dropped.
    val validationState = MutableSharedFlow<CheckoutErrorContent>()
    // A java.lang.reflect.Proxy implementing CheckoutRepository, so every repository call the view
    // model makes is routed to UnsupportedInvocationHandler instead of real data access.
    val repository = Proxy.newProxyInstance(
        CheckoutRepository::class.java.classLoader,
        arrayOf(CheckoutRepository::class.java),
        UnsupportedInvocationHandler()
    ) as CheckoutRepository
    // A single account credit entry is offered, and no amount is read from any order.
    val availableCredits = MutableStateFlow(
        CompatUtils.singletonList(
            CreditState(
                id = "credit",
                totalBalance = "Account credit",
                availableBalance = "You have \$0.00 in your account credit"
            )
        )
    )
    // Note the similar names: this empty list goes to the availableCredit parameter, while the
    // offered credits go to availableCredits.
    val appliedCredits = MutableStateFlow<List<CreditState>>(emptyList())
    val refreshState = MutableStateFlow(RefactorOrder(OrderData("")))

    return CheckoutOverviewViewModel(
        expressPaymentState = expressPaymentState,
        deliveryAddressState = deliverAddress,
        guestState = guestState,
        paymentMethodsViewModel = paymentViewModel,
        availableCredits = availableCredits,
        selectedPayment = selectedPayment,
        paymentSelectionState = selectionState,
        orderBreakDown = orderBreakDown,
        totalItem = totalItem,
        savingUi = savingState,
        rewardUi = rewardState,
        isBusy = isBusy,
        topState = backgroundColor,
        termsAndConditionText = termCondition,
        validationState = validationState,
        repository = repository,
        availableCredit = appliedCredits,
        refreshState = refreshState
    )
}
