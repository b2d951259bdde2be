/*
 * Holds the flag read from android_google_pay_enabled, false when absent, through a
 * NullToFalseBoolean-qualified adapter.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorAppConfigSwitches(
  @NullToFalseBoolean
  @Json(name = "android_google_pay_enabled")
  val googlePayEnabled: Boolean = false
)
