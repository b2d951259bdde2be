/*
 * Describes one in-app message as parsed from JSON: display text, image, a call-to-action button,
 * targeting limits such as versions, platform and store codes, and a show window between two
 * dates. Moshi maps it through the snake_case names in the Json annotations.
 */
package com.norvotec.model.message

import com.norvotec.refactormodel.AppArrivalMessagePlatform
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Defaults for the three flags and priority apply only when the key is missing; an explicit null
 * for any of them fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AppArrivalMessage(
    val id: String,
    @Json(name = "min_android_version_code") val minAndroidVersionCode: Int?,
    val type: String,
    val title: String?,
    val message: String?,
    val image: String?,
    val platform: AppArrivalMessagePlatform?,
    @Json(name = "eligible_store_codes")
    val eligibleStoreCodes: List<String>?,
    @Json(name = "min_os") val minOS: Int?,
    @Json(name = "action_button_title") val ctaButtonTitle: String?,
    @Json(name = "action_button_url") val ctaButtonActionURL: String?,
    @Json(name = "action_button_load_external") val ctaButtonLoadExternal: Boolean = false,
    @Json(name = "cancel_button_text") val cancelButtonTitle: String?,
    @Json(name = "can_dismiss") val canDismiss: Boolean = true,
    val priority: Int = Int.MAX_VALUE,
    @Json(name = "show_once") val showOnce: Boolean = true,
    @Json(name = "start_date") val startDate: Date?,
    @Json(name = "end_date") val endDate: Date?
)
