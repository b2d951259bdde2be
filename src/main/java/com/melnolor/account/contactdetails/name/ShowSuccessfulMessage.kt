/*
 * Event carrying success text that the fragment shows as a short toast.
 */
package com.melnolor.account.contactdetails.name

internal data class ShowSuccessfulMessage(val message: String) : NameBaseDestination()
