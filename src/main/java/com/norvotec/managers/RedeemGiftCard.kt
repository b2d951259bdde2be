/*
 * Wraps a gift card code in a redemption request and returns the API's success response.
 */
package com.norvotec.managers

import com.norvotec.api.ApiClient
import com.norvotec.refactorrequest.RestGiftCardRedemptionRequest
import com.norvotec.refactorresponse.RestGiftCardSuccessResponse

suspend fun redeemGiftCard(code: String): RestGiftCardSuccessResponse {
    val request = RestGiftCardRedemptionRequest(code)
    return ApiClient.INSTANCE.apiService.redeemGiftCard(request)
}
