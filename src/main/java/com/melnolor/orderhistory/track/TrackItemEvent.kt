/*
 * Two screen actions: open a given URL, or go back.
 */
package com.melnolor.orderhistory.track

sealed class TrackItemEvent {
    data class GoToUrl(val url: String) : TrackItemEvent()
    object GoBack : TrackItemEvent()
}
