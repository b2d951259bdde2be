/*
 * Builds the argument Bundle for a web view fragment: a URL plus two access flags.
 */
package com.melnolor

import android.os.Bundle

fun createArguments(
    url: String,
    allowFileAccess: Boolean,
    isWebViewEnforced: Boolean = false
) = Bundle().apply {
    putString("url", url)
    putBoolean("allowFileAccess", allowFileAccess)
    putBoolean("isWebViewEnforced", isWebViewEnforced)
}
