/*
 * Error event; both fragments pass errorMessage to Errors.showError with true.
 */
package com.melnolor.account.contactdetails.phone

data class ShowError(val errorMessage: String) :
    PhoneState()
