/*
 * Answers the two card-scanning bridge requests that PgwWebViewClient routes here: whether
 * scanning is available, and an actual scan. A scan request registers this client with
 * CardScanningObservable, starts KlarnaCardScanStartActivity, and then blocks the requesting
 * thread on a CountDownLatch. It stays blocked until onCardScanResult stores a PgwCardScanResponse
 * and counts the latch down. The stored result is serialized by createCardScanResponse and then
 * cleared, so cardScanResponse carries one result from the callback to the waiting request.
 */
package com.klarna.mobile.sdk.core.webview.clients

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebResourceResponse
import com.klarna.mobile.sdk.core.analytics.Analytics
import com.klarna.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.klarna.mobile.sdk.core.communication.PgwCardScanResponse
import com.klarna.mobile.sdk.core.di.SdkComponent
import com.klarna.mobile.sdk.core.di.toAnalyticsEvent
import com.klarna.mobile.sdk.core.di.trackEvent
import com.klarna.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.klarna.mobile.sdk.core.log.logError
import com.klarna.mobile.sdk.core.natives.cardscan.CardScanningObservable
import com.klarna.mobile.sdk.core.natives.cardscan.CardScanningObserver
import com.klarna.mobile.sdk.core.natives.cardscan.KlarnaCardScanStartActivity
import com.klarna.mobile.sdk.core.natives.cardscan.KlarnaCreditCard
import com.klarna.mobile.sdk.core.util.CardScanUtils
import com.klarna.mobile.sdk.core.webview.clients.pgw.PgwWebViewClient
import java.util.concurrent.CountDownLatch

/**
 * Base [PgwWebViewClient] that handles card scanning requests.
 */
internal abstract class CardScanningWebViewClient(
    parentComponent: SdkComponent,
    val context: Context
) : PgwWebViewClient(parentComponent),
    CardScanningObserver {

    /**
     * Written by onCardScanResult, then read and reset to null by handleScanCardRequest. It stays
     * null if building the response threw, and an all-null body carrying only the session id is
     * then returned.
     */
    private var cardScanResponse: PgwCardScanResponse? = null
    /**
     * Starts at count 1 and stays at 0 once counted down, which is why handleScanCardRequest
     * replaces a spent latch before waiting again.
     */
    private var countDownLatch = CountDownLatch(1)

    /**
     * Support needs four things: card scanning available per CardScanUtils, the "card-scanning"
     * feature enabled at version 1, the backend config flag, and a camera. Any exception while
     * checking is logged and tracked, and counts as unsupported.
     */
    private fun isCardScanningSupported() = try {
        val feature = apiFeaturesManager
        val isCardScanAvailable = CardScanUtils.isCardScanAvailable()

        if (isCardScanAvailable && feature != null && feature.isFeatureEnabled("card-scanning", 1)) {
            val configManager = configManager ?: ConfigManager.create(null)
            // A missing config or flag compares unequal to true, so it counts as disabled.
            val isEnabledBackend = configManager.loadConfig(false)?.isCardScanningEnabled == true

            isEnabledBackend && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        } else {
            false
        }
    } catch (e: Throwable) {
        "Failed to check if card scanning is supported, exception: ${e.message}".also { message ->
            logError(message)
            trackEvent(AnalyticsEvent.create("failedToCheckIfCardScanningIsSupported", message))
        }

        false
    }

    override fun handleScanCardRequest(sessionId: String?): WebResourceResponse? {
        // Null makes interceptBridgeRequest return null, so the WebView loads the request
        // normally.
        if (isCardScanningSupported().not()) {
            return null
        }

        try {
            trackEvent(Analytics.Event.CARD_SCANNING_REQUESTED.toAnalyticsEvent())

            // Registering before the activity starts lets the result callback reach this client.
            CardScanningObservable.getInstance().addObserver(this)
            KlarnaCardScanStartActivity.prepare(context)

            val cardScanningIntent = Intent(context, KlarnaCardScanStartActivity::class.java)
            cardScanningIntent.putExtra("session_id", analyticsManager?.sessionInfo?.sessionId)
            context.startActivity(cardScanningIntent)

            // A latch already at zero from an earlier scan would let await return at once, so a
            // fresh one is created.
            if (countDownLatch.count == 0L) {
                countDownLatch = CountDownLatch(1)
            }

            // Waits with no timeout until onCardScanResult counts down.
            countDownLatch.await()
        } catch (e: Throwable) {
            val message = "Failed to start card scanning, exception: ${e.message}"

            logError(message)
            trackEvent(AnalyticsEvent.create("failedToProcessCardScanning", message))
        }

        val response = createCardScanResponse(sessionId, cardScanResponse)
        // Clearing the result keeps it from being returned to a later scan request.
        cardScanResponse = null
        return response
    }

    /**
     * A null card still produces a response, with all fields null; the session id is filled in
     * later by createCardScanResponse.
     */
    override fun onCardScanResult(creditCard: KlarnaCreditCard?) {
        try {
            cardScanResponse = if (creditCard != null) {
                PgwCardScanResponse(
                    null,
                    creditCard.cardNumber,
                    creditCard.expiryMonth,
                    creditCard.expiryYear,
                    creditCard.cardholderName
                )
            } else {
                PgwCardScanResponse(null, null, null, null, null)
            }
        } catch (e: Throwable) {
            val message = "Failed to create card scanning result response, exception: ${e.message}"

            logError(message)
            trackEvent(AnalyticsEvent.create("failedToProcessCardScanning", message))
        }

        // Counts down even when building the response threw, so the blocked scan request resumes
        // in either case.
        countDownLatch.countDown()
    }

    override fun handleCardScanningEnabledRequest(sessionId: String?): WebResourceResponse? {
        return createCardScanEnabledResponse(sessionId, isCardScanningEnabled = isCardScanningSupported())
    }
}
