package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorresponse.PremiumShippingResponse

/**
 * Toggle the premium shipping.
 *
 * @param isOn    if toggle on or off premium shipping
 */
suspend fun CartData.togglePremiumShipping(manager: CartManager, isOn: Boolean): PremiumShippingResponse {
    // isOn picks add or remove; any Throwable from either is rethrown via toApiException.
    return runCatching {
        manager.apiService.run {
            if (isOn) addPremiumShipping() else removePremiumShipping()
        }
    }.getOrElse { throw it.toApiException() }
}
