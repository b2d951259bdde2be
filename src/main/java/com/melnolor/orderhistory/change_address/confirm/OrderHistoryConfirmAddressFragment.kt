/*
 * Shows a screen for confirming an order's change to a new address, built from an order, a new
 * address and an old address passed as arguments. getBundleArgs writes these three values under
 * private keys. The viewModel factory reads them back and passes them to the view model through
 * Koin parameters. After inflation, bindUi shows the view model's formatted address and forwards
 * toolbar and button clicks. It also turns the view model's events into back or forward
 * navigation.
 */
package com.melnolor.orderhistory.change_address.confirm

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.melnolor.R
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.common.utils.visibleIf
import com.melnolor.databinding.FragmentOrderHistoryConfirmAddressBinding
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderHistoryConfirmAddressFragment :
    BaseFragment<OrderHistoryConfirmAddressEvent>() {

    private lateinit var binding: FragmentOrderHistoryConfirmAddressBinding

    // Instance
    override val viewModel: OrderHistoryConfirmAddressViewModel by viewModel {
        // requireArguments throws IllegalStateException if the fragment has no arguments, so it
        // must be created with the bundle from getBundleArgs.
        val bundle = requireArguments()
        // On API 33 and newer, the class-typed getParcelable overload is used. Older versions fall
        // back to the untyped call, which is deprecated from API 33 on.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(EXTRA_ORDER, RefactorOrderHistory::class.java)
        } else {
            bundle.getParcelable<RefactorOrderHistory>(EXTRA_ORDER)
        }
        val newAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(EXTRA_NEW_ADDRESS, RestCustomerAddress::class.java)
        } else {
            bundle.getParcelable<RestCustomerAddress>(EXTRA_NEW_ADDRESS)
        }
        val oldAddress =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(EXTRA_OLD_ADDRESS, RefactorSapDetailAddress::class.java)
            } else {
                bundle.getParcelable<RefactorSapDetailAddress>(EXTRA_OLD_ADDRESS)
            }
        // All three values must be present. A missing key makes its !! throw NullPointerException
        // when the view model is first created.
        parametersOf(order!!, newAddress!!, oldAddress!!)
    }

    // OnCreate
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHistoryConfirmAddressBinding.inflate(inflater)

        bindUi()

        return binding.root
    }

    private fun bindUi() {
        binding.addressTv.text = viewModel.formattedAddress

        binding.vwToolbar.setNavigationOnClickListener { viewModel.backClicked() }
        // Events are observed with viewLifecycleOwner, so navigation only runs while the view
        // exists. GoBack pops the back stack, and GoToSuccessScreen navigates by action id.
        viewModel.events.observe(
            viewLifecycleOwner
        ) { event ->
            when (event) {
                is OrderHistoryConfirmAddressEvent.GoBack -> findNavController().popBackStack()
                is OrderHistoryConfirmAddressEvent.GoToSuccessScreen -> findNavController().navigate(
                    R.id.action_fragment_confirm_new_address_to_fragment_change_address_success
                )
            }
        }

        binding.changeAddressBtn.setOnClickListener { viewModel.changeAddressConfirmed() }
        // While loading, the confirm button is hidden and the progress indicator is shown. The
        // reverse happens once loading ends.
        viewModel.initialLoaderVisibility.observe(viewLifecycleOwner) { isLoading ->
            binding.changeAddressBtn.visibleIf(isLoading.not())
            binding.changeAddressProgress.visibleIf(isLoading)
        }
    }

    // Companion
    companion object {
        private const val EXTRA_ORDER = "_EXTRA_ORDER"
        private const val EXTRA_NEW_ADDRESS = "_EXTRA_NEW_ADDRESS"
        private const val EXTRA_OLD_ADDRESS = "_EXTRA_OLD_ADDRESS"

        /**
         * Builds the bundle that the viewModel factory reads, with all three values under the keys
         * it expects.
         */
        fun getBundleArgs(
            order: RefactorOrderHistory,
            newAddress: RestCustomerAddress,
            oldAddress: RefactorSapDetailAddress
        ) =
            Bundle().apply {
                putParcelable(EXTRA_ORDER, order)
                putParcelable(EXTRA_NEW_ADDRESS, newAddress)
                putParcelable(EXTRA_OLD_ADDRESS, oldAddress)
            }
    }
}
