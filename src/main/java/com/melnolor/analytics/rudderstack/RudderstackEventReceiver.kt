/*
 * Forwards analytics to Rudderstack from two sources. The constructor starts two GlobalScope
 * collectors. One reads the repository's eventFlow and dispatches by type in
 * handleAnalyticsProperties. The other reads the Firebase receiver's shared flow, turns each name
 * and Bundle pair into a map and tracks it. Direct events get session properties merged in and are
 * flushed after each call, while user session updates become identify calls with traits.
 * FirebaseEvent is skipped on the direct path, so it reaches Rudderstack only through the Firebase
 * receiver.
 */
package com.melnolor.analytics.rudderstack

import android.os.Bundle
import timber.log.Timber
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.RudderstackEvent
import com.melnolor.analytics.event.EventDefaults
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.analytics.event.PageViewEvent
import com.melnolor.analytics.event.UserInformationUpdatedEvent
import com.melnolor.analytics.event.UserSessionUpdatedEvent
import com.melnolor.analytics.firebase.FirebaseAnalyticsEventReceiver
import com.melnolor.analytics.firebase.FirebaseEvent
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RudderstackEventReceiver(
    private val client: RudderClient,
    private val analyticsProperties: AnalyticEventRepository,
    private val firebaseReceiver: FirebaseAnalyticsEventReceiver,
) {
    init {
        GlobalScope.launch {
            analyticsProperties.eventFlow.collect {
                handleAnalyticsProperties(it)
            }
        }

        GlobalScope.launch {
            firebaseReceiver.events.collect {
                handleFirebaseEvent(it)
            }
        }
    }

    private fun handleFirebaseEvent(firebase: Pair<String, Bundle>) {
        val (eventName, bundle) = firebase
        // Each key is read with the untyped, deprecated get, so values of any type carry over into
        // the map.
        val properties = bundle.keySet().associateWith { @Suppress("DEPRECATION") bundle.get(it) }

        Timber.d("%s %s", eventName, properties)
        val rudderProperties = RudderProperty().putValue(properties)
        // Tracked without a flush, unlike the direct events below.
        client.track(
            eventName,
            rudderProperties
        )
    }

    private fun withGlobalProperties(properties: Map<String, Any?>): Map<String, Any?> {
        if(analyticsProperties.sessionProperties.isEmpty()) {
            return properties
        }

        val allProperties = properties.toMutableMap()
        // Session properties are put last, so they override event properties with the same key;
        // with no session properties the input map is returned as is.
        allProperties.putAll(analyticsProperties.sessionProperties)

        return allProperties
    }

    private fun handleAnalyticsProperties(event: EventDefaults) {
        // UserInformationUpdatedEvent and any type not listed produce no Rudderstack call.
        when (event) {
            is FirebaseEvent -> Unit
            is GenericEvent -> {
                val properties = withGlobalProperties(event.properties)

                // This is the same name normalization as the Firebase receiver, e.g. "Add To Cart"
                // becomes "add_to_cart".
                Timber.d("%s %s", event.name.replace(" ", "_").lowercase(), properties)
                val rudderProperties = RudderProperty().putValue(properties)

                client.track(
                    event.name.replace(" ", "_").lowercase(),
                    rudderProperties
                )
                client.flush()
            }

            is PageViewEvent -> {
                val properties = withGlobalProperties(event.properties)

                Timber.d("%s %s", event.name, properties)
                val rudderProperties = RudderProperty().putValue(properties)

                // Page views go out as screen calls, not track calls.
                client.screen(
                    event.name,
                    rudderProperties
                )
                client.flush()
            }

            is RudderstackEvent -> {
                val properties = withGlobalProperties(event.rudderstackProperties)

                Timber.d("%s %s", event.rudderstackName, properties)
                val rudderProperties = RudderProperty().putValue(properties)

                client.track(
                    event.rudderstackName,
                    rudderProperties
                )
                client.flush()
            }

            is UserSessionUpdatedEvent -> {
                val customer = event.customer
                val customerId = customer?.externalId
                // A null kid becomes empty, which skips the anonymousId trait below.
                val kid = event.kid ?: ""

                Timber.d("%s %s", kid, customer)

                val traits = RudderTraits()
                if (kid.isNotEmpty())
                    traits.put("anonymousId", kid)

                if (customer != null) {
                    traits.put("hasK1", customer.isClubMember)
                    traits.put("company_name", customer.company?.name)
                    traits.put("email", customer.email)
                    traits.put("name", customer.fullName)
                    traits.put("externalId", customer.externalId)
                }

                // identify runs only with a non-empty externalId; with a null customer or an empty
                // externalId, the traits built above are never sent.
                if (!customerId.isNullOrEmpty()) {
                    client.identify(
                        customerId,
                        traits,
                        null
                    )
                }
            }

            is UserInformationUpdatedEvent -> Unit
        }
    }
}
