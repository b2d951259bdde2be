/*
 * A clickable text span that opens the terms and conditions flat page in the in-app web view,
 * started from the join activity it holds.
 */
package com.melnolor.koganfirst

import android.text.style.ClickableSpan
import android.view.View

import com.melnolor.WebViewActivity
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction

internal class TermsAndConditionsSpan(private val activity: JoinMelnolorFirstActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = WebViewActivity.newIntent(activity, BrandOrFlatPageUrlAction.formatFlatPage("melnolor-first-terms-conditions"))
        activity.startActivity(intent)
    }
}
