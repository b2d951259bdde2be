/*
 * Turns premium shipping on or off within updateCart: true calls the add endpoint, false the
 * remove one.
 */
package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorresponse.PremiumShippingResponse

suspend fun CartManager.requestPremiumShipping(isOn: Boolean): PremiumShippingResponse {
    return updateCart {
        try {
            if (isOn) apiService.addPremiumShipping()
            else apiService.removePremiumShipping()
        } catch (e: Throwable) {
            // Any failure leaves as an API exception.
            throw e.toApiException()
        }
    }
}
