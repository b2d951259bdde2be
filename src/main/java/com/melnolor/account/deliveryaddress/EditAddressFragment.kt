package com.melnolor.account.deliveryaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.databinding.FragmentEditAddressBinding
import com.melnolor.orderhistory.change_address.add_address.customer_address_view.CustomerAddressView
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RestCustomerAddress
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Displays a *single* address (the [CustomerAddressView]) with buttons to save or delete it.
 * The view model is created with the [RestCustomerAddress] found under the "_EXTRA_ADDRESS"
 * argument. When the view model holds no existing address, saving adds a new address
 * instead of editing one.
 */
class EditAddressFragment : AnalyticsFragment("address_edit") {

    lateinit var binding: FragmentEditAddressBinding

    val viewModel: EditAddressViewModel by viewModel {
        // requireArguments throws if no arguments were set; a bundle lacking the key passes null
        // to the view model.
        parametersOf(BundleCompat.getParcelable(requireArguments(), "_EXTRA_ADDRESS", RestCustomerAddress::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before any of the setup below reads it.
        val view = inflater.inflate(R.layout.fragment_edit_address, null, false).apply {
            binding = FragmentEditAddressBinding.bind(this)
        }

        binding.fragmentEditAddressToolbar.setContent(
            title = getString(R.string.title_order_change_address),
            navigationTarget = NavigationSelfManaged {
                // Back navigation goes through the same event stream, so every exit is handled in
                // handleEffect.
                viewModel.backClicked()
            },
        )

        // Clicks only send effects; the actual work happens when they come back through this
        // observer.
        viewModel.events.observe(viewLifecycleOwner) { effect -> handleEffect(effect) }
        binding.changeAddressBtn.setOnClickListener { viewModel.saveAddressClicked() }
        binding.deleteButton.setOnClickListener { viewModel.deleteAddressClicked() }
        viewModel.initialLoaderVisibility.observe(viewLifecycleOwner) { working -> bindDeleteState(working) }

        return view
    }

    private fun handleEffect(effect: EditAddressEvent) {
        when (effect) {
            is EditAddressEvent.SetInitialAddress -> {
                binding.customerAddressView.setAddress(effect.address)
            }

            is EditAddressEvent.ValidatedAddress -> {
                // A null result means validation failed, so nothing is sent to the view model.
                binding.customerAddressView.validatedAddress()?.also { address ->
                    // Without an existing address the view model adds a new one
                    viewModel.addressValidated(address)
                }
            }

            is EditAddressEvent.ConfirmDelete -> {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(getString(R.string.delete_alert_msg))
                    setCancelable(true)
                    setNegativeButton(R.string.cancel, null)
                    // Deletion runs only from the positive button; cancelling or dismissing the
                    // dialog does nothing.
                    setPositiveButton(R.string.OK) { _, _ -> confirmDeleteAddress() }
                }.create().show()
            }

            is EditAddressEvent.FinishWithMessage -> {
                Toast.makeText(requireContext(), getString(effect.message), Toast.LENGTH_LONG).show()
                // The message is shown before the activity finishes.
                activity?.finish()
            }

            is EditAddressEvent.GoBack -> {
                activity?.finish()
            }
        }
    }

    private fun bindDeleteState(working: Boolean) {
        binding.changeAddressBtn.isVisible = !working
        // Delete appears only when editing, and both actions hide while a request runs, so neither
        // can be pressed mid-request.
        binding.deleteButton.isVisible = viewModel.isDeleteEnabled && !working
        binding.progressBar.isVisible = working
    }

    /**
     * Deletes the address once the user has confirmed the alert.
     */
    private fun confirmDeleteAddress() {
        viewModel.deleteAddressConfirmed()
    }

    companion object {
        val defaultValue = 0
    }
}
