/*
 * Shows rows of banner images, each row as its own horizontally scrolling list, and each banner,
 * when tapped, reports a click to analytics and opens its link. Each row entry unpacks into an
 * item and a key that selects its painter from state.painters and is also passed into the click's
 * analytics data.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.ImageWithPlaceholder
import com.melnolor.compose.LocalIsTablet
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.list.ProductListAnalytics

import org.koin.compose.koinInject

/**
 * The analytics instance is resolved from Koin and reused on recomposition.
 */
@Composable
fun SmallBanners(
    state: SmallBannerState,
    analytics: ProductListAnalytics = koinInject(),
) {
    val manager = LocalNavigationManager.current
    val config = LocalConfiguration.current
    val isTablet = LocalIsTablet.current
    // Integer width of the whole screen in dp, not the width this composable is given.
    val screenWidth = config.screenWidthDp
    val verticalPadding = dimensionResource(id = R.dimen.product_list_header_vertical_padding)
    val horizontalPadding = dimensionResource(id = R.dimen.product_list_header_horizontal_padding)
    Column(
        modifier = Modifier.padding(bottom = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(verticalPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are stacked with verticalPadding between them, and the same gap sits below the last
        // row.
        state.rows.forEach { row ->
            LazyRow {
                items(row.size) {
                    val (item, painter) = row[it]
                    var modifier: Modifier = Modifier.padding(start = horizontalPadding)
                    if (!isTablet) {
                        // On phones, a lone banner fills the row's width. Otherwise each banner is
                        // screenWidth / 2.5 wide, so 360 dp gives 144 dp and two and a half
                        // banners show at once. On tablets no width is set here.
                        modifier = if (row.size == 1) {
                            modifier.fillParentMaxWidth()
                        } else {
                            modifier.width((screenWidth / 2.5).dp)
                        }
                    }
                    // The placeholder gets the same padding and width plus a fixed 100 dp height,
                    // but not the click handler.
                    ImageWithPlaceholder(
                        painter = state.painters[painter],
                        modifier = modifier.clickable {
                            analytics.trackBannerClicked(item.analyticsData(painter))
                            manager.openLink(item.url)
                        },
                        placeholderModifier = modifier.height(100.dp),
                        contentDescription = item.contentDescription
                    )
                }
                // Items carry only start padding, so this trailing spacer adds the matching gap
                // after the last banner.
                item {
                    Spacer(Modifier.padding(end = horizontalPadding))
                }
            }
        }
    }
}
