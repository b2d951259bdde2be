package com.melnolor.home

/**
 * Event emitted when the user has to be navigated to some directly to the in app content
 *
 * @param uri The uri string to navigate to in app.
 */
data class NavigateToUri(
    val uri: String,
) : HomeMarker
