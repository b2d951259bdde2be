/*
 * Event carrying error text that the fragment shows as a short toast.
 */
package com.melnolor.account.contactdetails.name

internal data class ShowError(val errorMessage: String) : NameBaseDestination()
