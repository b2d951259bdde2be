package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorApplyCreditResponse

/** Applies the given amount of credit to the order. */
class ApplyCreditCall(
    private val repository: CheckoutRepositoryImpl,
    private val orderCode: String,
    private val slug: String,
    private val amount: Double?,
) {
    /**
     * amount is nullable and is forwarded unchanged, so a null reaches applyCreditPoints as is; no
     * retry is attempted.
     */
    suspend operator fun invoke(): RefactorApplyCreditResponse {
        return repository.apiClient.service().applyCreditPoints(orderCode, slug, amount)
    }
}
