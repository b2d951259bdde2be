/*
 * Bridges callback-style results into a coroutine: whichever callback fires delivers its value or
 * failure through the shared continuation. Resuming a continuation twice throws, so each instance
 * serves one request.
 */
package com.melnolor.expresscheckout.paypal

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import reporting.ErrorReporter

/**
 * Resumes a suspended coroutine from device data, Retrofit and OkHttp callbacks.
 */
class DeviceDataCallback(
    val continuation: CancellableContinuation<Any?>
) : retrofit2.Callback<Any?>, Callback {
    /**
     * Device data takes priority over the error. When it is absent, the failure is reported and
     * the coroutine still resumes with null rather than an exception, so callers must handle a
     * null result.
     */
    fun onDeviceDataResult(error: Exception?, deviceData: String?) {
        if (deviceData != null) {
            continuation.resume(deviceData)
        } else if (error != null) {
            ErrorReporter.getInstance().recordException(Throwable("Error collecting device data", error))
            continuation.resume(null)
        } else {
            ErrorReporter.getInstance().recordException(IllegalStateException("No deviceData or error"))
            continuation.resume(null)
        }
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        continuation.resume(response)
    }

    /**
     * A cancelled coroutine returns early here, while the Retrofit onFailure above has no such
     * check.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isCancelled) {
            return
        }
        continuation.resumeWithException(e)
    }

    /**
     * The raw Response is passed on without being read or closed, so the resumed code handles its
     * body.
     */
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
