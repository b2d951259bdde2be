package com.melnolor.orderhistory.invoice

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.CommonHelpers
import com.fullstory.FS
import com.melnolor.DelegatingWebViewClient
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.databinding.FragmentOrderHistoryInvoiceBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reporting.ErrorReporter

/**
 * Shows the Melnolor invoice in a web view and links to the sellers' invoices. Its view model is
 * an [OrderHistoryInvoiceViewModel] (a BaseEventViewModel), so this screen observes the states and
 * events itself.
 */
@Instrumented
class OrderHistoryInvoiceFragment :
    AnalyticsFragment("order_history_invoice") {

    private val apiClient: ApiClient by inject()
    /**
     * The view model's construction parameters come from the fragment arguments, in the order
     * customer, order history, then the order item (null for the whole order).
     */
    @get:JvmName("invoiceViewModel")
    private val viewModel: OrderHistoryInvoiceViewModel by viewModel {
        val arguments = requireArguments()
        parametersOf(
            CommonHelpers.getParcelableCompat(arguments, "_EXTRA_CUSTOMER", RefactorCustomer::class.java),
            CommonHelpers.getParcelableCompat(arguments, "_EXTRA_ORDER_HISTORY", RefactorOrderHistory::class.java),
            CommonHelpers.getParcelableCompat(arguments, "_EXTRA_ORDER_HISTORY_ITEM", RefactorOrderHistoryItem::class.java),
        )
    }
    private lateinit var adapter: OrderHistoryInvoiceSellerAdapter

    /** DelegatingWebViewClient (kind 1) reports the finished invoice page through this. */
    fun getViewModel(): OrderHistoryInvoiceViewModel {
        return viewModel
    }

    private fun updateToolbar(showPrintBtn: Boolean) {
        binding.fragmentOrderHistoryInvoiceToolbar.setContent(
            title = getString(R.string.invoice_title),
            actions = {
                // Printing needs a loaded Melnolor invoice in the web view.
                if (showPrintBtn) {
                    IconButton(onClick = viewModel::onPrintClicked) {
                        Icon(painterResource(R.drawable.ic_print), contentDescription = getString(R.string.invoice_print))
                    }
                }
            },
            navigationTarget = NavigationSelfManaged {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderHistoryInvoiceBinding.inflate(inflater, container, false)
        // Built before the list setup below. Inside apply, the plain name adapter means the
        // RecyclerView's own property, so the fragment field is qualified there.
        adapter = OrderHistoryInvoiceSellerAdapter(viewModel::onMarketplaceItemClicked)
        binding.marketplaceRv.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    (layoutManager as? LinearLayoutManager)?.orientation ?: LinearLayoutManager.VERTICAL,
                ),
            )
            adapter = this@OrderHistoryInvoiceFragment.adapter
        }
        // The print button stays hidden until an invoice is shown.
        updateToolbar(false)

        FS.setWebViewClient(binding.invoiceWebview, DelegatingWebViewClient(this, 1))

        // Every observer is tied to viewLifecycleOwner, so each one stops when the view is
        // destroyed and is added again when the view is recreated.
        viewModel.marketplaceItems.observe(viewLifecycleOwner, Observer(adapter::submitList))
        viewModel.invoiceHtml.observe(
            viewLifecycleOwner,
            Observer { content ->
                val wv = binding.invoiceWebview
                if (content != null) {
                    FS.trackWebView(wv)
                    // The content is loaded as base64-encoded HTML; the web view client shows the
                    // content once the page has finished loading.
                    wv.loadData(Base64.encodeToString(content.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
                } else {
                    // Only seller links: there is no page to wait for.
                    viewModel.onInvoiceFinishedLoading()
                }
                wv.isVisible = content != null
                updateToolbar(content != null)
            },
        )
        viewModel.showSupplierMessage.observe(viewLifecycleOwner, Observer { visible ->
            // One flag shows or hides the supplier message, the separator and the marketplace list.
            binding.supplierMessageTv.isVisible = visible
            binding.sellerSeparator.isVisible = visible
            binding.marketplaceRv.isVisible = visible
        })
        viewModel.showUndispatchedInvoicesMessage.observe(viewLifecycleOwner, Observer { visible ->
            binding.undispatchedInvoicesMessageTv.isVisible = visible
        })
        viewModel.contentVisibility.observe(viewLifecycleOwner, Observer { visible ->
            binding.containerScrollingContent.isVisible = visible
        })
        viewModel.initialLoaderVisibility.observe(viewLifecycleOwner, Observer { visible ->
            binding.fragmentOrderHistoryInvoiceLoader.root.isVisible = visible
        })
        viewModel.errorStateMessage.observe(viewLifecycleOwner, Observer { message ->
            binding.errorTv.text = message
        })
        viewModel.errorStateVisibility.observe(viewLifecycleOwner, Observer { visible ->
            binding.errorTv.isVisible = visible
        })
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is OrderHistoryInvoiceEvent.PrintInvoice -> printInvoice(event.orderCode)
                is OrderHistoryInvoiceEvent.GoToSellerInvoice -> openSellerInvoiceRequest(event)
            }
        })

        return binding.root
    }

    /** Prints whatever the web view shows, under a job named with the order code. */
    private fun printInvoice(orderCode: String) {
        val printManager = activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
        // With no activity or no print service, the user gets a message instead of a print dialog.
        if (printManager == null) {
            ErrorReporter.getInstance().recordException(IllegalStateException("No PrintManager"))
            Toast.makeText(requireContext(), "Unable to print", Toast.LENGTH_SHORT).show()
            return
        }
        // The same name labels both the print document adapter and the print job.
        val jobName = "Shop.example Order $orderCode"
        val printAdapter = binding.invoiceWebview.createPrintDocumentAdapter(jobName)
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }

    /** Opens the website's invoice request page for a marketplace item. */
    private fun openSellerInvoiceRequest(event: OrderHistoryInvoiceEvent.GoToSellerInvoice) {
        val navigationManager = (activity as? NavigationManagerProvider)?.navigationManager
        val itemCode = event.orderHistoryItem.sku
        // Both values are needed to build the URL. Without either, nothing opens and only the
        // exception is recorded.
        if (navigationManager == null || itemCode == null) {
            ErrorReporter.getInstance().recordException(
                IllegalStateException("navigationManager is null when trying to navigate to Request Marketplace Invoice WebView"),
            )
            return
        }
        // The item code is Base64 URL-safe encoded, so '+' and '/' in it cannot split the path.
        val path = "/account/dashboard/customer-care/orders/" + event.orderHistory.orderCode + "/" +
            Base64.encodeToString(itemCode.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP) +
            "/orders/select-product/product-support/invoice-request/"
        apiClient.baseUrl.resolve(path)?.let(navigationManager::navigateToWebUrl)
    }

    private lateinit var binding: FragmentOrderHistoryInvoiceBinding
}
