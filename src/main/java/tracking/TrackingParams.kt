/*
 * Collects the listed tracking query parameters of a URL into a map from name to value.
 */
package tracking

import okhttp3.HttpUrl

/**
 * Common tracking query parameters extracted from URLs
 */
object TrackingParams {
    val trackingParams = listOf(
        "utm_campaign",
        "utm_source",
        "utm_medium",
        "utm_term",
        "utm_content",
        "gclid",
        "dclid",
        "cm_email",
    )

    fun extractTrackingParams(url: HttpUrl): Map<String, String> {
        return buildMap {
            // Names absent from the URL are skipped, and a repeated name yields its first value.
            trackingParams.forEach { param ->
                url.queryParameter(param)?.let { value ->
                    put(param, value)
                }
            }
        }
    }
}
