/*
 * Event carrying the entered phone; PhoneEditFragment turns it into a deep link.
 */
package com.melnolor.account.contactdetails.phone

data class NavigateToPasswordVerification(val phone: String) : PhoneState()
