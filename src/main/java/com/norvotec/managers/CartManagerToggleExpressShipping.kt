/*
 * Adds or removes express shipping through the manager's API service and returns the service's
 * response.
 */
package com.norvotec.managers

import com.norvotec.refactorresponse.ExpressShippingResponse

/**
 * Toggle express shipping.
 */
suspend fun CartData.toggleExpressShipping(manager: CartManager, isOn: Boolean): ExpressShippingResponse {
    // The value of the if becomes the return value, and exceptions from the call pass through
    // unchanged.
    return manager.apiService.run {
        if (isOn) addExpressShipping() else removeExpressShipping()
    }
}
