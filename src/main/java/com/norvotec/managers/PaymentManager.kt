/*
 * Wraps the shared API service's saved-card calls. Network work runs on the IO scheduler, and
 * results are delivered on the Android main thread.
 */
package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorSavedCreditCardResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

class PaymentManager {
    fun fetchSavedCreditCards(): Single<RefactorSavedCreditCardResponse> {
        return ApiClient.INSTANCE.apiService.savedCreditCardSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Suspends until the removal completes, and the token id is sent as its decimal string, so 42
     * becomes "42".
     */
    suspend fun removeSavedCreditCard(tokenId: Int) {
        try {
            ApiClient.INSTANCE.apiService.removeSavedCreditCard(tokenId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .await()
        } catch (e: Throwable) {
            // Any error from the call or the await is rethrown after conversion by toApiException.
            throw e.toApiException()
        }
    }
}
