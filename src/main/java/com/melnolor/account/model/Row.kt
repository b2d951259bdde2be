/*
 * Models list rows as a sealed set of five variants, each exposing a destination, an analytics id
 * and a visibility, so callers can handle any row through the Row type. Moshi builds an adapter
 * for each variant; constructor defaults let JSON omit those fields, while parameters without
 * defaults must be present.
 */
package com.melnolor.account.model

import com.squareup.moshi.JsonClass

sealed interface Row {
    val destination: Destination
    val analyticsId: String
    val visibility: Visibility

    @JsonClass(generateAdapter = true)
    data class SignIn(
        val title: String = "",
        val subtitle: String = "",
        override val analyticsId: String,
        override val destination: Destination
    ) : Row {
        /**
         * Computed on each access rather than taken from the constructor, so every SignIn reports
         * the same visibility whatever its other fields hold.
         */
        override val visibility: Visibility
            get() = Visibility(false, true)
    }

    @JsonClass(generateAdapter = true)
    data class Profile(
        override val destination: Destination,
        override val analyticsId: String = "",
        override val visibility: Visibility = Visibility()
    ) : Row

    @JsonClass(generateAdapter = true)
    data class Affiliate(
        override val destination: Destination,
        override val analyticsId: String = "",
        override val visibility: Visibility = Visibility()
    ) : Row

    @JsonClass(generateAdapter = true)
    data class Standard(
        val title: String = "",
        val subtitle: String = "",
        override val analyticsId: String = "",
        val icon: RowIcon? = null,
        override val destination: Destination,
        val showUnreadNotificationIndicator: Boolean = false,
        val requireAuthentication: Boolean = false,
        val showCreditAmount: Boolean = false,
        override val visibility: Visibility = Visibility()
    ) : Row

    /**
     * Only icon has a default here, so JSON lacking any other field cannot produce this row.
     */
    @JsonClass(generateAdapter = true)
    data class NotificationSwitch(
        val title: String,
        val icon: RowIcon? = null,
        override val visibility: Visibility,
        override val destination: Destination,
        override val analyticsId: String
    ) : Row
}
