/*
 * Suspend function object that, when invoked, calls the repository's retryOpenpayForm and returns
 * that response.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.OpenpayResponse

class FetchOpenpayFormCall(private val receiver: ExpressCheckoutRepository) : suspend () -> OpenpayResponse {
    override suspend fun invoke(): OpenpayResponse {
        return receiver.retryOpenpayForm()
    }
}
