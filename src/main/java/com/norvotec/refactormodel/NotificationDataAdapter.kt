/*
 * Turns a JSON object into a RefactorNotificationData by reading it as a map and copying selected
 * keys. Each value is cast to String, so a value of the wrong type becomes null. Thumbnail and url
 * values are rewritten, and the product slug is cut from the raw url. Any non-object input gives
 * null, and toJson always returns null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.norvotec.refactormodel.RefactorNotificationData as NotificationPayload

object NotificationDataAdapter {
    @NotificationData
    @FromJson
    fun fromJson(reader: JsonReader): NotificationPayload? {
        val token = reader.peek()
        if (token === com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT) {
            var notificationData = reader.readJsonValue() as? Map<*, *>
            return NotificationPayload().apply {
                imageUrl = notificationData?.get("image_url") as? String
                mobileScheme = notificationData?.get("mobile_scheme") as? String
                title = notificationData?.get("title") as? String
                objectId = notificationData?.get("object_id") as? String
                // Protocol-relative thumbnail URLs get an https scheme.
                thumbnailUrl = (notificationData?.get("thumbnail") as? String)
                    ?.let {
                        if (it.startsWith("//")) {
                            "https:" + it
                        } else it
                    }
                val rawUrl = notificationData?.get("url") as? String
                url = rawUrl?.let {
                    when {
                        "$it".startsWith("https://") -> "https://".toRegex()
                            .replaceFirst("$it", "melnolor://")
                        "$it".startsWith("http://") -> "http://".toRegex()
                            .replaceFirst("$it", "melnolor://")
                        else -> "melnolor://www.melnolor.com$it"
                    }
                }
                // The slug is the text after the last slash of the unrewritten url. A url ending
                // in "/" therefore gives an empty slug.
                productSlug = rawUrl?.split(
                    "/")?.let {
                    if (it.isNotEmpty()) it[it.size - 1] else null
                }
            }
        } else if (token === com.squareup.moshi.JsonReader.Token.NULL) {
            // JSON null is consumed here. Any other non-object token is skipped.
            reader.nextNull<Unit>()
        } else {
            reader.skipValue()
        }
        return null
    }

    @ToJson
    fun toJson(@NotificationData value: NotificationPayload?): String? {
        return null
    }
}
