/*
 * Suspend function object that creates an order through the singleton ApiClient's service each
 * time it is invoked.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorOrderResponse
import kotlinx.coroutines.CoroutineScope

class CreateOrderCall : suspend (CoroutineScope) -> RefactorOrderResponse {
    /**
     * The scope argument is ignored, so the request runs in whatever coroutine invokes this.
     */
    override suspend operator fun invoke(scope: CoroutineScope): RefactorOrderResponse {
        return ApiClient.INSTANCE.apiService.createOrder()
    }
}
