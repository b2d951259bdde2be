package com.melnolor.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnolor.deeplink.DeepLinkActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import reporting.ErrorReporter
import androidx.core.app.NotificationCompat
import com.melnolor.R
import org.json.JSONObject

/**
 * Data messages only become notifications when "data" holds JSON with both "title" and
 * "mobile_scheme"; the text comes from "message".
 */
@Instrumented
class FCMIntentService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle data payload if any
        // Look up the android deep link (mobile_scheme) from the data payload
        // Show Notification
        // Show notification PendingIntent should have an action of Intent.ACTION_VIEW and
        // data same as the data passed in.
        val notificationData: String?
        val message: String?
        message = remoteMessage.data["message"]
        notificationData = remoteMessage.data["data"]
        val notificationJo: JSONObject
        try {
            // A missing "data" entry, text that is not JSON, or a missing key throws here, so no
            // notification is shown.
            notificationJo = JSONObject(notificationData)
            showNotification(
                title = notificationJo.getString("title"),
                message = message,
                deepLinkAction = notificationJo.getString("mobile_scheme")
            )
        } catch (e: Exception) {
            // Failures are only logged; the push is dropped without retry.
            LogInstrumentation.d("Exception", e.localizedMessage)
        }
    }

    override fun onNewToken(token: String) {
        // Called by firebase, if new firebase token is created.
        // The token itself is not written to the log.
        LogInstrumentation.d("FireBase token received", "new token")
    }

    fun showNotification(
        title: String?,
        message: String?,
        deepLinkAction: String?
    ) {
        val uri = Uri.parse(deepLinkAction)
        val context = applicationContext
        val intent = Intent(context, DeepLinkActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        // CLEAR_TASK only works together with NEW_TASK, so DeepLinkActivity starts as the root of
        // a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val channelId = applicationContext.getString(R.string.default_notification_channel_id)
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setAutoCancel(true)
        builder.priority = Notification.PRIORITY_MAX
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        builder.setContentIntent(pendingIntent)

        // Strictly greater, so API 21 keeps the default accent colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(resources.getColor(R.color.kngToolbarRed))
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs from API 26 upward. If the channel classes are missing,
        // the error is reported and the notification is still posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val notificationChannel =
                    NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(notificationChannel)
                builder.setChannelId(channelId)
            } catch (e: NoClassDefFoundError) {
                ErrorReporter.instance().report(
                    e
                )
            }
        }
        // A fixed id of 1 means each new push replaces the previous notification instead of
        // stacking.
        notificationManager.notify(1, builder.build())
    }
}
