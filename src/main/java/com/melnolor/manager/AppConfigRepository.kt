/*
 * Wraps two MelnolorApi calls, one for the app configuration and one for the social auth backends,
 * and rethrows any failure as the result of toApiException(false).
 */
package com.melnolor.manager

import com.melnolor.common.errors.toApiException
import com.norvotec.api.MelnolorApi
import com.norvotec.refactorresponse.RefactorAppConfigResponse
import com.norvotec.refactorresponse.RestSocialAuthServiceResponse

class AppConfigRepository(
    private val api: MelnolorApi
) {

    /**
     * Catching Throwable means every failure, not only network errors, is converted before being
     * rethrown.
     */
    suspend fun fetchAppConfig(): RefactorAppConfigResponse = try {
        api.getAppConfiguration()
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }

    suspend fun querySocialAuthService(): RestSocialAuthServiceResponse = try {
        api.getSocialAuthBackends()
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }
}
