/*
 * The result of a Klarna step: either an auth token, or one of two kinds of error message.
 */
package com.melnolor.expresscheckout.model

sealed class KlarnaResult {
    data class Success(val authToken: String) : KlarnaResult()
    data class CreditNotApprovedError(val message: String) : KlarnaResult()
    data class KlarnaSdkError(val message: String) : KlarnaResult()
}
