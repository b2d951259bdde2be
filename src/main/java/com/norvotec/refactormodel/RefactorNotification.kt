/*
 * Holds one notification that can be passed between Android components as a Parcelable and read by
 * Moshi; each field is nullable, so a missing key gives null.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.norvotec.refactormodel.RefactorNotificationData as NotificationPayload

/**
 * The JSON key icon maps to iconUrl, and data is read by the adapter for the NotificationData
 * qualifier.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorNotification(val message: String?,
                                val time: String?,
                                val type: String?,
                                @Json(name = "icon") val iconUrl: String?,
                                @NotificationData val data: NotificationPayload?) : Parcelable
