/*
 * Draws each big banner as a full-width image in a padded column with 8 dp gaps, using the painter
 * at the banner's index in the state. A banner whose url is not "#" becomes clickable: a click
 * reports analytics for that banner and its index, then opens the url through the navigation
 * manager.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.ImageWithPlaceholder
import com.melnolor.list.ProductListAnalytics
import org.koin.compose.koinInject

@Composable
fun BigBanners(
		state: BigBannerState,
		analytics: ProductListAnalytics = koinInject(),
) {
	val navigationManager = LocalNavigationManager.current
	Column(
			Modifier.padding(
					start = 8.dp,
					end = 8.dp,
					bottom = dimensionResource(R.dimen.product_list_header_vertical_padding),
			),
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.Start,
	) {
		state.banners.forEachIndexed { index, banner ->
			val painter = state.painters[index]
			ImageWithPlaceholder(
					painter = painter,
					modifier = Modifier
							.fillMaxWidth()
							.let {
								// A "#" url marks a banner without a link
								if (banner.url != "#") {
									it.clickable {
										// Analytics is tracked before the link is opened, passing
										// the banner's position in the list.
										analytics.trackBannerClicked(banner.analyticsData(index))
										navigationManager.openLink(banner.url)
									}
								} else {
									it
								}
							},
					placeholderModifier = Modifier
							.fillMaxWidth()
							.height(70.dp),
					contentDescription = banner.contentDescription,
					contentScaleFillWidth = true,
			)

		}
	}
}
