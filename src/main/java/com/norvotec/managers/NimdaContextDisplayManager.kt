/*
 * Fetches six display configurations from MelnolorApi, each as a RestNimdaConfigResponse: one for
 * checkout, four for the product page modal in its full and trial forms with their terms, and one
 * for the cart benefits view. Each suspend method forwards straight to one MelnolorApi call and
 * holds no state, so calls may come in any order. Any Throwable the call raises is passed to
 * ApiExceptionMapper.toApiException, and what it returns is thrown instead of the raw error.
 */
package com.norvotec.managers

import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.RestNimdaConfigResponse

public class NimdaContextDisplayManager(private val melnolorApi: MelnolorApi) {

    public suspend fun fetchCheckoutDisclaimer(): RestNimdaConfigResponse {
        try {
            return melnolorApi.getClickConsentCheckoutConfig()
        } catch (throwable: Throwable) {
            // The second argument is false in all six methods, so changing it in one method alone
            // would make that call's errors map differently from the others.
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalFull(): RestNimdaConfigResponse {
        try {
            return melnolorApi.getMelnolorFirstPdpModalFullConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalFullTerms(): RestNimdaConfigResponse {
        try {
            return melnolorApi.getMelnolorFirstPdpModalTermsFullConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalTrial(): RestNimdaConfigResponse {
        try {
            return melnolorApi.getMelnolorFirstPdpModalTrialConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalTrialTerms(): RestNimdaConfigResponse {
        try {
            return melnolorApi.getMelnolorFirstPdpModalTermsTrialConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchLearnMoreMelnolorFirstBenefits(): RestNimdaConfigResponse {
        try {
            return melnolorApi.getMelnolorFirstBenefitsCartConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }
}
