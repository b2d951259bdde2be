/*
 * Shows the order's current delivery address and a list of the customer's other saved addresses,
 * so the user can pick one or add a new one. The bundle built by getBundleArgs is read back to
 * create the Koin view model. Row taps, footer taps and toolbar back go to the view model, which
 * posts events that bindUi turns into navigation. onCreateView must inflate the binding before
 * initializeListView and bindUi use it.
 */
package com.melnolor.orderhistory.change_address.overview

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.navigation.fragment.findNavController
import com.melnolor.R
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.databinding.FragmentOrderHistoryChangeAddressBinding
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressFragment
import com.melnolor.orderhistory.change_address.confirm.OrderHistoryConfirmAddressFragment
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapOrderDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderHistoryChangeAddressFragment : BaseFragment<OrderHistoryChangeAddressEvent>() {

    companion object {
        private const val EXTRA_CUSTOMER = "EXTRA_CUSTOMER"
        private const val EXTRA_ORDER_HISTORY = "_EXTRA_ORDER_HISTORY"
        private const val EXTRA_ORDER_STATUS = "EXTRA_ORDER_STATUS"

        /**
         * Callers must use this bundle, because the view model factory below needs all three
         * entries.
         */
        fun getBundleArgs(customer: RefactorCustomer, order: RefactorOrderHistory, orderStatus: RefactorSapOrderDetail): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_CUSTOMER, customer)
                putParcelable(EXTRA_ORDER_HISTORY, order)
                putParcelable(EXTRA_ORDER_STATUS, orderStatus)
            }
        }
    }

    private lateinit var binding: FragmentOrderHistoryChangeAddressBinding

    /**
     * Resolved lazily on first use. requireArguments throws if the fragment has no arguments, and
     * each !! throws if an entry is missing or null.
     */
    override val viewModel: OrderHistoryChangeAddressViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelableCompat<RefactorCustomer>(EXTRA_CUSTOMER)!!,
            requireArguments().getParcelableCompat<RefactorOrderHistory>(EXTRA_ORDER_HISTORY)!!,
            requireArguments().getParcelableCompat<RefactorSapOrderDetail>(EXTRA_ORDER_STATUS)!!
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderHistoryChangeAddressBinding
            .inflate(inflater)
        initializeListView()
        bindUi()

        return binding.root
    }

    private fun bindUi() {
        binding.vwToolbar.setNavigationOnClickListener { viewModel.backClicked() }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Event types
        // not listed here are ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OrderHistoryChangeAddressEvent.GoToConfirmScreen -> {
                    // The confirm screen receives the chosen address as the new address and the
                    // order's ship-to as the old one.
                    findNavController().navigate(
                        R.id.action_fragment_change_address_to_fragment_confirm_new_address,
                        OrderHistoryConfirmAddressFragment.getBundleArgs(event.order, event.newAddress, event.oldAddress)
                    )
                }
                is OrderHistoryChangeAddressEvent.GoToAddAddress -> {
                    findNavController().navigate(
                        R.id.action_fragment_change_address_to_fragment_add_address,
                        OrderHistoryAddAddressFragment.getBundleArgs(event.order, event.oldAddress)
                    )
                }
                is OrderHistoryChangeAddressEvent.GoBack -> {
                    findNavController().popBackStack()
                }
                else -> null
            }
        }
        // This text is set once; the view model computes it when it is constructed.
        binding.currentAddress.text = viewModel.currentAddress
    }

    private fun initializeListView() {
        binding.existingAddressLv.apply {

            // The view model's list already excludes addresses from other countries and the one
            // matching the current ship-to.
            val adapter = DeliveryAddressesAdapter(requireContext(), viewModel.addresses, null)

            this.adapter = adapter
            // The row is marked as selected before the view model posts the navigation event for
            // that address.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position: Int, _ ->
                adapter.select(position)
                viewModel.existingAddressSelected(adapter.getItem(position))
            }

            // The footer is its own clickable view rather than an adapter row, so it gets its own
            // listener that starts the add-address flow.
            val footer = layoutInflater.inflate(R.layout.add_new_address_footer, null)
            footer.setOnClickListener { viewModel.addAddressClicked() }
            addFooterView(footer)
        }
    }

}

// Uses the typed getParcelable on API 33+ and the untyped one with a cast before that.
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as T?
    }
