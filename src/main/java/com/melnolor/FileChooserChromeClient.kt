package com.melnolor

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserChromeClient(private val fragment: WebViewFragment): WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        fragment.pendingCallback = filePathCallback
        // The chooser intent carries the accept types the page asked for (e.g. image/* or video/*).
        fragment.activityResultLauncher.launch(fileChooserParams.createIntent(), null)
        // Returning true takes ownership. pendingCallback must later be invoked (null on cancel),
        // or WebView won't open another chooser.
        return true
    }
}
