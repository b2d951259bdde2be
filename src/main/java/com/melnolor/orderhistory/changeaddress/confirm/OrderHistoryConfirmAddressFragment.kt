/*
 * Shows the new address for confirmation, with a confirm button, a progress bar and a toolbar
 * whose navigation also reports ChangeAddressConfirmed. onCreateView inflates the layout, checks
 * that required views exist, packs five of them into an AddressBinding, then wires click listeners
 * and LiveData observers from the view model; the observers navigate on steps and swap button and
 * progress on loading. The view model is built by Koin from the fragment's arguments through
 * ConfirmAddressParametersFactory.
 */
package com.melnolor.orderhistory.changeaddress.confirm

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
import bindings.AddressBinding
import com.google.android.material.appbar.AppBarLayout
import com.melnolor.common.base.BaseFragment
import com.melnolor.orderhistory.R
import com.melnolor.utils.ViewUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class OrderHistoryConfirmAddressFragment : BaseFragment() {

    /**
     * Resolved lazily, so the arguments are first read when getViewModel is first called in
     * onCreateView.
     */
    private val confirmAddressViewModel by viewModel<OrderHistoryConfirmAddressViewModel>(
        parameters = ConfirmAddressParametersFactory(this)
    )

    override fun getViewModel(): OrderHistoryConfirmAddressViewModel {
        return confirmAddressViewModel
    }

    /**
     * Set only in onCreateView; ConfirmAddressObserver reads it, so it must be assigned before the
     * observers are registered.
     */
    lateinit var binding: AddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with no parent, so the returned view is the layout's own root, which is cast to
        // ConstraintLayout below.
        val root = inflater.inflate(R.layout.fragment_order_history_confirm_address, null, false)
        val addressTxt = ViewUtils.findChildViewById<TextView>(root, R.id.addressTxt)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.addressTxt))
        val changeAddressBtn = ViewUtils.findChildViewById<Button>(root, R.id.changeAddressBtn)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.changeAddressBtn))
        val changeAddressProgress = ViewUtils.findChildViewById<ProgressBar>(root, R.id.changeAddressProgress)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.changeAddressProgress))
        // Required by the layout but not kept in the binding
        ViewUtils.findChildViewById<TextView>(root, R.id.descriptionTxt)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.descriptionTxt))
        ViewUtils.findChildViewById<NestedScrollView>(root, R.id.contentScroll)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.contentScroll))
        ViewUtils.findChildViewById<AppBarLayout>(root, R.id.appBarLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.appBarLayout))
        val toolbar = ViewUtils.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))

        // Slot order matters: the listeners and observer below cast secondView to Button,
        // thirdView to ProgressBar and fourthView to Toolbar.
        binding = AddressBinding(
            root as ConstraintLayout,
            addressTxt,
            changeAddressBtn,
            changeAddressProgress,
            toolbar
        )

        addressTxt.text = getViewModel().formattedNewAddress
        (binding.fourthView as Toolbar).setNavigationOnClickListener(ConfirmAddressClickListener(this, 1))
        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed and
        // are added again on the next onCreateView.
        getViewModel().step.observe(viewLifecycleOwner, ConfirmAddressObserver(this, 0))
        (binding.secondView as Button).setOnClickListener(ConfirmAddressClickListener(this, 0))
        getViewModel().loading.observe(viewLifecycleOwner, ConfirmAddressObserver(this, 1))

        return binding.firstView as ConstraintLayout
    }
}
