/*
 * Renders a list of text banners as a horizontally scrolling row of pill-shaped, outlined chips,
 * each showing one line of title text. Tapping a chip first reports the click to
 * ProductListAnalytics with its position in the list, then opens the banner's URL through the
 * navigation manager taken from the composition. Spacing comes from dimension resources, and the
 * outline width depends on the configured store. A preview feeds in sample banners, including some
 * with an empty short title, to show the title fallback.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.common.Store
import com.melnolor.common.StoreConfig
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.PreviewWrapper
import com.melnolor.list.ProductListAnalytics
import com.norvotec.refactormodel.RestTextBanner

import org.koin.compose.koinInject

@Composable
fun TextBanners(
    banners: List<RestTextBanner>,
    analytics: ProductListAnalytics = koinInject()
) {
    // An empty list emits only an empty Box and returns, so no LazyRow and no bottom padding are
    // added.
    if (banners.isEmpty()) {
        Box(contentAlignment = Alignment.TopStart) {}
        return
    }

    val navigationManager = LocalNavigationManager.current

    val verticalPadding = dimensionResource(id = R.dimen.product_list_header_vertical_padding)
    val horizontalPadding = dimensionResource(id = R.dimen.product_list_header_horizontal_padding)
    // Because this `when` is used as an expression, it must cover every Store case, so each new
    // store value needs its own stroke width here.
    val strokeSize: Dp = when (StoreConfig.STORE) {
        Store.AU -> 1.dp
        Store.DA -> 2.dp
    }

    LazyRow(modifier = Modifier.padding(bottom = verticalPadding)) {
        // Items are built by index because the index is also passed to the banner's tracking
        // parameters.
        items(banners.size) { index ->
            val banner = banners[index]

            // Prefer the short title, fall back to the full title
            val title = banner.shortTitle
                ?.takeIf { it.isNotEmpty() }
                ?: banner.title

            // If the short title is null or empty and the full title is also null or empty, the
            // item draws an empty Box, and return@items skips the chip for that item only. For
            // example, a short title of "" with a title of "banner 3" shows "banner 3".
            if (title.isNullOrEmpty()) {
                Box(contentAlignment = Alignment.TopStart) {}
                return@items
            }

            Surface(
                modifier = Modifier.padding(start = horizontalPadding),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surface,
                border = BorderStroke(
                    width = strokeSize,
                    color = MaterialTheme.colorScheme.onSurface
                )
            ) {
                Box(
                    modifier = Modifier.clickable {
                        // Entries whose value is null are dropped before tracking. Tracking runs
                        // before openLink, so the click is recorded even if navigation leaves the
                        // screen.
                        analytics.trackBannerClicked(banner.buildTrackingParams(index).mapNotNull { (key, value) -> value?.let { key to it } })
                        navigationManager.openLink(banner.url)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }

        // Each chip pads only its start, so this trailing item adds the matching end space after
        // the last banner.
        item { Spacer(modifier = Modifier.padding(end = horizontalPadding)) }
    }
}

@Composable
@Preview
private fun TextBannersPreview() {
    val banners = listOf(
        RestTextBanner(
            "/url",
            "Short Title",
            null,
            "slug"
        ),
        RestTextBanner(
            "/url",
            "",
            "LONG TITLE MULTIPLE LINES LONG TITLE MULTIPLE LINES LONG TITLE MULTIPLE LINES",
            "slug"
        ),
        RestTextBanner(
            "/url",
            "",
            "banner 3",
            "slug"
        )
    )

    PreviewWrapper {
        TextBanners(banners = banners)
    }
}
