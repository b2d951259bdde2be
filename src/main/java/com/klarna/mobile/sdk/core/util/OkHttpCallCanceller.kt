/*
 * Acts as a throwable-accepting function that cancels the held OkHttp call on every invocation,
 * whatever the throwable, null included.
 */
package com.klarna.mobile.sdk.core.util

import okhttp3.Call

internal class OkHttpCallCanceller(private val call: Call) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        handleThrowable(p1)
    }

    private fun handleThrowable(e: Throwable?) {
        call.cancel()
    }
}
