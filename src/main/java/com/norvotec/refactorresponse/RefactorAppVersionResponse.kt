/*
 * Holds the latest Android and iOS version numbers from the keys android and ios, each 0 when
 * absent, read through NullToZeroInt-qualified adapters.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorAppVersionResponse(
  @NullToZeroInt
  @Json(name = "android") val androidLastVersion: Int = 0,
  @NullToZeroInt
  @Json(name = "ios") val iosLastVersion: Int = 0
)
