/*
 * Singleton that exposes app-level API calls and one shared index stream. The version lookup
 * returns an RxJava Single that runs on the io scheduler and delivers on the Android main thread.
 * The config and social-auth calls are suspend functions that convert any failure with
 * toApiException before rethrowing it.
 */
package com.melnolor.manager

import com.melnolor.common.errors.toApiException
import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorAppConfigResponse
import com.norvotec.refactorresponse.RefactorAppVersionResponse
import com.norvotec.refactorresponse.RestSocialAuthServiceResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

object AppManager {

    /**
     * A BehaviorSubject replays its latest index to each new subscriber; it starts empty, so
     * nothing is emitted until the first onNext.
     */
    val productDetailImagePagerIndexSubject = BehaviorSubject.create<Int>()

    fun fetchLastReleaseAppVersion(): Single<RefactorAppVersionResponse> =
        ApiClient.INSTANCE.apiService.lastReleaseAppVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    suspend fun fetchAppConfig(): RefactorAppConfigResponse {
        try {
            return ApiClient.INSTANCE.apiService.appConfig()
        } catch (e: Throwable) {
            throw e.toApiException()
        }
    }

    suspend fun querySocialAuthService(): RestSocialAuthServiceResponse {
        try {
            return ApiClient.INSTANCE.apiService.querySocialAuthService()
        } catch (e: Throwable) {
            throw e.toApiException()
        }
    }

}
