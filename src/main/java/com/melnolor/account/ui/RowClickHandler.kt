/*
 * Click action for one account row. Every click first sends an analytics event tagged with the
 * row's analyticsId. It then either redirects to sign-in or dispatches on the row's destination
 * type. Most destinations emit a navigation event on viewModel.events. Affiliate reads the current
 * customer when the click happens. Push-notification toggling and logout run as coroutines in
 * viewModelScope, so they outlive the click but not the view model.
 */
package com.melnolor.account.ui

import reporting.ErrorReporter
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Success
import com.melnolor.PushNotificationsManagerImpl
import com.melnolor.account.model.Destination
import com.melnolor.account.model.Row
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.loading.ContentState
import com.norvotec.api.resolveUrlForEnvironment
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.refactormodel.AffiliateState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RowClickHandler(
    private val viewModel: AccountViewModel,
    private val row: Row
) : () -> Unit {
    override fun invoke() {
        // Tracking happens before the sign-in check, so clicks that end in a redirect are still
        // counted.
        viewModel.analyticEventRepository.track(
            GenericEvent(
                ANALYTICS_EVENT_NAME,
                mapOf("name" to row.analyticsId)
            )
        )
        // Only Standard rows can require authentication; other row types go straight to their
        // destination.
        val authenticationRequired = row is Row.Standard && row.requireAuthentication
        val customerManager = viewModel.customerManager
        val events = viewModel.events
        // A signed-out user is sent to sign-in whatever the row's destination is.
        if (authenticationRequired && !(customerManager as CustomerManagerImpl).isCustomerSignedIn()) {
            events.tryEmit(SimpleNavigation.SignIn)
        } else {
            when (row.destination.type) {
                Destination.DestinationType.WebView          -> {
                    // A null or blank URL emits nothing. Any other URL is first resolved for the
                    // current API environment.
                    row.destination.url
                        ?.takeIf { it.isNotBlank() }
                        ?.let { events.tryEmit(NavigateToWebView(viewModel.apiClient.resolveUrlForEnvironment(it))) }
                }

                Destination.DestinationType.SignIn           -> events.tryEmit(SimpleNavigation.SignIn)
                Destination.DestinationType.ChangeDetails    -> events.tryEmit(SimpleNavigation.ChangeDetails)
                Destination.DestinationType.OrderHistory     -> events.tryEmit(SimpleNavigation.OrderHistory)
                Destination.DestinationType.Notifications    -> events.tryEmit(SimpleNavigation.Notification)
                Destination.DestinationType.Acknowledgements -> events.tryEmit(SimpleNavigation.Acknowledgements)
                Destination.DestinationType.Affiliate        -> {
                    // The customer is read fresh here, so the click follows the current affiliate
                    // state even if the row was built from older data.
                    val customer =
                        (customerManager as CustomerManagerImpl)
                            .getCurrentCustomer()
                    when (customer?.affiliateState) {
                        AffiliateState.QUALIFIED -> events.tryEmit(SimpleNavigation.CreateAffiliate)
                        // Other states, or no customer, ignore the click.
                        AffiliateState.ACCEPTED  -> events.tryEmit(SimpleNavigation.AffiliateShop)
                        else                     -> Unit
                    }
                }

                Destination.DestinationType.PrivacyPolicy    -> events.tryEmit(
                    SimpleNavigation.Privacy
                )

                Destination.DestinationType.Feedback         -> events.tryEmit(
                    SimpleNavigation.Feedback
                )

                Destination.DestinationType.PushNotification -> {
                    val pushNotificationsManagerImpl =
                        viewModel.homeRepository as PushNotificationsManagerImpl
                    // Toggling needs a known current value: while the state is idle, loading or
                    // failed, the click does nothing. If the state holds true, the call asks for
                    // false, and the reverse.
                    val currentEnabledStatus = (pushNotificationsManagerImpl.state.value as? ContentState)?.data
                    if (currentEnabledStatus != null) {
                        viewModel.viewModelScope.launch {
                            pushNotificationsManagerImpl
                                .toggleNotifications(!currentEnabledStatus)
                        }
                    }
                }

                Destination.DestinationType.Logout           -> {
                            viewModel.viewModelScope.launch {
                                // Throwable is caught here so that any logout failure becomes a
                                // Failure outcome instead of escaping the coroutine.
                                val outcome = try {
                                    (customerManager as CustomerManagerImpl).logout()
                                    Success(Unit)
                                } catch (e: Throwable) {
                                    Failure(e)
                                }
                                val error = outcome.exceptionOrNull()
                                // Cancellation must reach the coroutine machinery instead of being reported.
                                if (error is CancellationException) {
                                    throw error
                                }
                                if (error != null) {
                                    // Other failures are wrapped with a "Signing out" message
                                    // before reporting, and the coroutine then ends normally.
                                    ErrorReporter.getInstance().report(Throwable("Signing out", error))
                                }
                            }
                        }

                // A row without a destination type only records the analytics event.
                null                                         -> Unit
            }
        }
    }

    private companion object {
        /**
         * Event name used for every row click; the row's identity goes in the "name" property.
         */
        const val ANALYTICS_EVENT_NAME: String =
            "Account Item Clicked"
    }
}
