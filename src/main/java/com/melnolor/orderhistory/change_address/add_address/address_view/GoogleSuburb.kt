package com.melnolor.orderhistory.change_address.add_address.address_view

/**
 * A model that represents a suburb that has been resolved via Google's places API.
 *
 * @property suburb the suburb of the address
 * @property postCode the postcode of the address
 * @property stateCode the state of the address
 */
data class GoogleSuburb(
    val suburb: String,
    val postCode: String,
    val stateCode: String,
)
