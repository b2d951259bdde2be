package com.melnolor

import android.util.Base64
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.norvotec.managers.CustomerManagerImpl
import encoding.ByteEncoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import okhttp3.Cookie
import reporting.ErrorReporter

internal open class PushNotificationsManagerImpl
{
    // Runs only for updates where notifications are enabled and a deviceId exists. A null FCM
    // token skips registration.
    fun onMainActivityResumed() {
        scope.launch {
            (customerManager as CustomerManagerImpl).customerUpdates
                .collect {
                    // refresh the FCM token in case notifications are enabled for this account
                    FirebaseMessaging.getInstance().token.let { task ->
                        task.await()?.let { token ->
                            if (it.notificationsEnabled == true && it.deviceId != null) {
                                // This launches its own coroutine and returns at once, so the
                                // registration below does not wait for the cookie.
                                setInstanceIdCookie()
                                // update the server
                                notificationsManager.registerFCM(it.id, it.deviceId, token)
                                    .catch { error ->
                                        ErrorReporter.getInstance().log(error)
                                    }.collect {
                                        // Errors from registerFCM are logged here and do not stop
                                        // collection of later customer updates.
                                        logger.info("Server response: ", it.toString())
                                    }
                            }
                        }
                    }
                }
        }
    }

    private fun setInstanceIdCookie() {
        scope.launch {
            // Any failure here is logged and leaves the cookie unset.
            try {
                // obtain a FirebaseInstallations (not Instance ID) ID as a URL-safe base64 string
                val instanceIdToken = ByteEncoder.encode(
                    Base64.decode(FirebaseInstallations.getInstance().id.await(), Base64.URL_SAFE)
                )

                val domain = apiClient.cookieDomain()
                // Path "/" sends the cookie with every request to the API domain.
                Cookie.Builder()
                    .name("ga_client_id")
                    .value(instanceIdToken)
                    .domain(domain)
                    .path("/")
                    .build()
                    .let { cookie ->
                        apiClient.injectCookie(cookie)
                    }
            } catch (e: Exception) {
                ErrorReporter.getInstance().log(e)
            }
        }
    }
}
