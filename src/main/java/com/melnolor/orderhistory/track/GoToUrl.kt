/*
 * Track item carrying one URL, sent as an event to open that address.
 */
package com.melnolor.orderhistory.track

data class GoToUrl(val url: String) : TrackItemBase()
