/*
 * Builds the deals screen by inflating its binding and wiring a two-column grid list. Product taps
 * in the list go back to the view model as GoToProductDetail events. The view model's title,
 * items, event bus and loading LiveData then drive the toolbar, the list and the loading overlay.
 * binding and adapter are lateinit and are assigned only in onCreateView. DealsSpanSizeLookup and
 * DealsEventObserver receive the fragment itself, so they depend on that setup having run.
 */
package com.melnolor.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.databinding.FragmentDealsBinding
import com.melnolor.views.MainActivityNavigation
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RefactorProduct
import app.util3.CommonHelpers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DealsFragment : AnalyticsFragment("deals") {
    /**
     * The slug from the navigation arguments is passed as the view model's parameter; both are
     * resolved lazily on first access.
     */
    internal val viewModel: DealsViewModel by viewModel { parametersOf(navArgs.slug) }
    /**
     * Reading it before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDealsBinding
    internal lateinit var adapter: DealsListAdapter
    /**
     * This is read lazily from the fragment arguments and supplies the slug for the view model
     * factory.
     */
    internal val navArgs: DealsFragmentArgs by navArgs()
    private val environmentProvider: EnvironmentProvider by inject()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentDealsBinding.inflate(inflater, container, false)
        // A tapped product is sent as an event and opened by DealsEventObserver.
        val onProductClick: (RefactorProduct) -> Unit = { product -> viewModel.sendEvent(GoToProductDetail(product)) }
        adapter = DealsListAdapter(onProductClick = onProductClick, environmentProvider = environmentProvider)
        binding.rvDeals.adapter = adapter
        // The grid has two spans per row, and DealsSpanSizeLookup sets how many each position
        // takes.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = DealsSpanSizeLookup(this)
        binding.rvDeals.layoutManager = gridLayoutManager
        // Observers use viewLifecycleOwner so they detach when the view is destroyed, not when the
        // fragment is.
        viewModel.title.observe(viewLifecycleOwner) {
            binding.toolbar.setContent(
                title = it.toString(),
                navigationTarget = MainActivityNavigation(),
            )
        }
        // Each stream gets its own DealsEventObserver instance with a distinct integer argument.
        viewModel.items.observe(viewLifecycleOwner, DealsEventObserver(this, 0))
        viewModel.eventBus.observe(viewLifecycleOwner, DealsEventObserver(this, 1))
        // The loading screen is shown while loading and set to gone otherwise.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            CommonHelpers.setVisibleOrGone(binding.loadingLayout.root, isLoading)
        }
        return binding.root
    }
}
