/*
 * Switches cart insurance within updateCart, adding it when on is true and removing it otherwise,
 * and returns the insurance response.
 */
package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorresponse.RefactorInsuranceResponse

suspend fun CartManager.setFreightProtection(on: Boolean): RefactorInsuranceResponse =
    updateCart {
        try {
            if (on) apiService.addCartInsurance() else apiService.removeCartInsurance()
        } catch (e: Throwable) {
            throw e.toApiException()
        }
    }
