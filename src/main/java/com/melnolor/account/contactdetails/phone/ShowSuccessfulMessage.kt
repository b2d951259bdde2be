/*
 * Success event; both fragments show message in a long Toast.
 */
package com.melnolor.account.contactdetails.phone

data class ShowSuccessfulMessage(val message: String) : PhoneState()
