/*
 * Suspend function object that asks the singleton ApiClient's service to retry the LatitudePay URL
 * each time it is invoked.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorLatitudePayResponse

class RetryLatitudePayUrlCall : suspend () -> RefactorLatitudePayResponse {
    override suspend fun invoke(): RefactorLatitudePayResponse {
        return ApiClient.INSTANCE.apiService.retryLatitudePayUrl()
    }
}
