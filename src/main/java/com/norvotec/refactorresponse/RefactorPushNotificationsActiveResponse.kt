/*
 * Holds one flag read from JSON key active, defaulting to false when absent; NullToFalseBoolean
 * qualifies its parameter.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorPushNotificationsActiveResponse(
    @param:NullToFalseBoolean @param:Json(name = "active") val isActive: Boolean = false,
)
