/*
 * Wraps the notification events widget request in a Single that runs on the IO scheduler and
 * delivers its result on Android's main thread.
 */
package com.norvotec.managers

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorWidgetResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class NotificationManager {

    fun fetchNotificationEventsWidget(): Single<RefactorWidgetResponse> =
        ApiClient.INSTANCE.apiService.notificationEventWidget()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
