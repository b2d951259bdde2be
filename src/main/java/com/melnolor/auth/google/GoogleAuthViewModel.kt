/*
 * Completes a Google sign-in from an activity result. It takes the ID token from the Google
 * account, exchanges it through CustomerManager, then fetches customer details before posting
 * SignedIn. A result other than OK posts Dismissed. Each failure posts an Error event, and
 * failures other than Google status errors are also recorded. authState maps the same event stream
 * to dialog states.
 */
package com.melnolor.auth.google

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.CancellationException
import com.melnolor.common.errors.ApiException as MelnolorApiException

class GoogleAuthViewModel : BaseEventViewModel<GoogleAuthEvent>(), KoinComponent {

    /**
     * The resolver is fetched from Koin on first access, which in this class happens only while
     * building an error's display text.
     */
    val resourceResolver: ResourceResolver by lazy { get<ResourceResolver>() }

    /**
     * The events as the dialog's states: SignedIn is success (GoogleAuthStateTwo), Dismissed is
     * cancelled (GoogleAuthStateOne).
     */
    val authState: LiveData<GoogleAuthState> = events.map { event ->
        when (event) {
            GoogleAuthEvent.SignedIn -> GoogleAuthStateTwo.instance
            GoogleAuthEvent.Dismissed -> GoogleAuthStateOne.instance
            is GoogleAuthEvent.Error -> GoogleAuthError(event.errorMessage)
        }
    }

    /**
     * Hands back the Google signed in result.
     * Signs the user in with the id token.
     *
     * This will either post [GoogleAuthEvent.SignedIn] if all subsequent calls were successful,
     * [GoogleAuthEvent.Error] if there was an error somewhere along the way,
     * or [GoogleAuthEvent.Dismissed] if the result was not OK
     */
    fun handleGoogleSignInResult(activityResult: ActivityResult) {
        // Any result code other than RESULT_OK, such as a user cancel, posts Dismissed without
        // recording an error.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                viewModelScope.launch {
                    try {
                        // getResult rethrows a failed Google task as the Google ApiException,
                        // which the catch turns into an Error carrying that status code's name.
                        val googleSignInAccount =
                            GoogleSignIn.getSignedInAccountFromIntent(activityResult.data).getResult(
                                ApiException::class.java
                            )
                        val idTokenString = googleSignInAccount.idToken
                        // A missing token is recorded and reported with the generic message, and
                        // return@launch skips the login call.
                        if (idTokenString == null) {
                            Errors._recordError(IllegalStateException("ID token was null when trying to sign in with Google"))
                            postEvent(GoogleAuthEvent.Error("Failed to login."))
                            return@launch
                        }

                        val loginResponse = CustomerManager.suspendLoginWithGoogleToken(idTokenString)
                        // Only a response reporting success continues; any other response is
                        // treated as a failed login.
                        if (loginResponse.success) {
                            // This launches a separate coroutine, so SignedIn is posted only after
                            // the customer fetch succeeds, and that fetch's failures are not
                            // caught here.
                            refreshCustomerDetails()
                        } else {
                            Errors._recordError(IllegalStateException("Google sign in response is not success"))
                            postEvent(GoogleAuthEvent.Error("Failed to login."))
                        }
                    } catch (exception: Exception) {
                        // The Google ApiException and the app's aliased ApiException are distinct
                        // types handled separately. The Google one is reported without being
                        // recorded. CancellationException is rethrown so that coroutine
                        // cancellation does not become an Error event.
                        when (exception) {
                            is ApiException -> {
                                postEvent(
                                    GoogleAuthEvent.Error(
                                        CommonStatusCodes.getStatusCodeString(exception.statusCode)
                                    )
                                )
                            }
                            is MelnolorApiException -> {
                                Errors.recordApiException(exception)
                                postEvent(GoogleAuthEvent.Error(exception.displayText(resourceResolver)))
                            }
                            is CancellationException -> throw exception
                            else -> {
                                // Wraps the exception as the cause of a new Throwable before
                                // recording it, then shows only the generic message.
                                Errors._recordError(Throwable(exception))
                                postEvent(GoogleAuthEvent.Error("Failed to login."))
                            }
                        }
                    }
                }
            }
            else -> postEvent(GoogleAuthEvent.Dismissed)
        }
    }

    /**
     * Handles only the app's ApiException. Any other exception from fetchCustomer propagates out
     * of this coroutine without posting an event.
     */
    private fun refreshCustomerDetails() {
        viewModelScope.launch {
            try {
                CustomerManager.fetchCustomer()
                postEvent(GoogleAuthEvent.SignedIn)
            } catch (customerDetailsError: MelnolorApiException) {
                // Unlike the login path, this records through _recordError and records every API
                // error, with no rate-limit exclusion.
                Errors._recordError(customerDetailsError)
                postEvent(GoogleAuthEvent.Error(customerDetailsError.displayText(resourceResolver)))
            }
        }
    }
}
