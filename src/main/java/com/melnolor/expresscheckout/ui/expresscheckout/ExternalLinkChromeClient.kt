/*
 * Sends links that the page opens in a new window to an outside app instead, and never lets the
 * WebView create that window.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

class ExternalLinkChromeClient: WebChromeClient() {
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // A null extra means no link was hit, so nothing is opened.
        val href = view.hitTestResult.extra ?: return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
        } catch (e: ActivityNotFoundException) {
        }
        return false
    }
}
