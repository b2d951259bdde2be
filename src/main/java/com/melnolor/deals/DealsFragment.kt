package com.melnolor.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.AddressBinding
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.utils.Utils
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.MainActivityNavigation
import com.norvotec.api.DelegatingHolder
import com.norvotec.api.EnvironmentProvider
import app.util3.CommonHelpers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DealsFragment : AnalyticsFragment("deals") {
    /**
     * The navigation arguments are passed as the view model's parameter; both are resolved lazily
     * on first access.
     */
    val viewModel: DealsViewModel by viewModel { parametersOf(navArgs) }
    lateinit var binding: AddressBinding
    lateinit var adapter: DealsListAdapter
    private val navArgs: DealsFragmentArgs by navArgs()
    private val api: EnvironmentProvider by inject()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558761, container, false)
        // Bind the child views by hand; the first missing one is reported below
        var missingId = 2131362512
        val frameView = Utils.findChildViewById(view, 2131362512)
        if (frameView != null) {
            val frame = DelegatingHolder(frameView as FrameLayout)
            // missingId is moved forward before each lookup so the thrown message names the first
            // view not found.
            missingId = 2131362786
            val recyclerView = Utils.findChildViewById(view, 2131362786) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131362969
                val toolbar = Utils.findChildViewById(view, 2131362969) as MelnolorToolbar?
                if (toolbar != null) {
                    // The binding is assigned only after all three child views are found;
                    // otherwise no field is set and the method throws.
                    binding = AddressBinding(view as ConstraintLayout, frame, recyclerView, toolbar, 24)
                    adapter = DealsListAdapter(viewModel::productClicked, api)
                    (binding.recyclerView as RecyclerView).adapter = adapter
                    // Two columns; DealsSpanSizeLookup decides how many of them each item takes.
                    val gridLayoutManager = GridLayoutManager(context, 2)
                    gridLayoutManager.spanSizeLookup = DealsSpanSizeLookup(this)
                    (binding.recyclerView as RecyclerView).layoutManager = gridLayoutManager
                    // Observing with viewLifecycleOwner ends each observer with this view, so a
                    // recreated view does not add duplicates.
                    viewModel.title.observe(viewLifecycleOwner) {
                        (binding.toolbar as MelnolorToolbar).setToolbarContent(
                            title = it,
                            leftItems = MainActivityNavigation(),
                        )
                    }
                    viewModel.items.observe(viewLifecycleOwner, Observer {
                        adapter.submitProps(it)
                    })
                    viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
                        findNavController().navigate(it.destination, it.args)
                    })
                    // The frame is shown while loading and set to gone otherwise.
                    viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                        CommonHelpers.setVisibleOrGone((binding.frame as DelegatingHolder).value as FrameLayout, isLoading)
                    }
                    return binding.root as ConstraintLayout
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
