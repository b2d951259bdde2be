/*
 * Screen for choosing a new address for an order. The title shows the current address, and a list
 * shows the customer's other addresses with an 'Add address' footer. Tapping a row sends
 * GoToConfirmScreen, tapping the footer sends GoToAddAddress, and toolbar navigation sends
 * ChangeAddressOverviewShown.instance. All of these go through the view model. Its events come
 * back to handleEvent through an observer bound to the view's lifecycle.
 */
package com.melnolor.orderhistory.changeaddress.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.payments.RatingBarBinding
import com.google.android.material.appbar.AppBarLayout
import com.melnolor.analytics.ui.AnalyticsViewModelFragment
import com.melnolor.utils.ViewUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Instrumented
class OrderHistoryChangeAddressFragment :
    AnalyticsViewModelFragment<ChangeAddressOverviewStep>("Order History Change Address") {

    /**
     * The view model is created lazily on first access with the fragment's arguments as a Koin
     * parameter. requireArguments throws if the fragment was created without arguments.
     */
    override val viewModel: ChangeAddressOverviewState by viewModel<ChangeAddressOverviewState> {
        parametersOf(requireArguments())
    }

    private lateinit var binding: RatingBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The root is later cast to ConstraintLayout for the binding,
        // so the layout's root must be one.
        val view = inflater.inflate(2131558770, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        // Lookups whose result is dropped only check that the view exists. Only the title, list
        // and toolbar are kept.
        ViewUtils.findChildViewById<ScrollView>(view, 2131362150) ?: missingView(2131362150)
        val title = ViewUtils.findChildViewById<TextView>(view, 2131362168) ?: missingView(2131362168)
        ViewUtils.findChildViewById<TextView>(view, 2131362169) ?: missingView(2131362169)
        ViewUtils.findChildViewById<View>(view, 2131362257) ?: missingView(2131362257)
        val addressList = ViewUtils.findChildViewById<ListView>(view, 2131362270) ?: missingView(2131362270)
        ViewUtils.findChildViewById<View>(view, 2131362403) ?: missingView(2131362403)
        ViewUtils.findChildViewById<TextView>(view, 2131362604) ?: missingView(2131362604)
        ViewUtils.findChildViewById<AppBarLayout>(view, 2131363057) ?: missingView(2131363057)
        val toolbar = ViewUtils.findChildViewById<Toolbar>(view, 2131363064) ?: missingView(2131363064)
        binding = RatingBarBinding(view as ConstraintLayout, title, addressList, toolbar)

        // The adapter shares the view model's otherAddresses list and never sets selectedAddress
        // here.
        val adapter = AddressListAdapter(requireContext(), viewModel.otherAddresses)
        addressList.adapter = adapter
        addressList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val selectedAddress = adapter.getItem(position)
                viewModel.sendEvent(GoToConfirmScreen(viewModel.order, selectedAddress, viewModel.shipToAddress))
            }

        // Add 'Add address' row at the bottom of the list
        val addAddressRow = layoutInflater.inflate(R.layout.index_confirm_add_address, null)
        addAddressRow.setOnClickListener {
            viewModel.sendEvent(GoToAddAddress(viewModel.order, viewModel.shipToAddress))
        }
        addressList.addFooterView(addAddressRow)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.sendEvent(ChangeAddressOverviewShown.instance)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        // formattedAddress is read once here, so later changes are not reflected in the title.
        binding.title.text = viewModel.formattedAddress

        return binding.root
    }
}
