package com.melnolor

/**
 * Tags used to categorize log output.
 */
object LogTags {
    /**
     * These are const, so the tags can be used in annotations and when branches.
     */
    const val SERVICE = "SERVICE"
    const val UI = "UI"
    const val LOCATION = "LOCATION"
}
