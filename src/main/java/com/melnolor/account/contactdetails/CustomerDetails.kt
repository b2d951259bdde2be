/*
 * Plain value holder for a customer's contact fields and password flag.
 */
package com.melnolor.account.contactdetails

data class CustomerDetails(
    val email: String,
    val name: String,
    val phone: String,
    val avatar: String,
    val hasPassword: Boolean,
)
