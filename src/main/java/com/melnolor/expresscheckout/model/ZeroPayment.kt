/*
 * Passes the gateway name to the API service's zeroPayment and returns its payment verification
 * response.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

suspend fun ExpressCheckoutRepository.zeroPayment(gateway: String): RefactorPaymentVerificationResponse =
    ApiClient.INSTANCE.apiService.zeroPayment(gateway)
