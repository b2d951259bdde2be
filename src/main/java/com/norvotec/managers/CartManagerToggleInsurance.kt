package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorresponse.RefactorInsuranceResponse

/**
 * Toggle cart insurance & return the response
 *
 * @param isOn    toggle state
 */
suspend fun CartData.toggleInsurance(manager: CartManager, isOn: Boolean): RefactorInsuranceResponse {
    // Any Throwable from the add or remove call is rethrown as the exception built by
    // toApiException.
    return runCatching {
        return@runCatching manager.apiService.run {
            if (isOn) addCartInsurance() else removeCartInsurance()
        }
    }.getOrElse {
        throw it.toApiException()
    }
}
