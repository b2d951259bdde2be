/*
 * Turns a product-list response into state for its full-width banners, or null when the response
 * or its list of non-"small" banners is missing or empty. Each banner gets a Coil painter that
 * loads its image at original size with crop scaling, kept at the same index as its banner.
 */
package com.melnolor.list.headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactorresponse.RestProductListResponse

class BigBannerState(
		val banners: List<RestBanner>,
		val painters: List<AsyncImagePainter>,
)

@Composable
fun rememberBigBannerState(response: RestProductListResponse?): BigBannerState? {
	val bigBanners = response?.bigBanners
	if (bigBanners.isNullOrEmpty()) return null

	/**
	 * Painters are remembered inside a loop, so the number and order of these composable calls
	 * follow the banner list.
	 */
	val painters = bigBanners.map {
		rememberAsyncImagePainter(
				model = ImageRequest.Builder(LocalContext.current)
						.data(it.imageUrl)
						.size(Size.ORIGINAL)
						.build(),
				contentScale = ContentScale.Crop,
		)
	}

	return BigBannerState(bigBanners, painters)
}

/** The list's banners shown full width: every banner whose tile size is not "small". */
internal val RestProductListResponse.bigBanners: List<RestBanner>?
	get() = display?.banners?.filter { it.tileSize != "small" }
