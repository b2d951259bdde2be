/*
 * When invoked with a Koin module, adds the order history screens' definitions to it. Each view
 * model's arguments come from get(), which Koin resolves by the constructor parameter's type from
 * any loaded module. Definition order inside the block does not matter, because nothing is
 * resolved until an instance is requested.
 */
package com.melnolor.app

import com.melnolor.feedback.FeedbackRepository
import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.cancel.OrderHistoryCancelOrderAnalytics
import com.melnolor.orderhistory.cancel.confirm.OrderHistoryCancelConfirmViewModel
import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodViewModel
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonViewModel
import com.melnolor.orderhistory.change_address.OrderHistoryChangeAddressAnalytics
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressViewModel
import com.melnolor.orderhistory.change_address.confirm.OrderHistoryConfirmAddressViewModel
import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressViewModel
import com.melnolor.orderhistory.invoice.InvoiceTemplateGenerator
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceViewModel
import com.melnolor.orderhistory.list.OrderHistoryListAnalytics
import com.melnolor.orderhistory.list.OrderHistoryListViewModel
import com.melnolor.orderhistory.track.TrackItemViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

// Registers the order history view models as factories and their collaborators as singletons.
internal object OrderHistoryListModuleConfig : (Module) -> Unit by { module ->
    with(module) {
        // Each get() is typed by the constructor parameter it fills, and a type with no definition
        // fails only when the view model is first created, not at registration.
        viewModel { OrderHistoryListViewModel(get()) }
        viewModel { OrderHistoryInvoiceViewModel(get(), get()) }
        viewModel { TrackItemViewModel(get()) }
        viewModel { OrderHistoryChangeAddressViewModel(get()) }
        viewModel { OrderHistoryAddAddressViewModel(get()) }
        viewModel { OrderHistoryConfirmAddressViewModel(get()) }
        // This view model takes no dependencies, so Koin only calls the constructor.
        viewModel { OrderHistoryCancelMethodViewModel() }
        viewModel { OrderHistoryCancelReasonViewModel(get(), get()) }
        viewModel { OrderHistoryCancelConfirmViewModel(get()) }
        // singleOf resolves every constructor parameter with get() and keeps one instance, created
        // on first request, for the life of the Koin container.
        singleOf(::InvoiceTemplateGenerator)
        singleOf(::OrderHistoryListAnalytics)
        singleOf(::OrderHistoryChangeAddressAnalytics)
        singleOf(::OrderHistoryCancelOrderAnalytics)
        singleOf(::OrderHistoryRepository)
        singleOf(::FeedbackRepository)
    }
}
