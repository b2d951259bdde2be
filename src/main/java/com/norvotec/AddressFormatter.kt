/*
 * Joins the nullable parts of a FormattableAddress into display strings, dropping null and empty
 * parts so no stray separators appear. allDeliveryDetails puts the company, the name, a
 * comma-joined address line and the phone on separate lines. addressOnly gives just the
 * comma-joined address, with the company first.
 */
package com.norvotec

object AddressFormatter {

    fun allDeliveryDetails(address: FormattableAddress) = sequenceOf(
        address.companyName,
        address.fullName,
        sequenceOf(
            address.address,
            address.address2,
            address.addressSuburb,
            stateAndPostcode(address.addressState, address.addressPostcode),
            address.addressCountry,
        )
            .filter { !it.isNullOrEmpty() }
            .joinToString(", "),
        address.phone,
    )
        .filter { !it.isNullOrEmpty() }
        .joinToString("\n")

    fun addressOnly(address: FormattableAddress) = sequenceOf(
        address.companyName,
        address.address,
        address.address2,
        address.addressSuburb,
        stateAndPostcode(address.addressState, address.addressPostcode),
        address.addressCountry,
    )
        .filter { !it.isNullOrEmpty() }
        .joinToString(", ")

    /**
     * Uses isNullOrBlank, so whitespace-only parts are dropped here too; the rest are joined with
     * spaces.
     */
    fun suburbStateAndPostcode(address: FormattableAddress) = sequenceOf(
        address.addressSuburb,
        address.addressState,
        address.addressPostcode,
    )
        .filter { !it.isNullOrBlank() }
        .joinToString(" ")

    /**
     * State and postcode appear only as a pair. If either is missing, the result is null and
     * filtered out, so state "X" with an empty postcode adds nothing.
     */
    private fun stateAndPostcode(state: String?, postcode: String?) = if (!state.isNullOrEmpty() && !postcode.isNullOrEmpty()) {
        "$state $postcode"
    } else {
        null
    }
}
