package com.norvotec

/**
 * Fields are nullable. AddressFormatter treats null and empty strings as absent.
 */
interface FormattableAddress {
    val address: String?
    val address2: String?
    val addressSuburb: String?
    val addressPostcode: String?
    val addressState: String?
    val addressCountry: String?
    val phone: String?
    val fullName: String?
    val companyName: String?
}
