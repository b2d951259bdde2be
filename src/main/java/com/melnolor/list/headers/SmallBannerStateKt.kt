/*
 * Builds the small-banner row state from a product-list response, pairing each banner with a
 * remembered image painter; callers get null when there is nothing to show.
 */
@file:JvmName("SmallBannerStateKt")

package com.melnolor.list.headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactorresponse.RestProductListResponse

@Composable
fun rememberSmallBannerState(response: RestProductListResponse?) =
    response?.smallBanners?.let {
        // An empty filter result gives null, not an empty state.
        if (it.isEmpty()) {
            null
        } else {
            // Painters keep the banners' order, so a painter's position equals the overall index
            // given to each SmallBanner.
            val painters = it.map { banner ->
                rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(banner.imageUrl)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentScale = ContentScale.Crop
                )
            }
            SmallBannerState(it, painters)
        }
    }

/** The list's banners shown in rows of small tiles: those with tile size "small". */
internal val RestProductListResponse.smallBanners: List<RestBanner>?
    get() = display?.banners?.filter { it.tileSize == "small" }
