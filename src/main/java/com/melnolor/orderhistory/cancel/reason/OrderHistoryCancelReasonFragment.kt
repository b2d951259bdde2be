/*
 * Hosts the screen where the user picks why an order is being cancelled. Koin creates the view
 * model with the order and method read from the navigation arguments. onCreateView inflates the
 * layout, checks its child views, fills the reason list through CancelReasonAdapter and observes
 * the view model's event bus. A tapped row sends GoToConfirmScreen, and the observer turns it into
 * ActionFragmentCancelReasonToFragmentCancelConfirm, so the order, method and reason travel on to
 * the confirm screen.
 */
package com.melnolor.orderhistory.cancel.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import cancellation.CancelReason
import com.google.android.material.appbar.AppBarLayout
import com.melnolor.R
import com.melnolor.common.base.BaseFragment
import com.melnolor.orderhistory.RowBinding
import com.melnolor.utils.ViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.EventViewModel

class OrderHistoryCancelReasonFragment : BaseFragment() {
    /**
     * Built from the fragment's arguments bundle by
     * OrderHistoryCancelReasonFragmentArgs.fromBundle, which throws if order or method is absent
     * or null.
     */
    internal val navArgs: OrderHistoryCancelReasonFragmentArgs by navArgs()

    private val cancelReasonViewModel: CancelReasonViewModel by viewModel {
        // This lambda runs when the view model is first created, so navArgs is read at that moment
        // and the arguments must already be set.
        parametersOf(navArgs.order, navArgs.method)
    }
    override fun getViewModel(): EventViewModel {
        return cancelReasonViewModel
    }

    private lateinit var adapter: CancelReasonAdapter
    private lateinit var binding: RowBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_history_cancel_reason, null, false)
        // Look up the required views; missingId is reported if one of them is absent
        var missingId = R.id.container_scrolling_content
        // Checks run in the order listed, and missingId moves ahead before each one, so the
        // exception names the first view not found. title_tv and vw_app_bar are only checked for
        // presence and are not kept.
        if (ViewUtils.findChildViewById<NestedScrollView>(view, R.id.container_scrolling_content) != null) {
            missingId = R.id.reason_rv
            val recyclerView = ViewUtils.findChildViewById<RecyclerView>(view, R.id.reason_rv)
            if (recyclerView != null) {
                missingId = R.id.title_tv
                if (ViewUtils.findChildViewById<TextView>(view, R.id.title_tv) != null) {
                    missingId = R.id.vw_app_bar
                    if (ViewUtils.findChildViewById<AppBarLayout>(view, R.id.vw_app_bar) != null) {
                        missingId = R.id.vw_toolbar
                        val toolbar = ViewUtils.findChildViewById<Toolbar>(view, R.id.vw_toolbar)
                        if (toolbar != null) {
                            binding = RowBinding(6, view as ConstraintLayout, recyclerView, toolbar)
                            // Every row shares cancelReasonViewModel, so a click in the adapter
                            // reaches the observer registered below.
                            adapter = CancelReasonAdapter(cancelReasonViewModel)
                            (binding.c as RecyclerView).adapter = adapter
                            adapter.submitList(CancelReason.cancelReason)

                            (binding.d as Toolbar).setNavigationOnClickListener {
                                // navigateUp returns false when there is nothing to go up to, and
                                // only then does the activity's back handling run.
                                if (!findNavController().navigateUp()) {
                                    requireActivity().onBackPressed()
                                }
                            }

                            // Registering against viewLifecycleOwner ties the observer to this
                            // view's lifetime rather than to the fragment's.
                            cancelReasonViewModel.eventBus.observe(viewLifecycleOwner) { step ->
                                when (step) {
                                    is GoToConfirmScreen -> {
                                        findNavController().navigate(
                                            ActionFragmentCancelReasonToFragmentCancelConfirm(
                                                order = step.order,
                                                method = step.method,
                                                reason = step.reason
                                            )
                                        )
                                    }
                                }
                            }

                            return binding.b as ConstraintLayout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
