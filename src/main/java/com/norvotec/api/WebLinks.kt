package com.norvotec.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.melnolor.list.product.getEnvironmentName
import okhttp3.HttpUrl
import reporting.ErrorReporter
import timber.log.Timber

/*
 * Link helpers for the web views, taken out of the kept-out CompatUtils grab-bag unchanged.
 */

/**
 * The app's user agent, of the form "Shop/1.2.3-45 (Android 13)". When the package is not found
 * it becomes "Shop/- (Android 13)".
 */
fun getUserAgent(context: Context): String {
    val packageInfo = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.e(e)
        null
    }
    val versionName = if (packageInfo != null) packageInfo.versionName else ""
    @Suppress("DEPRECATION")
    val versionCode = packageInfo?.versionCode ?: ""
    return StringBuilder()
        .append("Shop/")
        .append(versionName)
        .append('-')
        .append(versionCode)
        .append(" (Android ")
        .append(Build.VERSION.RELEASE)
        .append(')')
        .toString()
}

/**
 * [link] with its {STORE_CODE} placeholder filled in for the current environment, forced to https
 * and resolved against the environment's base URL. A link that cannot be resolved is reported and
 * falls back to the base URL instead of throwing.
 */
fun resolveUrlForEnvironment(environmentProvider: EnvironmentProvider, link: String): HttpUrl {
    val environmentName = getEnvironmentName(environmentProvider)
    val newLink = link.replace("{STORE_CODE}", environmentName)
    val linkWithScheme =
        if (!newLink.startsWith("http://m.shop.example/")) {
            newLink.replace("shop://", "https://").replace("http://", "https://")
        } else {
            newLink
        }
    val environmentState = environmentProvider.environmentState
    val httpUrl = environmentState.value.baseUrl.resolve(linkWithScheme)
    if (httpUrl == null) {
        val exception = IllegalStateException("Url not well formed: $link")
        ErrorReporter.getInstance().report(exception)
        return environmentState.value.baseUrl
    }
    return httpUrl
}
