/*
 * Loads the invoice data for one order as soon as it is constructed and publishes the result
 * through LiveData for a screen to observe. A display mode derived from orderItem decides whether
 * Melnolor invoice HTML is wanted and which seller items get links. Both repository results then
 * narrow that choice, and the order details also drop undispatched seller items. The load ends
 * either in an error state or in all four LiveData being posted together. Clicks and printing
 * become events through postEvent.
 */
package com.melnolor.orderhistory.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.orderhistory.OrderHistoryRepository
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderHistoryInvoiceViewModel(
  private val customer: RefactorCustomer,
  private val orderHistory: RefactorOrderHistory,
  private val orderItem: RefactorOrderHistoryItem?,
  private val invoiceTemplateGenerator: InvoiceTemplateGenerator,
  private val orderHistoryRepository: OrderHistoryRepository,
) : BaseEventViewModel<OrderHistoryInvoiceEvent>(), KoinComponent {

  /**
   * Resolved lazily through Koin and used only to turn an ApiException into display text.
   */
  private val resourceResolver: ResourceResolver by inject()

  private val mutableMarkplaceItems = MutableLiveData<List<RefactorOrderHistoryItem>>()
  val marketplaceItems: LiveData<List<RefactorOrderHistoryItem>> = mutableMarkplaceItems

  private val mutableInvoiceHtml = MutableLiveData<String>()
  val invoiceHtml: LiveData<String> = mutableInvoiceHtml

  /**
   * Starts false so no supplier message shows before loading succeeds.
   */
  private val mutableShowSupplierMessage = MutableLiveData<Boolean>(false)
  val showSupplierMessage: LiveData<Boolean> = mutableShowSupplierMessage

  private val mutableHasUndispatchedInvoices = MutableLiveData<Boolean>(false)
  val showUndispatchedInvoicesMessage: LiveData<Boolean> = mutableHasUndispatchedInvoices

  init {
    initialize()
  }

  private fun initialize() {
    orderHistory.orderCode

    // The loader stays up after a successful load; only onInvoiceFinishedLoading replaces it with
    // content.
    showInitialLoader()

    viewModelScope.launch {
      try {
        val displayMode = OrderHistoryInvoiceDisplayMode.from(orderItem)

        val invoicesResponse = orderHistoryRepository.fetchOrderInvoices(orderHistory.orderCode)
        // The fetches run one after the other, and an ApiException from either skips to the catch
        // with nothing posted. A null orderDetails keeps every seller item as dispatched and makes
        // hasUndispatchedInvoices true.
        val orderDetails = orderHistoryRepository.fetchOrderDetails(orderHistory.orderCode)

        // Seller invoices we want to display links for.
        val sellerInvoices: List<RefactorOrderHistoryItem> = when {
          // Skip if no seller invoices
          !displayMode.displayAllMarketplaceItems && displayMode.displayOnlySingleMarketplaceItem == null -> emptyList()
          // Show all sellers if needed
          displayMode.displayAllMarketplaceItems -> orderHistory.lineItems.filter { it.isMarketplace }
          // Show only current seller
          displayMode.displayOnlySingleMarketplaceItem != null -> {
            // Matching is by sku alone, so every line item sharing the chosen item's sku is
            // included.
            orderHistory.lineItems.filter { it.sku == displayMode.displayOnlySingleMarketplaceItem.sku }
          }
          else -> emptyList()
        }.filter {
          // Only show links for dispatched invoices
          orderDetails?.isDispatched(it) ?: true
        }

        // Is there any unshown invoices?
        val hasUndispatchedInvoices: Boolean = if (orderDetails != null) {
          when (displayMode) {
            is OrderHistoryInvoiceDisplayMode.DisplayAll -> orderDetails.hasUndispatchedInvoices
            is OrderHistoryInvoiceDisplayMode.OnlyMelnolorInvoices -> {
              // Only undispatched if we are (meant) to display a Melnolor invoice.
              // And there is no Melnolor invoice.
              invoicesResponse.invoices.isEmpty()
            }

            is OrderHistoryInvoiceDisplayMode.SingleUndispatchedSellerItem -> {
              // For example, if the chosen seller item is still undispatched, the dispatch filter
              // removes it from sellerInvoices, and this flag turns the message on.
              orderDetails.isUndispatched(displayMode.item)
            }
          }
        } else {
          true
        }

        // If we get a Melnolor invoice we want to display it.
        val displayMelnolorInvoice: Boolean = displayMode.displayMelnolorInvoice && invoicesResponse.invoices.isNotEmpty()

        // Cancellation is checked first, so its message wins even when invoices exist.
        if (orderDetails?.isOrderCancelled() == true) {
          showErrorState(
            "Your invoice(s) are no longer available as your order has been cancelled.",
          )
        } else if (!displayMelnolorInvoice && sellerInvoices.isEmpty()) {
          // Reached when there is no Melnolor invoice to show and no seller item survived the
          // filters.
          showErrorState(
            "Sorry, your invoice(s) for this order are not ready yet. Invoices for each item will be available after dispatch.",
          )
        } else {
          val invoiceHtml = when {
            // A null value tells observers there is no Melnolor invoice to render.
            !displayMelnolorInvoice -> null
            else -> invoiceTemplateGenerator.generate(
              customer.fullName!!,
              customer.email!!,
              invoicesResponse,
            )
          }

          // Values are posted only on this path, so on any error observers keep their initial
          // values.
          mutableInvoiceHtml.postValue(invoiceHtml)
          mutableMarkplaceItems.postValue(sellerInvoices)
          // The supplier message shows exactly when at least one seller link is listed.
          mutableShowSupplierMessage.postValue(sellerInvoices.isNotEmpty())
          mutableHasUndispatchedInvoices.postValue(hasUndispatchedInvoices)
        }
      } catch (e: ApiException) {
        // The exception is recorded before its text is shown, so it is logged even though the user
        // only sees a message.
        Errors.recordApiException(e)
        showErrorState(e.displayText(resourceResolver))
      }
    }
  }

  fun onMarketplaceItemClicked(item: RefactorOrderHistoryItem) {
    // The event carries the customer and whole order along with the clicked item.
    postEvent(
      OrderHistoryInvoiceEvent.GoToSellerInvoice(
        customer = customer,
        orderHistory = orderHistory,
        orderHistoryItem = item,
      ),
    )
  }

  fun onPrintClicked() {
    postEvent(
      OrderHistoryInvoiceEvent.PrintInvoice(
        orderHistory.orderCode,
      ),
    )
  }

  fun onInvoiceFinishedLoading() {
    // Ends the loader started in initialize.
    showContent()
  }
}
