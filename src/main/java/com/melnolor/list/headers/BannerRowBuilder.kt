/*
 * Fills a lazy row with one clickable image per banner, followed by a trailing spacer. When
 * invoked with a LazyListScope, it looks up each item's image in state.painters by that banner's
 * painterIndex. It sizes the item from compact, the banner count and screenWidth. Clicks go to
 * onBannerClicked with the banner and its painterIndex.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.FadingAsyncImage
import com.norvotec.refactormodel.RestBanner

internal class BannerRowBuilder(
    private val banners: List<SmallBanner>,
    private val itemPadding: Dp,
    private val state: BannerRowLayout,
    private val compact: Boolean,
    private val screenWidth: Int,
    private val onBannerClicked: (RestBanner, Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = banners.size,
        ) { index ->
            val banner = banners[index].banner
            // Every item gets start padding; in compact mode that padding is the only size
            // modifier, so no width is set here.
            var modifier = Modifier.padding(start = itemPadding)
            if (!compact) {
                // A single banner fills the row's width; with more, each is screenWidth / 2.5 used
                // directly as dp, e.g. 1080 / 2.5 = 432.0, so 432 dp per item.
                modifier = if (banners.size == 1) {
                    modifier.fillParentMaxWidth()
                } else {
                    modifier.width((screenWidth / 2.5).toFloat().dp)
                }
            }
            // painterIndex must be a valid index into state.painters. The click callback gets that
            // same painterIndex, not the list position.
            FadingAsyncImage(
                model = state.painters[banners[index].painterIndex],
                modifier = modifier
                    .clickable {
                        onBannerClicked(banner, banners[index].painterIndex)
                    },
                fadingPaint = modifier
                    .height(100.dp),
                contentDescription = banner.contentDescription
            )
        }

        // The trailing spacer adds end padding after the last banner, since each item pads only
        // its start.
        lazyRow.item {
            Spacer(
                modifier = Modifier
                    .padding(end = itemPadding)
            )
        }
    }

}
