package com.melnolor.checkout.address

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norvotec.refactormodel.RestCustomerAddress

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class UIStatePreviewProvider : PreviewParameterProvider<CheckoutAddressSelectionViewModel.UIState> {
    override val values: Sequence<CheckoutAddressSelectionViewModel.UIState>
        get() {
            // The two addresses differ only in street and postcode, so the list shows
            // near-duplicate rows.
            val addresses = listOf(
                RestCustomerAddress(streetAddress = "1 West St", state = "Victoria", suburb = "Melbourne", fullName = "Test Name", phoneNumber = "0412345678", postcode = "3000"),
                RestCustomerAddress(streetAddress = "3 West St", state = "Victoria", suburb = "Melbourne", fullName = "Test Name", phoneNumber = "0412345678", postcode = "3005")
            )
            // There is one state, and it selects the second entry rather than the first.
            return sequenceOf(
                CheckoutAddressSelectionViewModel.UIState.AddressList(
                    addresses = addresses,
                    selectedAddress = addresses[1]
                ),
            )
        }
}
