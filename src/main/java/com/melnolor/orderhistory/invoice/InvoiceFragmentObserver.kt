/*
 * Applies values emitted by the invoice view model to the fragment's views. The integer given at
 * construction says what each value is: a list for the adapter, an action to carry out, a
 * visibility flag for one view or a group of views, or the error text. An action either opens a
 * web view for requesting a marketplace invoice or sends the fragment's web view to the system
 * print service. When something the action needs is missing, an exception is recorded with the
 * error reporter instead of being thrown.
 */
package com.melnolor.orderhistory.invoice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64

import androidx.compose.runtime.d0_2

import com.melnolor.NavigationManagerProvider
import com.norvotec.api.buildWebUrl

import java.nio.charset.Charset

import reporting.ErrorReporter

import utils.setVisible

/**
 * Observer of the fragment's view model data; [type] selects which value is observed.
 */
@Suppress("UNCHECKED_CAST")
class InvoiceFragmentObserver(
    private val viewHolder: OrderHistoryInvoiceFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> viewHolder.adapter.submitList(value as List<Any>?)
            1 -> {
                when (val action = value as InvoiceAction) {
                    is RequestMarketplaceInvoice -> {
                        val navigationManager =
                            (viewHolder.requireActivity() as? NavigationManagerProvider)?.navigationManager
                        val itemCode = action.orderHistoryItem.itemCode
                        // If either the navigation manager or the item code is missing, the else
                        // branch below records the exception.
                        if (navigationManager != null && itemCode != null) {
                            val orderCode = action.orderHistory.orderCode
                            // The item code is Base64 encoded from its UTF-8 bytes with the
                            // URL-safe alphabet and no line wrapping, so it fits in one path
                            // segment; characters that would be '+' or '/' become '-' or '_'.
                            val path = "/account/dashboard/customer-care/orders/" + orderCode + "/" +
                                Base64.encodeToString(itemCode.toByteArray(Charset.forName("UTF-8")), Base64.URL_SAFE or Base64.NO_WRAP) +
                                "/orders/select-product/product-support/invoice-request/"
                            navigationManager.openWebView(buildWebUrl(viewHolder.apiClient, path))
                        } else {
                            ErrorReporter.getInstance().recordException(
                                IllegalStateException(
                                    "navigationManager is null when trying to navigate to Request Marketplace Invoice WebView"
                                )
                            )
                        }
                    }
                    is PrintInvoice -> {
                        val orderCode = action.orderCode
                        val printManager =
                            viewHolder.activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
                        // This is null when the fragment has no activity or the service is not a
                        // PrintManager; the failure is then recorded and a message is passed along
                        // with a main-looper Handler.
                        if (printManager == null) {
                            ErrorReporter.getInstance().recordException(IllegalStateException("No PrintManager"))
                            d0_2.z(Handler(Looper.getMainLooper()), "Unable to print", true)
                        } else {
                            val jobName = "Shop.example Order $orderCode"
                            // This prints whatever the fragment's web view currently holds, using
                            // default print attributes.
                            val printAdapter = viewHolder.binding.webView.createPrintDocumentAdapter(jobName)
                            printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
                        }
                    }
                }
            }
            2 -> {
                val visible = value as Boolean?
                setVisible(viewHolder.binding.containerScrollingContent, visible!!)
            }
            3 -> {
                val visible = value as Boolean?
                setVisible(viewHolder.binding.undispatchedInvoicesMessageTv, visible!!)
            }
            4 -> {
                val visible = value as Boolean?
                setVisible(viewHolder.binding.supplierMessageTv, visible!!)
                // The separator and marketplace list reuse the supplier message's flag, so all
                // three show or hide together; visible is already non-null after the assertion
                // above.
                setVisible(viewHolder.binding.sellerSeparator, visible)
                setVisible(viewHolder.binding.marketplaceRv, visible)
            }
            5 -> {
                val visible = value as Boolean?
                setVisible(viewHolder.binding.loadingLayout.root, visible!!)
            }
            // Type 6 sets the error text, and any other unlisted type toggles the error view's
            // visibility.
            6 -> viewHolder.binding.errorTv.text = value as String?
            else -> {
                val visible = value as Boolean?
                setVisible(viewHolder.binding.errorTv, visible!!)
            }
        }
    }
}
