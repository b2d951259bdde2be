/*
 * Moshi models for a list of arrival messages, each with a required messageID and optional
 * content, targeting and time-window fields; the JSON key "OS" fills platform.
 */
package com.norvotec.config

import com.norvotec.refactormodel.AppArrivalMessagePlatform
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppArrivalMessages(
  val messages: List<AppArrivalMessage>,
) {
  /**
   * When a key is absent, ctaButtonLoadExternal becomes false, canDismiss true, priority
   * Int.MAX_VALUE and showOnce true.
   */
  @JsonClass(generateAdapter = true)
  data class AppArrivalMessage(
    val messageID: String,
    @Json(name = "OS")
    val platform: AppArrivalMessagePlatform?,
    val minAppVersionCode: Int?,
    val type: String?,
    val minOS: Double?,
    val title: String?,
    val message: String?,
    val imageURL: String?,
    val ctaButtonTitle: String?,
    val ctaButtonActionURL: String?,
    val ctaButtonLoadExternal: Boolean = false,
    val cancelButtonTitle: String?,
    val canDismiss: Boolean = true,
    val priority: Int = Int.MAX_VALUE,
    val showOnce: Boolean = true,
    val startTimestamp: Long?,
    val expiryTimestamp: Long?,
  )
}
