package com.melnolor.orderhistory.invoice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ActivityBinding
import com.fullstory.FS
import com.melnolor.DelegatingWebViewClient
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.orderhistory.cancel.reason.CancelReasonAdapter
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.api.ApiClient
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Instrumented
class OrderHistoryInvoiceFragment :
    AnalyticsViewModelFragment<InvoiceAction>("order_history_invoice") {

    private val apiClient: ApiClient by inject()
    /**
     * The fragment arguments are the view model's construction parameters.
     */
    private val viewModel: InvoiceViewModel by viewModel { parametersOf(arguments) }
    private lateinit var adapter: CancelReasonAdapter
    override fun getViewModel(): InvoiceViewModel {
        return viewModel
    }

    private fun updateToolbar(showUpBtn: Boolean) {
        binding.toolbar.setToolbarContent(
            getString(R.string.invoice_title),
            icon = NavigationIcons.Arrow,
            navigation = NavigationSelfManaged {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            content = {
                if (showUpBtn) {
                    Button(
                        colorId = android.R.color.black,
                        id = R.string.invoice_up_saved,
                        onClick = { viewModel.onUploadInvoiceClicked() },
                    )
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.order_history_invoice_fragment, container, false)
        binding = ActivityBinding.bind(view)
        // Built before the list setup below. Inside apply, the plain name adapter means the
        // RecyclerView's own property, so the fragment field is qualified there.
        adapter =  CancelReasonAdapter(
            selectItem = viewModel::onMarketplaceItemClicked,
        )
        binding.marketplaceRv.apply {
        addItemDecoration(
            DividerItemDecoration(
                context,
                (layoutManager as? LinearLayoutManager)?.orientation ?: LinearLayoutManager.VERTICAL,
            ),
        )

        adapter = this@OrderHistoryInvoiceFragment.adapter
          }
        // The upload button stays hidden until an invoice is shown.
        updateToolbar(false)

        // Every observer is tied to viewLifecycleOwner, so each one stops when the view is
        // destroyed and is added again when the view is recreated.
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer(adapter::submitList),
        )
        viewModel.title.observe(
            viewLifecycleOwner,
            Observer { content ->
            content?.let {
              val wv = binding.invoiceWebview

              FS.trackWebView(wv)
              // The content is loaded as base64-encoded HTML. Null content clears the invoice and
              // hides the web view instead.
              wv.loadData(it, "text/html", "base64")
            } ?: kotlin.run {
              viewModel.clearInvoice()
            }

            binding.invoiceWebview.visibility = if (content != null) View.VISIBLE else View.GONE
            updateToolbar(content != null)
          },
        )

        FS.setWebViewClient(binding.invoiceWebview, DelegatingWebViewClient(this, 1))

        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { action -> handleAction(action) })
        viewModel.emptyState.observe(viewLifecycleOwner, Observer { isEmpty -> binding.marketplaceRv.isVisible = !isEmpty })
        viewModel.error.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loading -> binding.loading.root.isVisible = loading })
        // This observer and the title observer both set the upload button, and whichever emits
        // last decides it.
        viewModel.invoiceHtml.observe(viewLifecycleOwner, Observer { html -> updateToolbar(html != null) })
        viewModel.downloadEvent.observe(viewLifecycleOwner, Observer { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) })
        // The emitted value is ignored, and any change rebinds every row.
        viewModel.orderState.observe(viewLifecycleOwner, Observer { adapter.notifyDataSetChanged() })

        return binding.root
    }

    private lateinit var binding: ActivityBinding
}
