/*
 * Lets the user enter a new address for an order and sends it on to the confirmation screen. The
 * order and the old address come in through the fragment arguments and are handed to the view
 * model through Koin. Taps are forwarded to the view model, which answers with events observed
 * here. The change button starts a round trip: the view model asks for validation, the address
 * view validates its input, and only a valid address is passed back to the view model. That valid
 * address makes the view model emit the navigation event.
 */
package com.melnolor.orderhistory.change_address.add_address

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.melnolor.R
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.databinding.FragmentOrderHistoryAddAddressBinding
import com.melnolor.orderhistory.change_address.confirm.OrderHistoryConfirmAddressFragment
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderHistoryAddAddressFragment : BaseFragment<OrderHistoryAddAddressEvent>() {
    internal lateinit var binding: FragmentOrderHistoryAddAddressBinding

    /**
     * Koin builds the view model lazily, on first access, and reads both arguments at that point.
     * If either argument is missing, the !! throws, so the fragment needs arguments built by
     * getBundleArgs.
     */
    override val viewModel: OrderHistoryAddAddressViewModel by viewModel {
        // The typed getParcelable overload only exists from API 33 on
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(EXTRA_ORDER, RefactorOrderHistory::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(EXTRA_ORDER) as RefactorOrderHistory?
        }!!
        val oldAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(EXTRA_OLD_ADDRESS, RefactorSapDetailAddress::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(EXTRA_OLD_ADDRESS) as RefactorSapDetailAddress?
        }!!

        parametersOf(order, oldAddress)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set before bindUi runs, because every listener in bindUi goes
        // through it.
        binding = FragmentOrderHistoryAddAddressBinding.inflate(inflater)

        bindUi()

        return binding.root
    }

    private fun bindUi() {
        binding.vwToolbar.setNavigationOnClickListener { viewModel.backClicked() }

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and re-added when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OrderHistoryAddAddressEvent.ValidateAddress -> validateAddress()
                is OrderHistoryAddAddressEvent.GoToConfirmScreen -> findNavController().navigate(R.id.action_fragment_add_address_to_fragment_confirm_new_address, OrderHistoryConfirmAddressFragment.getBundleArgs(event.order, event.newAddress, event.oldAddress))
                is OrderHistoryAddAddressEvent.GoBack -> findNavController().popBackStack()
                else -> {}
            }
        }

        binding.changeAddressBtn.setOnClickListener { viewModel.changeAddressClicked() }
    }

    /**
     * Runs only in response to the ValidateAddress event, not straight from the button.
     */
    private fun validateAddress() {
        // A null result means the input is not valid, so nothing is posted and the user stays on
        // this screen.
        val address = binding.customerAddressView.validatedAddress() ?: return
        viewModel.addressValidated(address)
    }

    companion object {
        private const val EXTRA_ORDER = "_EXTRA_ORDER"
        private const val EXTRA_OLD_ADDRESS = "_EXTRA_OLD_ADDRESS"

        /**
         * The keys are private, so this is the only way to build the arguments that the viewModel
         * delegate expects.
         */
        fun getBundleArgs(order: RefactorOrderHistory, oldAddress: RefactorSapDetailAddress): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_ORDER, order)
                putParcelable(EXTRA_OLD_ADDRESS, oldAddress)
            }
        }
    }
}
