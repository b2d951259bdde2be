/*
 * A verification destination whose only data is an error message string.
 */
package com.melnolor.account.contactdetails.email

data class ShowError(
    val errorMessage: String
) : EmailVerificationBaseDestination()
