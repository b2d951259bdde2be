/*
 * Parses an HTML string into styled text in which each link opens through
 * NavigationManager.openLink instead of through the default URLSpan behaviour.
 */
package com.melnolor.utils

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.melnolor.NavigationManager
import com.melnolor.orderhistory.track.TrackItemClickSpan

object HtmlLinkUtils {

    fun linkifyHtml(
        navigationManager: NavigationManager,
        html: String
    ): SpannableStringBuilder {
        val handler = { url: String -> navigationManager.openLink(url) }
        val spanned = SpannableStringBuilder.valueOf(
            if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, null)
            } else {
                Html.fromHtml(html, null, null)
            }
        )
        // Replace every plain URL span with a span that routes clicks through the handler.
        for (urlSpan: URLSpan in spanned.getSpans(
            0, spanned.length,
            URLSpan::class.java
        )) {
            spanned.setSpan(
                TrackItemClickSpan(
                    2, handler,
                    urlSpan), spanned.getSpanStart(urlSpan),
                spanned.getSpanEnd(urlSpan),
                17
            )
            // getSpans returned an array before the loop began, so removing spans here does not
            // disturb the iteration, and the new span covers the old span's range.
            spanned.removeSpan(urlSpan)
        }
        return spanned
    }
}
