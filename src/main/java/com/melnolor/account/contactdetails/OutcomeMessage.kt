/*
 * Callback contract for reporting an operation's failure or success text.
 */
package com.melnolor.account.contactdetails

interface OutcomeMessage {
    fun showFailureMessage(errorMessage: String)

    fun showSuccessMessage(message: String)
}
