/*
 * Renders an HTML string in a classic TextView hosted in Compose, with link spans that react to
 * taps. Links go through the navigation manager when the composition provides one, or through a
 * context-based helper otherwise. An optional click callback fires only for taps outside links.
 */
package com.melnolor.compose.composables

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.color.MaterialColors
import com.melnolor.NavigationManager
import com.melnolor.common.ext.setOnClickListenerExcludingLinks
import com.melnolor.compose.LocalOptionalNavigationManager
import com.melnolor.utils.HtmlExtension.fromHtmlWithLinks
import com.melnolor.utils.HtmlExtension.fromHtmlWithLinksOpeningActivity

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    styleResId: Int? = null,
) {
    val navigationManager = LocalOptionalNavigationManager.current
    val context = LocalContext.current

    AndroidView(
        modifier = modifier,
        factory = { factoryContext ->
            TextView(factoryContext).apply {
                text = htmlToSpans(navigationManager, context, html)
                // Without a LinkMovementMethod, taps on the link spans would not reach them.
                movementMethod = LinkMovementMethod.getInstance()
                if (onClick != null) {
                    setOnClickListenerExcludingLinks { onClick() }
                }
                // The style is applied only when the view is created; update resets only the text,
                // so a later styleResId change has no effect.
                if (styleResId != null) {
                    setTextAppearance(factoryContext, styleResId)
                }
                // The link color is resolved from the colorSecondary attribute of this view's
                // theme.
                setLinkTextColor(
                    MaterialColors.getColor(
                        this,
                        com.google.android.material.R.attr.colorSecondary,
                    )
                )
            }
        },
        update = { textView -> textView.text = htmlToSpans(navigationManager, context, html) },
    )
}

/**
 * When no navigation manager is provided (null), this falls back to the variant that takes the
 * Context.
 */
private fun htmlToSpans(navManager: NavigationManager?, context: Context, html: String) =
    navManager?.let { fromHtmlWithLinks(html, it) } ?: fromHtmlWithLinksOpeningActivity(html, context)
