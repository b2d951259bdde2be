/*
 * Shows the order history list screen and keeps it in step with its view model. onCreateView
 * inflates the binding, attaches the adapter, layout manager, scroll listener and app bar, and
 * then subscribes to the view model's flows and LiveData for the lifetime of the view. Flows go
 * through OrderHistoryFlowCollector and LiveData through FragmentUiUpdater, each with an index
 * that picks which state it handles. The view model is scoped to either one order or a loading
 * state, depending on the navigation arguments.
 */
package com.melnolor.orderhistory.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.deals.DealsEventObserver
import com.melnolor.orderhistory.R
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.api.ApiClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.melnolor.databinding.FragmentOrderHistoryListBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.EventViewModel

@Instrumented
class OrderHistoryListFragment : AnalyticsViewModelFragment<OrderHistoryRowState>(SCREEN_NAME_ORDER_HISTORY) {

    companion object {
        private const val SCREEN_NAME_ORDER_HISTORY = "order_history"
    }

    /**
     * Injected through Koin and resolved lazily on first access.
     */
    internal val apiClient: ApiClient by inject()

    // The view model receives its creation parameters from this fragment
    internal val viewModel: OrderHistoryListViewModel by viewModel(
        parameters = {
            val orderCode = arguments?.let { OrderHistoryListFragmentArgs.fromBundle(it).orderCode }
            parametersOf(orderCode?.let { SingleOrder(it) } ?: OrderHistoryLoading.instance, true)
        }
    )

    /**
     * Hands the base analytics fragment the same view model instance used for all subscriptions
     * here.
     */
    override fun getViewModel(): EventViewModel = viewModel

    /**
     * These lateinit fields are set in onCreateView before any collector or observer is
     * registered, so reading them earlier throws.
     */
    lateinit var adapter: OrderHistoryAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var binding: FragmentOrderHistoryListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the returned root is attached by the fragment framework.
        binding = FragmentOrderHistoryListBinding.inflate(inflater, null, false)

        adapter = OrderHistoryAdapter(viewModel, 1)
        binding.rvOrderHistory.adapter = adapter
        layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvOrderHistory.layoutManager = layoutManager
        binding.rvOrderHistory.addOnScrollListener(OrderHistoryScrollListener(this))

        binding.vwAppBar.setContent(
            title = getString(R.string.order_history),
            navigationIcon = NavigationIcons.Arrow,
            navigationTarget = NavigationSelfManaged {
                // Back navigation pops this fragment off the parent manager's back stack instead
                // of using the default navigation target.
                parentFragmentManager.popBackStack()
            }
        )

        // Each flow is collected in the view lifecycle scope, so collection stops when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(OrderHistoryFlowCollector(this@OrderHistoryListFragment, 0))
        }

        // LiveData observers are bound to viewLifecycleOwner, so they are removed with the view
        // and do not pile up across view recreation.
        viewModel.orderHighlighter.observe(viewLifecycleOwner, Observer(FragmentUiUpdater(this, 0)))
        viewModel.eventBus.observe(viewLifecycleOwner, DealsEventObserver(this, 2))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reviewDialogState.collect(OrderHistoryFlowCollector(this@OrderHistoryListFragment, 1))
        }

        viewModel.progressVisibility.observe(viewLifecycleOwner, Observer(FragmentUiUpdater(this, 1)))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listState.collect(OrderHistoryFlowCollector(this@OrderHistoryListFragment, 2))
        }

        viewModel.loading.observe(viewLifecycleOwner, Observer(FragmentUiUpdater(this, 2)))
        viewModel.refreshing.observe(viewLifecycleOwner, Observer(FragmentUiUpdater(this, 3)))
        // Indices map to separate update paths; errorMessage uses 5 and failed uses 4, so the
        // index does not follow registration order.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(FragmentUiUpdater(this, 5)))
        viewModel.failed.observe(viewLifecycleOwner, Observer(FragmentUiUpdater(this, 4)))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unmasks the inflated root view for FullStory capture.
        FS.unmask(view)
    }
}
