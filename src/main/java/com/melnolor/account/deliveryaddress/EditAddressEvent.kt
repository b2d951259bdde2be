/*
 * Lists the events sent to the address edit screen: finish with a message resource, prefill an
 * address, confirm delete, go back, validate.
 */
package com.melnolor.account.deliveryaddress

import com.norvotec.refactormodel.RestCustomerAddress

sealed class EditAddressEvent {
    data class FinishWithMessage(val message: Int) : EditAddressEvent()
    data class SetInitialAddress(val address: RestCustomerAddress) : EditAddressEvent()
    object ConfirmDelete : EditAddressEvent()
    object GoBack : EditAddressEvent()
    object ValidatedAddress : EditAddressEvent()
}
