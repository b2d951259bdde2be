/*
 * Shows the cancellation confirmation: a message chosen by the view model, a confirm button and a
 * progress bar. Navigation arguments feed the view model, and the view is inflated with its
 * required children checked before binding; then listeners and observers are wired. Button taps
 * call changeAddressConfirmed, the loading flag swaps the button for the spinner, and events from
 * the bus either pop back or open the success screen.
 */
package com.melnolor.orderhistory.cancel.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.melnolor.R
import com.melnolor.common.base.BaseFragment
import com.melnolor.utils.ViewUtils
import app.util3.CommonHelpers
import app.viewmodel.EventViewModel
import com.melnolor.databinding.FragmentOrderHistoryCancelConfirmBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderHistoryCancelConfirmFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderHistoryCancelConfirmBinding

    /**
     * Read lazily from the fragment's arguments bundle through fromBundle on first access, so it
     * is only valid once arguments have been set.
     */
    private val navArgs by navArgs<OrderHistoryCancelConfirmFragmentArgs>()

    /**
     * The three arguments are handed to the Koin definition in this order; the lambda runs only
     * when viewModel is first read, so navArgs are parsed no earlier than that first read.
     */
    private val viewModel: OrderHistoryCancelConfirmViewModel by viewModel {
        parametersOf(navArgs.order, navArgs.method, navArgs.reason)
    }

    override fun getViewModel(): EventViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_history_cancel_confirm, null, false)
        // Required views are looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.change_address_btn
        val changeAddressBtn = ViewUtils.findChildViewById<Button>(view, R.id.change_address_btn)
        if (changeAddressBtn != null) {
            missingId = R.id.change_address_progress
            val changeAddressProgress = ViewUtils.findChildViewById<ProgressBar>(view, R.id.change_address_progress)
            if (changeAddressProgress != null) {
                missingId = R.id.confirm_message
                val message = ViewUtils.findChildViewById<TextView>(view, R.id.confirm_message)
                if (message != null) {
                    missingId = R.id.container_scrolling_content
                    // The scroll view and app bar are only checked for presence, not kept.
                    if (ViewUtils.findChildViewById<NestedScrollView>(view, R.id.container_scrolling_content) != null) {
                        missingId = R.id.vw_app_bar
                        if (ViewUtils.findChildViewById<AppBarLayout>(view, R.id.vw_app_bar) != null) {
                            missingId = R.id.vw_toolbar
                            val toolbar = ViewUtils.findChildViewById<Toolbar>(view, R.id.vw_toolbar)
                            if (toolbar != null) {
                                // Binding is set only after every lookup succeeded, so the binding
                                // properties used below exist.
                                binding = FragmentOrderHistoryCancelConfirmBinding.bind(view)
                                // Up navigation goes through the event bus rather than popping
                                // directly, so the toolbar and any other sender of
                                // CancelConfirmDone share one path back.
                                toolbar.setNavigationOnClickListener {
                                    viewModel.sendEvent(CancelConfirmDone.instance)
                                }

                                // Every event on this bus is cast to CancelConfirmStep, so any
                                // other event type throws ClassCastException; the observer is tied
                                // to the view lifecycle and stops when the view is destroyed.
                                viewModel.eventBus.observe(viewLifecycleOwner) { event ->
                                    when (event as CancelConfirmStep) {
                                        // CancelConfirmDone is matched by equality against its
                                        // shared instance, GoToSuccessScreen by type; the order it
                                        // carries is not read here.
                                        CancelConfirmDone.instance -> findNavController().popBackStack()
                                        is GoToSuccessScreen -> findNavController().navigate(R.id.action_fragment_cancel_confirm_to_fragment_cancel_success)
                                    }
                                }
                                // Set once; message is computed when the view model is built and
                                // does not change afterwards.
                                binding.confirmMessage.text = viewModel.message
                                binding.changeAddressBtn.setOnClickListener {
                                    viewModel.changeAddressConfirmed()
                                }
                                // While loading, the button is removed and the progress bar shown,
                                // so the cancel request cannot be tapped again until loading turns
                                // false.
                                viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                                    CommonHelpers.setVisibleOrGone(binding.changeAddressBtn, !isLoading)
                                    CommonHelpers.setVisibleOrGone(binding.changeAddressProgress, isLoading)
                                }

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // package:id/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
