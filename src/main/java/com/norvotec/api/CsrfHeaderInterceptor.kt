/*
 * Adds fixed Referer and User-Agent headers and an X-CSRFToken header read from the
 * SharedPreferences key in csrfStorage, empty if absent, then sends the request. When the response
 * sets a csrftoken cookie, its value replaces the stored token for later requests. If building the
 * headers throws, the failure is reported and the original request goes out unchanged.
 */
package com.norvotec.api

import android.content.SharedPreferences

import reporting.ErrorReporter

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

class CsrfHeaderInterceptor(
    private val referer: String,
    private val userAgent: String,
    private val csrfStorage: Pair<SharedPreferences, String>,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = try {
            request.newBuilder().apply {
                header("Referer", referer)
                removeHeader("User-Agent")
                header("User-Agent", userAgent)
                header(
                    "X-CSRFToken",
                    csrfStorage.first.getString(csrfStorage.second, "").orEmpty(),
                )
            }.build()
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(Throwable("Failed to add headers to request", e))
            return chain.proceed(request)
        }

        val response = chain.proceed(newRequest)

        // 10 is the length of csrftoken=; the value ends at the first ; or the string's end, so
        // csrftoken=abc; Path=/ stores abc.
        val isNewToken = response.headers("Set-Cookie").find { it.startsWith("csrftoken=") }
            ?.let {
                val end = it.indexOf(";")
                it.substring(
                    10,
                    if (end == -1) it.length else end,
                )
            }

        // Token was refreshed. Save it to SharedPreferences.
        isNewToken?.let {
            csrfStorage.first.edit().putString(csrfStorage.second, it).apply()
        }

        return response
    }
}
