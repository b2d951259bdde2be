/*
 * Wraps the two notification network calls used by the home screen.
 */
package com.melnolor.home

import com.norvotec.api.ApiClient
import com.norvotec.managers.NotificationManager
import com.norvotec.refactormodel.RefactorNotificationLog
import com.norvotec.refactorresponse.RefactorWidgetResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationService {

    private val notificationManager = NotificationManager()

    /**
     * The request runs on the IO scheduler and its result is delivered on the Android main thread,
     * so subscribers can touch views directly.
     */
    fun fetchNotifications(deviceId: String?): Single<List<RefactorNotificationLog>> = ApiClient.INSTANCE.apiService.notificationLogs(deviceId = deviceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the manager's Single unchanged, with no schedulers set here.
     */
    fun fetchNotificationsWidget(): Single<RefactorWidgetResponse> = notificationManager.fetchNotificationEventsWidget()
}
