/*
 * Updates the extended warranty identified by id within updateCart and returns the request's
 * common response.
 */
package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorrequest.RefactorUpdateExtendedWarrantyRequest
import com.norvotec.refactorresponse.RefactorCommonResponse

suspend fun CartManager.requestUpdateExtendedWarranty(id: Int): RefactorCommonResponse {
    return updateCart {
        try {
            apiService.updateExtendedWarranty(
                RefactorUpdateExtendedWarrantyRequest(id)
            )
        } catch (e: Throwable) {
            // Any Throwable is converted to an API exception before it leaves.
            throw e.toApiException()
        }
    }
}
