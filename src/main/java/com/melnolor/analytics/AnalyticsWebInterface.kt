package com.melnolor.analytics

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.melnolor.analytics.event.EmptyListOrWebEvent
import com.melnolor.analytics.event.UserInformationUpdatedEvent

class AnalyticsWebInterface(private val eventRepository: AnalyticEventRepository) {

    /**
     * Logs a custom event to analytics with a name and its properties.
     * @param name The name of the event.
     * @param propertiesJson The properties of the event as a JSON string.
     */
    @Keep
    @JavascriptInterface
    fun logEvent(name: String, propertiesJson: String) {
        // The properties JSON is forwarded as a raw string and never parsed here.
        eventRepository.track(EmptyListOrWebEvent(name, propertiesJson))
    }

    /**
     * Updates a user property in analytics.
     * @param name The name of the user property.
     * @param value The value to set for the user property.
     */
    @Keep
    @JavascriptInterface
    fun setUserProperty(name: String, value: String){
        eventRepository.track(
            UserInformationUpdatedEvent(GenericAnalyticName(name), value)
        )
    }
}
