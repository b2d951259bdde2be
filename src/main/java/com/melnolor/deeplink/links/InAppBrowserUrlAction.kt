/*
 * Opens the url in a browser custom tab using the context carried in OpenArgs, and any failure
 * while building or starting the intent is caught and reported rather than thrown to the caller.
 */
package com.melnolor.deeplink.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import reporting.ErrorReporter
import customer.CustomerSource
import app.result.Failure
import app.result.Success
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import java.util.concurrent.CancellationException

data class InAppBrowserUrlAction(override val url: HttpUrl) : UrlAction {
    override val isAvailable = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        val outcome = try {
            val tabsIntent = CustomTabsIntent.Builder().build()
            // The intent needs an android Uri, so the okhttp HttpUrl is converted through its
            // string form.
            val uri = Uri.parse(url.toString())
            val intent = tabsIntent.intent
            intent.setData(uri)
            openArgs.context.startActivity(intent, tabsIntent.startAnimationBundle)
            Success(Unit)
        } catch (e: Throwable) {
            Failure(e)
        }
        outcome.exceptionOrNull()?.also {
            // Cancellation is rethrown so the coroutine can stop, and any other error is recorded,
            // wrapped with a label.
            if (it is CancellationException) throw it
            ErrorReporter.getInstance().recordException(Throwable("Opening in app browser", it))
        }
    }

    override suspend fun handleLinkWithContext(
        owner: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
    }
}
