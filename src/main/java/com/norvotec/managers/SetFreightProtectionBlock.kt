/*
 * Switches freight protection on or off through the manager's API: on true calls updateInsurance,
 * and false calls deleteInsurance. The insurance response is returned, and failures are rethrown
 * after ApiExceptionMapper.map.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorresponse.RefactorInsuranceResponse

internal class SetFreightProtectionBlock(
    private val on: Boolean,
    private val manager: CartManagerImpl
) : suspend (CartData?) -> RefactorInsuranceResponse {

    override suspend operator fun invoke(cartData: CartData?): RefactorInsuranceResponse = try {
        if (on) manager.api.updateInsurance() else manager.api.deleteInsurance()
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
