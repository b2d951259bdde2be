/*
 * Gives a screen's name, which may be null, and its non-null class name.
 */
package com.melnolor.analytics

interface ScreenInfo {
    val screenName: String?

    val screenClass: String
}
