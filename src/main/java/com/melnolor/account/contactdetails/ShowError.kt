/*
 * Wraps one error message string as a ContactDetailsDestination subtype with value equality.
 */
package com.melnolor.account.contactdetails

data class ShowError(val errorMessage: String) : ContactDetailsDestination()
