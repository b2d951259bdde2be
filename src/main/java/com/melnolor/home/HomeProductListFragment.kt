/*
 * Shows the home screen as a two-column grid whose sections, loading spinner, error view and
 * search hint are all driven by observed view model state. Views are looked up in onCreateView.
 * onViewCreated then wires the click and refresh listeners, builds the adapter and only after that
 * subscribes to the view model, whose emissions are passed to the adapter's per-section update
 * methods. Reaching the bottom of the list asks the view model for more items, and every resume
 * refreshes user data and requests the review prompt.
 */
package com.melnolor.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fullstory.FS
import com.melnolor.LegacyBaseFragment
import com.melnolor.R
import com.norvotec.analytics.Riskified
import org.koin.android.ext.android.inject

internal class HomeProductListFragment : LegacyBaseFragment("home") {

    // region members

    //region notNull var
    private lateinit var adapter: HomeListAdapter
    /**
     * These are assigned in onCreateView, and reading any of them earlier throws, so they are only
     * used from onViewCreated onward.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: View
    private lateinit var retryLayout: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var searchView: TextView
    //endregion

    //region Inject
    private val appReviewManager: AppReviewManager by inject()
    /**
     * Koin's inject is lazy, so the view model and services are resolved from the container on
     * first use, not when the fragment is constructed.
     */
    private val viewModel: HomeProductListViewModel by inject()
    private val analytics: HomeAnalytics by inject()
    private val riskified: Riskified by inject()
    //endregion

    // endregion

    companion object {
        fun newInstance() = HomeProductListFragment()
    }

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass, so item animations
     * run against the final layout only.
     */
    private class NoPredictiveAnimationsGridLayoutManager(context: Context?, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }


    private fun setupAdapter() {
        val linearLayoutManager = NoPredictiveAnimationsGridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // This runs during layout, which happens after adapter is assigned below, so the
                // lateinit property is set by the time it is read. For example, a type-1000 item
                // gets 1 of the 2 spans, so two such items share a row.
                override fun getSpanSize(position: Int): Int {
                    val viewType: Int = adapter.getItemViewType(position)
                    // View type 1000 takes half the row, everything else the full width
                    return if (viewType == 1000) 1 else 2
                }
            }
        }
        recyclerView.layoutManager = linearLayoutManager
        adapter = HomeListAdapter(
            model = HomeListModel(),
            analytics = analytics,
            isMelnolorFirstUrl = viewModel::isMelnolorFirstUrl
        )
        recyclerView.adapter = adapter

        // RecyclerView also calls onScrolled after layout changes, and every callback made while
        // at the bottom calls loadMore again, so one scroll can send several requests.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load more once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMore()
                }
            }
        })

    }

    // region fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_product_list, container, false)
            .apply {
                swipeRefreshLayout = findViewById(R.id.home_page_swipe_refresh_layout)
                recyclerView = findViewById(R.id.home_page_recycler_view)
                retryLayout = findViewById(R.id.fragment_retry_layout)
                progressBar = findViewById(R.id.fragment_home_list_progress_bar)
                searchView = findViewById(R.id.searchView)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FS.unmask(view)

        // retry button listener
        view.findViewById<View>(R.id.fragment_connection_retry_button)?.setOnClickListener {
            viewModel.onRetry()
        }

        searchView.setOnClickListener {
            getNavigationManager().navigateToProductSearch("")
        }

        // The swipe indicator is cleared at once instead of waiting for the reload to finish.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRetry()
            swipeRefreshLayout.isRefreshing = false
        }

        // The order matters here: bindUI's observers call into adapter, which setupAdapter must
        // create first.
        setupAdapter()
        bindUI()
        analytics.trackScreen()
        riskified.logHomeRequest()
    }

    override fun onResume() {
        // This runs on every resume, including returns from other screens, so user data is
        // refreshed and the review prompt is requested each time.
        super.onResume()
        // Refresh user-specific data
        viewModel.refreshUserData()

        // Show the app review prompt
        appReviewManager.showAppReviewPrompt(requireActivity())
    }
    // endregion



    private fun bindUI() {

        // Toggle visibilities
        viewModel.showContent.observe(viewLifecycleOwner){ b ->
            swipeRefreshLayout.visibility = if(b) View.VISIBLE else View.GONE
        }
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed,
        // and a recreated view registers fresh ones without duplicates.
        viewModel.showLoading.observe(viewLifecycleOwner){ b ->
            progressBar.visibility = if(b) View.VISIBLE else View.GONE
        }
        // Each flag is applied on its own, so more than one of these views can be visible at once.
        viewModel.showError.observe(viewLifecycleOwner){ b ->
            retryLayout.visibility = if(b) View.VISIBLE else View.GONE
        }

        // Handle state data in all cases
        viewModel.browse.observe(viewLifecycleOwner){ items ->
            adapter.updateBrowseByList(items)
        }

        viewModel.deals.observe(viewLifecycleOwner){ deals ->
            adapter.updateDeals(deals)
        }

        viewModel.categories.observe(viewLifecycleOwner){ categories ->
            adapter.updateCategories(categories)
        }

        viewModel.brands.observe(viewLifecycleOwner){ brands ->
            adapter.updateBrands(brands)
        }

        // Products and banners arrive together in one feed value and reach the adapter in a single
        // call.
        viewModel.homeFeed.observe(viewLifecycleOwner){ homeFeed ->
            adapter.updateList(homeFeed.products, homeFeed.banners)
        }

        viewModel.recent.observe(viewLifecycleOwner){ recent ->
            adapter.updateRecentlyViewedProducts(recent)
        }

        viewModel.wishlist.observe(viewLifecycleOwner){ wishlist ->
            adapter.updateWishlist(wishlist)
        }

        viewModel.recommended.observe(viewLifecycleOwner){ recommended ->
            adapter.updateUpsells(recommended)
        }

        viewModel.searchPlaceholderString.observe(viewLifecycleOwner){ searchPlaceholderString ->
            searchView.hint = searchPlaceholderString
        }
    }
}
