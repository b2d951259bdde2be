/*
 * Sends rating bar messages to Timber under one fixed tag, with a shared prefix on each message.
 */
package com.gowtham.ratingbar

import timber.log.Timber

object LogMessage {
    private const val logTag = "com.gowtham.ratingbar"
    private const val logVisible = false
    internal fun v(msg: String) {
        Timber.tag(logTag).d("Compose-Ratingbar: $msg")
    }

    /**
     * Logs only when logVisible is true, unlike v.
     */
    internal fun e(error: String){
        if (logVisible)
            Timber.tag(logTag).e("Compose-Ratingbar: $error")
    }
}
