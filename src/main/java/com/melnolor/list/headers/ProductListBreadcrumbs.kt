/*
 * Builds a one-line breadcrumb trail: a home icon, a "Home" crumb, and then each given breadcrumb,
 * with slashes between them, all in one annotated string. Crumbs that have a URL carry a
 * URL-tagged annotation over their text. Tapping the text finds the annotation at the tapped
 * offset and opens that link. The home icon handles its own click and navigates home.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.ComposableWidgets.ClickableInlineContentText
import com.melnolor.compose.textstyle.AppTextStyle
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RestListBreadcrumb

/**
 * The annotation tag used by both pushBreadcrumb and the tap lookup; they must agree, or taps find
 * no link.
 */
private const val urlTag = "URL"

@Composable
fun ProductListBreadcrumbs(breadcrumbs: List<RestListBreadcrumb>) {
    val navigationManager = LocalNavigationManager.current
    val timelinePagePushStyle = AppTextStyle.Caption.secondary
    val inlineContent = buildAnnotatedString {
        // This id must match the key in the inlineContent map below, or the placeholder stays
        // blank; the home string is its alternate text.
        appendInlineContent("homeIconId", stringResource(R.string.home))
        append(" ")
        pushBreadcrumb(stringResource(R.string.home), ApiClient.INSTANCE.baseURL, timelinePagePushStyle)

        breadcrumbs.forEach { breadcrumb ->
            pushSlash(AppTextStyle.Caption.mediumEmphasis.copy(color = MaterialTheme.colorScheme.onSurface))

            // A null title becomes an empty crumb, so only the slash before it is visible.
            val title = breadcrumb.title ?: ""
            pushBreadcrumb(
                title, breadcrumb.url, timelinePagePushStyle,
            )
        }
    }
    ClickableInlineContentText(
        text = inlineContent,
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        inlineContent = mapOf(
            "homeIconId" to InlineTextContent(Placeholder(1.em, 1.em, PlaceholderVerticalAlign.TextBottom)) {
                Icon(
                    painter = painterResource(R.drawable.ic_filled_home),
                    contentDescription = null,
                    modifier = Modifier.clickable { navigationManager.navigateToHome() },
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }
        )
    ) { offset ->
        // Open the link of the breadcrumb under the tapped character, if any
        inlineContent
            .getStringAnnotations(urlTag, offset, offset)
            .firstOrNull()?.let {
                // The item is the URL string that pushBreadcrumb pushed for that crumb.
                navigationManager.openLink(it.item)
            }
    }
}

private fun AnnotatedString.Builder.pushBreadcrumb(
    title: String, url: String?, textStyle: TextStyle
) {
    // The annotation is pushed before the style and popped after it, so the nested stack unwinds
    // in order; a null url leaves the crumb untappable.
    if (url != null) {
        pushStringAnnotation(urlTag, url)
    }
    val styleIndex = pushStyle(textStyle.toSpanStyle())
    try {
        append(title)
    } finally {
        // Popping at styleIndex also removes anything pushed after it, so the later pop() closes
        // only the annotation.
        pop(styleIndex)
    }
    if (url != null) {
        pop()
    }
}

private fun AnnotatedString.Builder.pushSlash(textStyle: TextStyle) {
    val styleIndex = pushStyle(textStyle.toSpanStyle())
    try {
        append(" / ")
    } finally {
        pop(styleIndex)
    }
}
