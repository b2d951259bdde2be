/*
 * Suspend function object that asks the singleton ApiClient's service to retry the AfterPay URL
 * each time it is invoked.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorAfterPayResponse

class RetryAfterPayUrlCall : suspend () -> RefactorAfterPayResponse {
    override suspend fun invoke(): RefactorAfterPayResponse {
        return ApiClient.INSTANCE.apiService.retryAfterpayUrl()
    }
}
