package com.melnolor.orderhistory.changeaddress.addaddress.addressview

/**
 * Each edit replaces view.address with a copy changing only one field; index is never read.
 */
internal class AddressFieldSetter(
    private val view: AutocompleteAddressView,
    private val field: Int,
) : (String, Int) -> Unit {

    // field 0 sets the company name, 1 the first address line, anything else the second address line
    override operator fun invoke(value: String, index: Int) {
        when (field) {
            0 -> view.address = view.address.copy(business = value)
            1 -> view.address = view.address.copy(address1 = value)
            else -> view.address = view.address.copy(address2 = value)
        }
    }
}
