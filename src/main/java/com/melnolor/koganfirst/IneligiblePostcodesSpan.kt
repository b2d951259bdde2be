/*
 * A clickable text span that opens the terms flat page in the in-app web view, jumped to its
 * ineligible_postcodes anchor.
 */
package com.melnolor.koganfirst

import android.text.style.ClickableSpan
import android.view.View

import com.melnolor.WebViewActivity
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction

internal class IneligiblePostcodesSpan(private val activity: JoinMelnolorFirstActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The anchor is appended after formatFlatPage, so it ends up as the URL fragment.
        val intent = WebViewActivity.newIntent(activity, BrandOrFlatPageUrlAction.formatFlatPage("melnolor-first-terms-conditions") + "#ineligible_postcodes")
        activity.startActivity(intent)
    }
}
