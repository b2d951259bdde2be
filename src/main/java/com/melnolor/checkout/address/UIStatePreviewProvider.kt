/*
 * Supplies sample UIState values to Compose tooling through PreviewParameterProvider: one
 * AddressList state with two Melbourne addresses, the second selected.
 */
package com.melnolor.checkout.address

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norvotec.refactormodel.RestCustomerAddress

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class UIStatePreviewProvider : PreviewParameterProvider<CheckoutAddressSelectionViewModel.UIState> {
    override val values: Sequence<CheckoutAddressSelectionViewModel.UIState>
        get() {
            // These entries differ only in street number and postcode, so the selected row stands
            // apart from the other.
            val addresses = listOf(
                RestCustomerAddress(address = "1 West St", addressState = "Victoria", addressSuburb = "Melbourne", fullName = "Test Name", phone = "0412345678", addressPostcode = "3000"),
                RestCustomerAddress(address = "3 West St", addressState = "Victoria", addressSuburb = "Melbourne", fullName = "Test Name", phone = "0412345678", addressPostcode = "3005")
            )
            // Because values is a getter, each read builds new objects.
            return sequenceOf(
                CheckoutAddressSelectionViewModel.UIState.AddressList(
                    addresses = addresses,
                    selectedAddress = addresses[1]
                ),
            )
        }
}
