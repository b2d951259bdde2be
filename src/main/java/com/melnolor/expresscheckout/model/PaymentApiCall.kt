/*
 * Turns any suspend lambda into a callable object whose result, possibly null, is returned
 * untyped.
 */
package com.melnolor.expresscheckout.model

class PaymentApiCall(
    private val apiCall: suspend () -> Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = apiCall()
}
