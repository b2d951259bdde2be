package com.norvotec

/**
 * Fields are non-null. AddressFormatter treats empty strings as absent.
 */
interface FormattableAddress {
    val address: String
    val address2: String
    val addressSuburb: String
    val addressPostcode: String
    val addressState: String
    val addressCountry: String
    val phone: String
    val fullName: String
    val companyName: String
}
