/*
 * Fills a lazy row with one bordered surface per text banner, followed by a trailing spacer. Each
 * banner shows shortTitle when it is non-empty, otherwise title. Entries with neither get an empty
 * Box. The others get a Surface wrapping AffiliateShopContent, which receives the banner, its list
 * position, the chosen title and onBannerClicked.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.material3.i0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.melnolor.account.affiliate.composables.AffiliateShopContent
import com.norvotec.refactormodel.RestTextBanner
import shapes.surfaceShape

internal class TextBannerRowBuilder(
    private val banners: List<RestTextBanner>,
    private val itemPadding: Dp,
    private val endSpacing: Dp,
    private val onBannerClicked: (SmallBanner, Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(count = banners.size) { index ->
            val textBanner = banners[index]
            // orEmpty turns a null shortTitle into "" so takeIf rejects both null and empty, e.g.
            // shortTitle "" with title "Sale" yields "Sale"; the check below also covers a null
            // title.
            val title = textBanner.shortTitle.orEmpty().takeIf { it.isNotEmpty() } ?: textBanner.title
            // Banners without any title render an empty box.
            if (title.isNullOrEmpty()) {
                Box(modifier = Modifier) {}
            } else {
                // itemPadding sets the border stroke width here, while endSpacing is the start
                // padding before each surface.
                Surface(
                    modifier = Modifier.padding(start = endSpacing),
                    shape = surfaceShape,
                    color = i0_2.a.current.p,
                    border = BorderStroke(
                        width = itemPadding,
                        color = i0_2.a.current.q
                    )
                ) {
                    AffiliateShopContent(
                        textBanner, index, title, onBannerClicked
                    )
                }
            }
        }

        // endSpacing also pads the end after the last item, matching the start padding given to
        // every surface.
        lazyRow.item {
            Spacer(modifier = Modifier.padding(end = endSpacing))
        }
    }
}
