package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorrequest.RefactorUpdateExtendedWarrantyRequest
import com.norvotec.refactorresponse.RefactorCommonResponse

/**
 * Update the extended warranty option for an item
 *
 * @param warrantyId new warranty option
 */
suspend fun CartData.updatedExtendedWarranty(manager: CartManager, warrantyId: Int): RefactorCommonResponse {
    // Failures while building the request or calling the API are rethrown via toApiException.
    runCatching {
        RefactorUpdateExtendedWarrantyRequest(warrantyId).run {
            // This return exits the whole function from inside the lambdas.
            return manager.apiService.updateExtendedWarranty(this)
        }
    }.getOrElse { throw it.toApiException() }
}
