/*
 * Suspend function object that, when invoked, calls the repository's retryLatitudePayUrl and
 * returns its response unchanged to the caller.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorLatitudePayResponse

class FetchLatitudePayUrlCall(private val receiver: ExpressCheckoutRepository) : suspend () -> RefactorLatitudePayResponse {
    override suspend fun invoke(): RefactorLatitudePayResponse {
        return receiver.retryLatitudePayUrl()
    }
}
