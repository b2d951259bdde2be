/*
 * Keeps this device's push registration in step with the backend and reports the resulting
 * notification status to registered listeners. Once the main activity resumes with Play Services
 * available, it collects the customer flow a single time, and each emitted customer starts a
 * sequence: fetch the current FCM token, register it through the account repository, then read
 * back whether the registration is active. The last token sent is kept in default shared
 * preferences and chooses between first-time, token-replacement and email-update requests.
 * Listener callbacks run on the main dispatcher. A cookie built from the Firebase installation id
 * is also added to the API client.
 */
package com.melnolor

import android.content.Context
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.util.Hex
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.errorMessage
import com.melnolor.common.errors.getOrThrow
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.ApiClient
import com.norvotec.api.K3
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactorrequest.RefactorGCMRegisterRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.Cookie

class PushNotificationsManager(
    val context: Context,
    private val accountRepository: K3,
    private val customerManager: CustomerManager,
    private val resourceResolver: ResourceResolver) {

    /**
     * Set only after the Play Services check passes, so a failed check is retried on the next
     * resume, and a passed one never starts a second collector.
     */
    private var subscriptionStarted = false
    /**
     * Limits the resolution dialog to one showing per manager instance; later failures only log.
     */
    private var askedForGooglePlayUpdate = false

    fun onMainActivityResumed(mainActivity: MainActivity) {
        if (subscriptionStarted) return
        if (checkPlayServices(mainActivity)) {
            subscriptionStarted = true
            // Runs in GlobalScope, so collection is not tied to the activity's lifecycle;
            // emissions are handled one at a time inside collect.
            GlobalScope.launch {
                customerManager.customerFlow.collect { customer ->
                    registerForFCM(customer)
                }
            }
            setInstanceIdCookie()
        }
    }

    private fun checkPlayServices(context: MainActivity): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result) && !askedForGooglePlayUpdate) {
                askedForGooglePlayUpdate = true

                @Suppress("DEPRECATION")
                val dialog = googleAPI.getErrorDialog(context, result, 9000)
                dialog?.show()
            } else {
                Log.i("UI", "This device is not supported.")
            }
            // Both the resolvable and unsupported cases return false, leaving the subscription
            // unstarted.
            return false
        }

        return true
    }

    private fun setInstanceIdCookie() {
        GlobalScope.launch {
            try {
                val instanceId = FirebaseInstallations.getInstance().id.await()
                // The installation id is decoded as URL-safe Base64 and re-encoded as lowercase
                // hex; a decode or fetch failure is recorded instead of being thrown.
                val instanceIdBytes = Base64.decode(instanceId, Base64.URL_SAFE)
                val cookie = cookieForId(Hex.bytesToStringLowercase(instanceIdBytes))
                ApiClient.INSTANCE.addCookie(cookie)
            } catch (exception: Exception) {
                Errors._recordError(exception)
            }
        }
    }

    private fun cookieForId(instanceId: String): Cookie {
        // With path "/" the cookie applies to every path on the API client's domain.
        val domain = ApiClient.INSTANCE.domain
        return Cookie.Builder()
                .name("ga_client_id")
                .value(instanceId)
                .domain(domain)
                .path("/")
                .build()
    }

    /**
     * Iterated on Dispatchers.Main by the notify methods below.
     */
    private val listeners = mutableListOf<NotificationUpdateListener>()

    fun registerNotificationListener(listener: NotificationUpdateListener) {
        listeners.add(listener)
    }

    fun unregisterNotificationListener(listener: NotificationUpdateListener) {
        listeners.remove(listener)
    }

    fun unregisterAllListeners() {
        listeners.removeAll(listeners)
    }

    /**
     * Only ApiException is caught here, and getLatestFCMToken converts any token failure into one;
     * other exception types reach the collector.
     */
    internal suspend fun registerForFCM(customer: RefactorCustomer) {
        try {
            notifyListenersBeginUpdatingStatus()
            registerWithServer(customer)
            fetchNotificationStatus()
        } catch (exception: ApiException) {
            Errors.recordApiException(exception)
            notifyListenersFailedToFindNotificationStatus()
        }
    }

    private suspend fun registerWithServer(customer: RefactorCustomer) {
        val latestToken = getLatestFCMToken()
        val cachedToken = cachedFCMToken
        val email = customer.email
        // With no cached token a first registration is sent; cached "A" and latest "B" sends "B"
        // with "A" as the replaced token; both "A" resends "A" with the current email.
        when {
            cachedToken == null -> registerForFirstTime(email, latestToken)
            latestToken != cachedToken -> updateRegistrationWithNewToken(email, latestToken, cachedToken)
            latestToken == cachedToken -> updateRegistrationEmail(email, latestToken)
        }

        // Stored only after the request returns, so if registerForPush throws the old cache stays
        // and the next emission takes the same branch again.
        cachedFCMToken = latestToken
    }

    private suspend fun registerForFirstTime(email: String?, token: String) {
        // Passes no previous token and no enabled flag.
        val request = RefactorGCMRegisterRequest(token, email, null, null)
        accountRepository.registerForPush(request)
    }

    private suspend fun updateRegistrationWithNewToken(email: String?, newToken: String, oldToken: String) {
        val request = RefactorGCMRegisterRequest(newToken, email, oldToken, null)
        accountRepository.registerForPush(request)
    }

    private suspend fun updateRegistrationEmail(email: String?, token: String) {
        // Same request shape as a first registration; only the choice of branch differs.
        val request = RefactorGCMRegisterRequest(token, email, null, null)
        accountRepository.registerForPush(request)
    }

    private suspend fun fetchNotificationStatus() {
        // registerWithServer always stores a token before this runs in registerForFCM;
        // toggleNotifications checks for one beforehand.
        val cachedToken = cachedFCMToken ?: throw IllegalStateException("No push token")
        val registrationStatus = fetchRegistration(cachedToken)
        when (registrationStatus) {
            is PushRegistrationStatus.NoRegistrationFound -> {
                // A missing registration right after registering is recorded as an error and
                // reported to listeners as a failure.
                Errors._recordError(IllegalStateException("No push registration found after completing registration"))
                notifyListenersFailedToFindNotificationStatus()
            }
            is PushRegistrationStatus.Registered -> {
                val active = registrationStatus.isActive
                notifyListenersNotificationStatusFound(active)
            }
        }
    }

    /**
     * A not-found response maps to NoRegistrationFound; any other ApiException propagates to the
     * caller.
     */
    private suspend fun fetchRegistration(token: String): PushRegistrationStatus = try {
        PushRegistrationStatus.Registered(accountRepository.fetchPushRegistration(token).isActive)
    } catch (exception: ApiException.PageNotFoundException) {
        PushRegistrationStatus.NoRegistrationFound
    }

    /**
     * Sends the cached token with the chosen enabled flag as the fourth request argument, then
     * re-reads the status so listeners receive the server's value; exceptions from the repository
     * calls are not caught here.
     */
    suspend fun toggleNotifications(notificationsEnabled: Boolean) {
        notifyListenersBeginUpdatingStatus()
        val customerResult = customerManager.getCustomer()
        if (customerResult.isFailure()) {
            Toast.makeText(context, customerResult.errorMessage(resourceResolver), Toast.LENGTH_LONG).show()
            notifyListenersFailedToFindNotificationStatus()
            return
        }
        val customer = customerResult.getOrThrow()
        val cachedToken = cachedFCMToken
        // Without a token from an earlier registration there is nothing to update, so the toggle
        // reports failure.
        if (cachedToken == null){
            Errors._recordError(IllegalStateException("No push token when toggling"))
            Toast.makeText(context, "Please try again", Toast.LENGTH_LONG).show()
            notifyListenersFailedToFindNotificationStatus()
            return
        }

        val request = RefactorGCMRegisterRequest(cachedToken, customer.email, null, notificationsEnabled)
        accountRepository.registerForPush(request)
        fetchNotificationStatus()
    }

    private suspend fun notifyListenersFailedToFindNotificationStatus() {
        withContext(Dispatchers.Main) {
            listeners.forEach(NotificationUpdateListener::onDidFailToUpdateNotificationStatus)
        }
    }

    /**
     * Stays null until a status is first found; written on the main dispatcher.
     */
    var notificationActive: Boolean? = null

    private suspend fun notifyListenersNotificationStatusFound(isActive: Boolean) {
        withContext(Dispatchers.Main) {
            notificationActive = isActive
            listeners.forEach { it.onDidUpdateNotificationStatus(isActive) }
        }
    }

    private suspend fun notifyListenersBeginUpdatingStatus() {
        withContext(Dispatchers.Main) {
            listeners.forEach(NotificationUpdateListener::onBeginUpdatingNotificationStatus)
        }
    }

    private suspend fun getLatestFCMToken(): String = try {
        FirebaseMessaging.getInstance()
            .token
            .await()!!
    } catch (exception: Throwable) {
        throw exception.toApiException()
    }


    private val STORED_GCM_ID = "STORED_GCM_ID"

    /**
     * The getter reads preferences on every access; the setter is private and uses a synchronous
     * commit.
     */
    var cachedFCMToken: String?
        get() = PreferenceManager.getDefaultSharedPreferences(context).getString(STORED_GCM_ID, null)
        private set(regId) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putString(STORED_GCM_ID, regId)
            editor.commit()
        }

    /**
     * After clearing, the next registration takes the first-time branch, and toggling fails until
     * a token is stored again.
     */
    fun clearCachedFCMToken() {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(STORED_GCM_ID, null)
        editor.commit()
    }

}
