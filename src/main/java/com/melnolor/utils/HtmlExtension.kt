package com.melnolor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.melnolor.NavigationManager
import com.melnolor.WebViewActivity
import com.melnolor.common.errors.Errors
import com.melnolor.deeplink.links.ExternalSiteUrlAction
import com.melnolor.deeplink.parseDeepLink
import com.melnolor.ext.toMelnolorHttpUrl

object HtmlExtension {

    /**
     * [enforceWebView] = false means regular behaviour: all external site urls are opened using web, brands and csp are opened using deeplinks.
     * [enforceWebView] = true means that all links will be opened in web, including brands and csp.
     */
    fun fromHtmlWithLinks(
        html: String,
        navigationManager: NavigationManager,
        imageGetter: Html.ImageGetter? = null,
        tagHandler: Html.TagHandler? = null,
        enforceWebView: Boolean = false
    ): CharSequence {
        // enforceWebView is captured by the lambda and checked on each click.
        return fromHtmlWithLinks(html = html,
            onLinkClicked = { link ->
                if (enforceWebView) {
                    navigationManager.navigateToWebView(link.toMelnolorHttpUrl())
                }else{
                    navigationManager.openLink(link)
                }
            },
            imageGetter = imageGetter,
            tagHandler = tagHandler)
    }

    /**
     * Only use when no navigationManager available.
     */
    fun fromHtmlWithLinksOpeningActivity(
        html: String,
        context: Context,
        imageGetter: Html.ImageGetter? = null,
        tagHandler: Html.TagHandler? = null,
    ): CharSequence {

        return fromHtmlWithLinks(
            html = html,
            onLinkClicked = { openLinkInActivity(context, it) },
            imageGetter = imageGetter,
            tagHandler = tagHandler
        )

    }


    /**
     * Link types this method cannot handle are recorded and shown as an error, not thrown.
     */
    internal fun openLinkInActivity(context: Context, url: String) {
        val action = parseDeepLink(url)
        when {
            // isAvailable (an in-app browser link) is checked first, so it wins even for an ExternalSiteUrlAction.
            action.isAvailable -> context.startActivity(WebViewActivity.newIntent(context, url))
            action is ExternalSiteUrlAction -> context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
            else -> {
                val error = IllegalStateException("Unexpected link type when outside of MainActivity: $url")
                Errors._recordError(error)
                Errors.showError("Can't open link $url")
            }
        }
    }

    private fun fromHtmlWithLinks(
        html: String,
        onLinkClicked: (String) -> Unit,
        imageGetter: Html.ImageGetter? = null,
        tagHandler: Html.TagHandler? = null,
    ): CharSequence {
        // FROM_HTML_MODE_COMPACT needs API 24. Older releases parse with the legacy overload, so
        // block spacing can differ.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, tagHandler)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html, imageGetter, tagHandler)
        }.let { SpannableStringBuilder.valueOf(it) }
        // Replace every URLSpan with a clickable span that forwards the url to onLinkClicked
        text.getSpans(0, text.length, URLSpan::class.java).forEach { urlSpan ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClicked(urlSpan.url)
                }
            }, text.getSpanStart(urlSpan), text.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // If the URLSpan stayed, its own click handling would also open the link.
            text.removeSpan(urlSpan)
        }
        return text
    }
}
