/*
 * Suspend function object that, when invoked, calls the repository's retryZippayUrl and returns
 * that response unchanged.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorZipPayResponse

class FetchZippayUrlCall(private val receiver: ExpressCheckoutRepository) : suspend () -> RefactorZipPayResponse {
    override suspend fun invoke(): RefactorZipPayResponse {
        return receiver.retryZippayUrl()
    }
}
