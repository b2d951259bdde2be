/*
 * Shows the screen where the user picks credit or refund to cancel an order, then routes that
 * choice onward. The view model is created from the order in the navigation arguments, and
 * onCreateView binds the views by hand and wires the clicks. Clicks never navigate directly. They
 * send events into the view model's event bus, and the observer registered here does the
 * navigation: it goes up for GoBack and navigates with directions built from a GoToReasonScreen.
 */
package com.melnolor.orderhistory.cancel.method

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
import com.google.android.material.appbar.AppBarLayout
import app.viewmodel.EventViewModel
import com.melnolor.R
import com.melnolor.common.base.BaseFragment
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodEvent.GoBack
import com.melnolor.utils.ViewUtils as Utils
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Instrumented
class OrderHistoryCancelMethodFragment : BaseFragment() {

    private lateinit var binding: OrderHistoryCancelMethodBinding

    internal val navArgs: OrderHistoryCancelMethodFragmentArgs by navArgs()

    /**
     * Created lazily on first access, with the order from navArgs passed as the Koin parameter, so
     * the fragment arguments must already hold the order by then.
     */
    private val viewModel: CancelMethodViewModel by viewModel<CancelMethodViewModel> {
        parametersOf(navArgs.order)
    }

    override fun getViewModel(): EventViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and bind throws if any expected view is absent.
        binding = bind(inflater.inflate(R.layout.fragment_order_history_cancel_method, null, false))
        binding.apply {
            toolbar.setNavigationOnClickListener {
                viewModel.sendEvent(GoBack)
            }
            // Scoped to viewLifecycleOwner so the observer follows this view's lifetime. Events
            // other than GoBack and GoToReasonScreen match no branch and are ignored.
            viewModel.eventBus.observe(viewLifecycleOwner) { event ->
                when (event) {
                    GoBack -> findNavController().navigateUp()
                    is GoToReasonScreen -> findNavController().navigate(
                        FragmentCancelMethodToFragmentCancelReasonAction(
                            order = event.order,
                            method = event.method,
                        )
                    )
                }
            }

            // Each panel sends the view model's order with a fixed method, Credit here and Refund
            // below, so the reason screen learns which option was tapped.
            panelCredit.setOnClickListener {
                viewModel.sendEvent(
                    GoToReasonScreen(
                        order = viewModel.order,
                        method = OrderCancellationMethod.Credit,
                    )
                )
            }
            // Both subtitles show the same text, the order total formatted once in the view model.
            tvCreditSubtitle.text = viewModel.subtitle
            panelRefund.setOnClickListener {
                viewModel.sendEvent(
                    GoToReasonScreen(
                        order = viewModel.order,
                        method = OrderCancellationMethod.Refund,
                    )
                )
            }
            tvRefundSubtitle.text = viewModel.subtitle
        }

        return binding.root
    }

    // Looks up every required view and reports the first one that is missing.
    private fun bind(root: View): OrderHistoryCancelMethodBinding {
        // id is set before each lookup, so when a lookup fails it still names the missing view for
        // the error message.
        var id = R.id.account_credit_vg
        // The labelled run lambda is inline. A return@missing only leaves the lambda and falls
        // through to the throw, while the return below exits bind with the finished binding.
        run missing@{
            val panelCredit = Utils.findChildViewById<ConstraintLayout>(root, id) ?: return@missing
            id = R.id.container_scrolling_content
            // Lookups whose result is discarded only check that the view exists and are not kept
            // in the binding.
            Utils.findChildViewById<NestedScrollView>(root, id) ?: return@missing
            id = R.id.credit_description
            Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.credit_divider
            Utils.findChildViewById<View>(root, id) ?: return@missing
            id = R.id.credit_price
            val tvCreditSubtitle = Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.credit_title
            Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.refund_description
            Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.refund_divider
            Utils.findChildViewById<View>(root, id) ?: return@missing
            id = R.id.refund_price
            val tvRefundSubtitle = Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.refund_title
            Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.refund_vg
            val panelRefund = Utils.findChildViewById<ConstraintLayout>(root, id) ?: return@missing
            id = R.id.title_tv
            Utils.findChildViewById<TextView>(root, id) ?: return@missing
            id = R.id.vw_app_bar
            Utils.findChildViewById<AppBarLayout>(root, id) ?: return@missing
            id = R.id.vw_toolbar
            val toolbar = Utils.findChildViewById<Toolbar>(root, id) ?: return@missing
            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException.
            return OrderHistoryCancelMethodBinding(
                root as ConstraintLayout,
                panelCredit,
                tvCreditSubtitle,
                tvRefundSubtitle,
                panelRefund,
                toolbar,
            )
        }
        // Reached only after some lookup returned null; getResourceName turns the stored id into
        // its resource name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
