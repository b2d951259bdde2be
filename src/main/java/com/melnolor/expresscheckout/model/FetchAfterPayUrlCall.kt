/*
 * Suspend function object that, when invoked, calls the repository's retryAfterPayUrl and returns
 * that response unchanged.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorAfterPayResponse

class FetchAfterPayUrlCall(private val receiver: ExpressCheckoutRepository) : suspend () -> RefactorAfterPayResponse {
    override suspend fun invoke(): RefactorAfterPayResponse {
        return receiver.retryAfterPayUrl()
    }
}
