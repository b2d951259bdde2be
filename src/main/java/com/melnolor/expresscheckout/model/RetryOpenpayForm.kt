/*
 * Calls retryOpenpayForm on the API service of the shared ApiClient instance and returns its
 * response.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.OpenpayResponse

suspend fun ExpressCheckoutRepository.retryOpenpayForm(): OpenpayResponse =
    ApiClient.INSTANCE.apiService.retryOpenpayForm()
