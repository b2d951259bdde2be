/*
 * Wraps the two contact-support API calls in suspend functions that return the response on success
 * and rethrow any failure as the exception built by toApiException.
 */
package com.melnolor.contactsupport

import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorSubmitSupportRequest
import com.norvotec.refactormodel.RefactorSubmitSupportRequestResponse
import com.norvotec.refactormodel.RestContactSupportList

object ContactSupportRepository {

    suspend fun postContactSupportRequest(
        orderCode: String,
        request: RefactorSubmitSupportRequest
    ): RefactorSubmitSupportRequestResponse = runCatching {
        ApiClient.INSTANCE.apiService.postContactSupportRequest(orderCode, request)
    }.getOrElse {
        // runCatching catches every Throwable thrown by the call, so network and HTTP failures
        // alike leave through toApiException.
        throw it.toApiException()
    }

    suspend fun fetchContactSupportList(): List<RestContactSupportList> = runCatching {
        ApiClient.INSTANCE.apiService.fetchContactSupportList()
    }.getOrElse {
        throw it.toApiException()
    }

}
