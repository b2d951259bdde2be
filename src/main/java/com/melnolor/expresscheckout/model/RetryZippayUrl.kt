/*
 * Calls retryZipUrl on the API service of the shared ApiClient instance and returns the Zip
 * response.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorZipPayResponse

suspend fun ExpressCheckoutRepository.retryZippayUrl(): RefactorZipPayResponse =
    ApiClient.INSTANCE.apiService.retryZipUrl()
