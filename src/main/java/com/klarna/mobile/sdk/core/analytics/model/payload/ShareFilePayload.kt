/*
 * Builds the "shareFile" analytics event map from an optional file name, parsed data URI and raw
 * URI string. Each entry is added only when its source is non-null.
 */
package com.klarna.mobile.sdk.core.analytics.model.payload

import com.klarna.mobile.sdk.core.util.DataUri

internal data class ShareFilePayload(
    val fileName: String?,
    val dataUri: DataUri?,
    val dataUriRawValue: String?
) : AnalyticsPayload {

    companion object

    override fun getEventName() = "shareFile"

    override fun asMap(): Map<String, @JvmWildcard Any?> {
        val payload = mutableMapOf<String, Any?>()
        fileName?.let {
            payload["fileName"] = it
        }
        // A parsed data URI contributes its MIME type, its base64 value as a string and a
        // shortened content preview.
        dataUri?.let {
            payload["mimeType"] = it.mimeType
            payload["base64"] = it.base64.toString()
            // Only the first 30 characters of the content are sent
            payload["content"] = it.content.take(30)
        }
        // The raw value is also cut, so a 100-character URI string yields only its first 30
        // characters.
        dataUriRawValue?.let {
            payload["dataUri"] = it.take(30)
        }
        return payload
    }

}
