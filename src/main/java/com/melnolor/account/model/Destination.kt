/*
 * Describes where a tap leads: an optional destination type plus an optional url. Moshi maps each
 * enum constant to a snake_case JSON string.
 */
package com.melnolor.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Destination(
    val type: DestinationType?, val url: String?
) {
    enum class DestinationType {
        /**
         * The JSON name, not the Kotlin name, is what is read and written. For example,
         * "order_history" maps to OrderHistory.
         */
        @Json(name = "webview")
        WebView,
        @Json(name = "login")
        Login,
        @Json(name = "change_details")
        ChangeDetails,
        @Json(name = "order_history")
        OrderHistory,
        @Json(name = "notification")
        Notification,
        @Json(name = "affiliate")
        Affiliate,
        @Json(name = "privacy")
        Privacy,
        @Json(name = "feedback")
        Feedback,
        @Json(name = "signout")
        SignOut,
        @Json(name = "notification_switch")
        NotificationSwitch,
        @Json(name = "acknowledgements")
        Acknowledgements,
    }
}
