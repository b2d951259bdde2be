/*
 * Wires the order history screens into a Koin module so that fragments or activities can obtain
 * their view models and helpers by type. Each view model takes its runtime values, such as the
 * order or the chosen cancellation method, as injection parameters and gets its remaining
 * dependencies from the container through get(). The change-address and cancel-order entries form
 * chains: each later view model takes the choices made on the earlier screen as extra parameters.
 * Analytics and helpers are factories, so they are built anew per injection, while the repository
 * is one shared instance.
 */
package com.melnolor.orderhistory

import com.melnolor.feedback.FeedbackManager
import com.melnolor.orderhistory.cancel.GAOrderHistoryCancelOrderAnalytics
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.orderhistory.cancel.OrderHistoryCancelOrderAnalytics
import com.melnolor.orderhistory.cancel.confirm.CancelConfirmViewModel
import com.melnolor.orderhistory.cancel.method.CancelMethodViewModel
import com.melnolor.orderhistory.cancel.reason.CancelReasonViewModel
import com.melnolor.orderhistory.changeaddress.GAOrderHistoryChangeAddressAnalytics
import com.melnolor.orderhistory.changeaddress.OrderHistoryChangeAddressAnalytics
import com.melnolor.orderhistory.changeaddress.addaddress.AddAddressViewModel
import com.melnolor.orderhistory.changeaddress.addaddress.addressview.AddressViewPresenter
import com.melnolor.orderhistory.changeaddress.confirm.ChangeAddressConfirmViewModel
import com.melnolor.orderhistory.changeaddress.overview.ChangeAddressOverviewViewModel
import com.melnolor.orderhistory.invoice.OrderInvoiceDataSource
import com.melnolor.orderhistory.invoice.OrderInvoiceViewModel
import com.melnolor.orderhistory.list.OrderHistoryListArgs
import com.melnolor.orderhistory.list.OrderHistoryListViewModel
import com.melnolor.orderhistory.list.analytics.GAOrderHistoryListAnalytics
import com.melnolor.orderhistory.list.analytics.OrderHistoryListAnalytics
import com.melnolor.orderhistory.track.OrderTrackingViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import util.multicastOf

/**
 * Must be loaded into the Koin application before any of these view models or helpers are
 * requested, or resolution fails.
 */
val orderHistoryListModule = module {
    // Injection parameters are matched by position, so callers must pass the list arguments and
    // then the login flag in this order; the nine get() calls are resolved by the constructor's
    // parameter types.
    viewModel { (
                    args: OrderHistoryListArgs,
                    isLoggedIn: Boolean
                ) ->
        OrderHistoryListViewModel(
            get(),
            get(),
            args,
            isLoggedIn,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The customer is declared nullable, so a caller may pass null here, while the order and item
    // must be present.
    viewModel { (
                    customer: RefactorCustomer?,
                    orderHistory: RefactorOrderHistory,
                    orderHistoryItem: RefactorOrderHistoryItem
                ) ->
        OrderInvoiceViewModel(
            customer,
            orderHistory,
            orderHistoryItem,
            get(),
            get()
        )
    }

    // All three parameters are Strings, so swapping the customer id, order id and order number at
    // the call site would not be a type error; only their order tells them apart.
    viewModel { (
                    customerId: String,
                    orderId: String,
                    orderNumber: String
                ) ->
        OrderTrackingViewModel(
            get(),
            customerId,
            orderId,
            orderNumber,
            get(),
            get()
        )
    }

    // ==========================================================
    // Change Address
    // ==========================================================
    viewModel {
        (customer: RefactorCustomer, orderHistory: RefactorOrderHistory, sapDetail: RefactorSapOrderDetail) ->
        ChangeAddressOverviewViewModel(customer, orderHistory, sapDetail)
    }

    // Receives the address picked on the overview step together with the order.
    viewModel { (
                    orderHistory: RefactorOrderHistory,
                    selectedItem: RefactorSapDetailAddress
                ) ->
        AddAddressViewModel(orderHistory, selectedItem)
    }


    // Receives both the newly selected customer address and the order's initial address, so the
    // confirm step has the old and new values side by side.
    viewModel { (
                    orderHistory: RefactorOrderHistory,
                    selectedAddress: RestCustomerAddress,
                    initialAddress: RefactorSapDetailAddress
                ) ->
        ChangeAddressConfirmViewModel(
            orderHistory,
            selectedAddress,
            initialAddress,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // ==========================================================
    // Cancel Order
    // ==========================================================
    viewModel {
        (orderHistory: RefactorOrderHistory) ->
        CancelMethodViewModel(orderHistory)
    }

    // The method picked in CancelMethodViewModel's step is handed on here as a parameter.
    viewModel {
        (
            orderHistory: RefactorOrderHistory,
            cancellationMethod: OrderCancellationMethod
        ) -> CancelReasonViewModel(orderHistory, cancellationMethod)
    }

    // Takes the order plus both earlier choices, method then reason, in that positional order.
    viewModel {
        (
            orderHistory: RefactorOrderHistory,
            cancellationMethod: OrderCancellationMethod,
            cancellationReason: OrderCancellationReason
        ) ->
        CancelConfirmViewModel(
            orderHistory,
            cancellationMethod,
            cancellationReason,
            get(),
            get(),
            get()
        )
    }

    // androidContext() only works if the Koin application was started with an Android context.
    factory { OrderInvoiceDataSource(androidContext()) }

    // Each analytics interface dispatches to the listed implementations
    factory<OrderHistoryListAnalytics> {
        // The inner get() resolves the GA implementation's own dependency; being a factory, each
        // injection builds a new dispatcher and implementation.
        multicastOf(OrderHistoryListAnalytics::class.java, listOf(GAOrderHistoryListAnalytics(get())))
    }

    factory<OrderHistoryChangeAddressAnalytics>
    {
        multicastOf(
            OrderHistoryChangeAddressAnalytics::class.java,
            listOf(GAOrderHistoryChangeAddressAnalytics(get()))
        )
    }

    factory<OrderHistoryCancelOrderAnalytics>
    {
        multicastOf(
            OrderHistoryCancelOrderAnalytics::class.java,
            listOf(GAOrderHistoryCancelOrderAnalytics(get()))
        )
    }


    // Declared as single, so every injection in this Koin application shares one repository
    // instance and any state it keeps.
    single<OrderHistoryRepository>
    { OrderHistoryRepository(get()) }

    // The named argument binds the resolved service to the apiService parameter.
    factory { FeedbackManager(apiService = get()) }

    factory { AddressViewPresenter(get()) }
}
