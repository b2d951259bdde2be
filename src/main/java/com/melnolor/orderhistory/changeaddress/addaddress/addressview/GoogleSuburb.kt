/*
 * Holds suburb, postcode and state code parsed from a place's address.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

data class GoogleSuburb(
    val suburb: String,
    val postCode: String,
    val stateCode: String,
)
