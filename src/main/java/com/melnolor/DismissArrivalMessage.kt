/*
 * Clears the arrival message unless its canDismiss is false, then always marks the fetcher
 * resumed.
 */
package com.melnolor

internal fun dismissArrivalMessage(that: MainActivity) {
    val message = that.arrivalMessage.value
    if (message?.canDismiss != false) {
        that.arrivalMessage.value = null
    }
    that.arrivalMessageFetcher.resumed = true
}
