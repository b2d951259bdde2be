/*
 * Keeps this device's Firebase push registration in step with the account server and publishes the
 * result as a loading-state flow holding whether notifications are on. registerForFCM and
 * toggleNotifications set the state to in progress, send a registration request, then read the
 * registration back from the server to publish content or an error. The last registered token
 * lives in default shared preferences under "STORED_GCM_ID". registerWithServer writes it, and the
 * status and toggle paths require it, so registration has to succeed first. onMainActivityResumed
 * separately collects customer updates to resend the token and set an installation-id cookie.
 */
package com.melnolor

import android.app.Application
import android.preference.PreferenceManager
import android.util.Base64
import android.widget.Toast
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.common.utils.CommonMarker
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.norvotec.api.AccountRepository
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactorrequest.RefactorGCMRegisterRequest
import customer.CustomerSource
import encoding.ByteEncoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import messages.getErrorMessage
import okhttp3.Cookie
import reporting.ErrorReporter
import results.requireValue

class PushNotificationsManagerImpl(
    private val context: Application,
    private val api: AccountRepository,
    private val customerManager: CustomerSource,
    private val errorFormatter: CommonMarker,
    private val apiClient: ApiClient
) : PushNotificationsManager {

    private var registering = false
    private var notificationsEnabled = false
    /**
     * Holds the one collector started by onMainActivityResumed, so repeated resumes can check it
     * and skip starting a second one.
     */
    private var customerUpdatesJob: Job? = null
    /**
     * Starts idle. Every later transition carries the previous data forward, so a known on/off
     * value survives in-progress and error states.
     */
    private val state: MutableStateFlow<LoadingState<Boolean>> =
        MutableStateFlow(IdleLoadingState)

    suspend fun registerForFCM(
        customer: RefactorCustomer
    ) {
        try {
            // Keeps the last known value visible while the requests run.
            state.value = InProgressState(state.value.data)
            registerWithServer(customer)
            fetchNotificationStatus()
        } catch (e: ApiException) {
            ApiExceptionHandler.logError(e, e.message)
            reportStatusFailure()
        }
    }

    suspend fun fetchNotificationStatus() {
        // Throws when no registration has been stored yet, which also stops toggleNotifications'
        // status refresh.
        val gcmId = PreferenceManager.getDefaultSharedPreferences(context).getString("STORED_GCM_ID", null)
            ?: throw IllegalStateException("No push token")

        // Registered publishes the server's active flag. NotRegistered right after a registration
        // is unexpected, so it is reported and turned into an error state.
        when (val registrationState = fetchRegistration(gcmId)) {
            is Registered -> {
                state.value = ContentState(registrationState.notificationsEnabled)
            }

            is NotRegistered -> {
                ErrorReporter.getInstance().report(
                    IllegalStateException("No push registration found after completing registration")
                )
                reportStatusFailure()
            }
        }
    }

    suspend fun fetchRegistration(
        gcmId: String
    ): RegistrationState {
        // A PageNotFoundException means the server has no registration for this id and becomes
        // NotRegistered. Any other ApiException propagates.
        return try {
            val response = api.fetchPushRegistration(gcmId)
            Registered(response.isActive)
        } catch (_: ApiException.PageNotFoundException) {
            NotRegistered
        }
    }

    suspend fun getLatestFCMToken(): String = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Throwable) {
        // Converts any failure of the Firebase token task into an ApiException, so the callers'
        // ApiException handlers also cover token errors.
        throw ApiExceptionMapper.toApiException(e, false)
    }

    /**
     * Keeps the previous data so the last known status can still be shown next to the error.
     */
    fun reportStatusFailure() {
        state.value = ErrorState(
            data = state.value.data,
            exception = IllegalStateException("Failed to find notification status")
        )
    }

    suspend fun registerWithServer(customer: RefactorCustomer) {
        val tokenId = getLatestFCMToken()
        val currentId = PreferenceManager.getDefaultSharedPreferences(context).getString("STORED_GCM_ID", null)

        // First registration on this device: only the new token is sent, and sendPushNotifications
        // is null.
        if (currentId == null) {
            api.registerForPush(
                RefactorGCMRegisterRequest(
                    sendPushNotifications = null,
                    registrationId = tokenId,
                    email = customer.email
                )
            )
        } else if (tokenId != currentId) {
            // The token changed since the last registration: send the new and the stored id
            api.registerForPush(
                RefactorGCMRegisterRequest(
                    tokenId,
                    customer.email,
                    currentId,
                    null
                )
            )
        } else {
            // The token is unchanged, so the same request as a first registration is sent again.
            api.registerForPush(
                RefactorGCMRegisterRequest(
                    sendPushNotifications = null,
                    registrationId = tokenId,
                    email = customer.email
                )
            )
        }

        // Runs only if registerForPush returned without throwing. After a failed request the old
        // id stays stored, so the next attempt still sends it as the previous id.
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("STORED_GCM_ID", tokenId)
        editor.apply()
    }

    suspend fun toggleNotifications(
        enable: Boolean
    ) {
        state.value = InProgressState(state.value.data)
        val customerOutcome = customerManager.getCustomer()
        // If the customer can't be loaded, the error text is shown to the user and the state
        // becomes an error. No request is sent.
        if (customerOutcome.isFailure()) {
            Toast.makeText(
                context,
                customerOutcome.getErrorMessage(errorFormatter),
                Toast.LENGTH_LONG
            ).show()
            reportStatusFailure()
        } else {
            val customer = customerOutcome.requireValue()

            // Uses the stored id rather than a fresh token, so toggling depends on an earlier
            // successful registerWithServer.
            val gcmId = PreferenceManager.getDefaultSharedPreferences(context).getString("STORED_GCM_ID", null)
            if (gcmId == null) {
                ErrorReporter.getInstance()
                    .report(IllegalStateException("No push token when toggling"))
                Toast.makeText(
                    context,
                    "Please try again",
                    Toast.LENGTH_LONG
                ).show()
                reportStatusFailure()
            } else {
                try {
                    // Sends the requested flag. The following status fetch then publishes what the
                    // server reports, not the value of enable.
                    api.registerForPush(
                        RefactorGCMRegisterRequest(
                            sendPushNotifications = enable,
                            registrationId = gcmId,
                            email = customer.email
                        )
                    )
                    fetchNotificationStatus()
                } catch (e: ApiException) {
                    ApiExceptionHandler.logError(e, e.message)
                    reportStatusFailure()
                }
            }
        }
    }

    fun onMainActivityResumed() {
        // Returns only while a collector is still active. A completed or cancelled job lets a new
        // one start.
        if (customerUpdatesJob?.isActive == true) return
        customerUpdatesJob = scope.launch {
            (customerManager as CustomerManagerImpl).customerUpdates
                .collect {
                    // refresh the FCM token in case notifications are enabled for this account
                    FirebaseMessaging.getInstance().token.let { task ->
                        task.await()?.let { token ->
                            if (it.notificationsEnabled == true && it.deviceId != null) {
                                // Acts only for accounts with notifications enabled and a known
                                // device id. The token goes out with the customer id and device
                                // id; flow errors are logged and responses are written to the
                                // logger.
                                setInstanceIdCookie()
                                // update the server
                                notificationsManager.registerFCM(it.id, it.deviceId, token)
                                    .catch { error ->
                                        ErrorReporter.getInstance().log(error)
                                    }.collect {
                                        logger.info("Server response: ", it.toString())
                                    }
                            }
                        }
                    }
                }
        }
    }

    private fun setInstanceIdCookie() {
        // Launched as a separate coroutine, so the caller does not wait for the cookie before
        // sending its registration request.
        scope.launch {
            try {
                // obtain a FirebaseInstallations (not Instance ID) ID as a URL-safe base64 string
                val instanceIdToken = ByteEncoder.encode(
                    Base64.decode(FirebaseInstallations.getInstance().id.await(), Base64.URL_SAFE)
                )

                // The cookie is built for the API client's cookie domain with path "/" and then
                // handed to the client.
                val domain = apiClient.cookieDomain()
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
                // A failure to get the installation id, decode it or inject the cookie is logged,
                // and no cookie is set.
                ErrorReporter.getInstance().log(e)
            }
        }
    }
}
