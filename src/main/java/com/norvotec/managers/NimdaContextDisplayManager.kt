package com.norvotec.managers

import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.RestNimdaConfigResponse

/**
 * Wraps each config call so that any failure reaches callers as the exception built by
 * ApiExceptionMapper, not as the raw throwable.
 */
public class NimdaContextDisplayManager(private val apiProvider: MelnolorApi) {

    public suspend fun fetchCheckoutDisclaimer(): RestNimdaConfigResponse {
        try {
            return apiProvider.getClickConsentCheckoutConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalFull(): RestNimdaConfigResponse {
        try {
            return apiProvider.getMelnolorFirstPdpModalFullConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalFullTerms(): RestNimdaConfigResponse {
        try {
            return apiProvider.getMelnolorFirstPdpModalTermsFullConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalTrial(): RestNimdaConfigResponse {
        try {
            return apiProvider.getMelnolorFirstPdpModalTrialConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchMelnolorFirstModalTrialTerms(): RestNimdaConfigResponse {
        try {
            return apiProvider.getMelnolorFirstPdpModalTermsTrialConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    public suspend fun fetchLearnMoreMelnolorFirstBenefits(): RestNimdaConfigResponse {
        try {
            return apiProvider.getMelnolorFirstBenefitsCartConfig()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }
}
