package app.links

/** A link for one platform, read from a JSON object with "platform" and "url" (MultiCaseFunction). */
data class PlatformLink(val platform: String, val url: String)
