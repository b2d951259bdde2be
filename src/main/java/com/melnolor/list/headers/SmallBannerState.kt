package com.melnolor.list.headers

import coil.compose.AsyncImagePainter
import com.norvotec.refactormodel.RestBanner

/**
 * painters must match banners by position, because each painterIndex indexes this list.
 */
class SmallBannerState(banners: List<RestBanner>, val painters: List<AsyncImagePainter>) {

    val rows: List<List<SmallBanner>> = groupIntoRows(banners)

    /**
     * Needs at least one banner, since zero falls to the else branch and subList would go out of
     * range.
     */
    private fun groupIntoRows(banners: List<RestBanner>): List<List<SmallBanner>> {
        var start = 0
        return bannersPerRow(banners.size)
            .map { size ->
                val rowBanners = banners.subList(start, start + size)
                // Adding start makes the index global: with 7 banners, the second row gets indices
                // 3 to 6.
                rowBanners.mapIndexed { index, banner ->
                    SmallBanner(banner, index + start)
                }.also { start += size }
            }
    }

    // Returns a list where each value is the number of banners for each row.
    // The sum equals the number of banners up to fifteen; any further banners are left out.
    private fun bannersPerRow(numBanners: Int) =
            when (numBanners) {
                1 -> listOf(1)
                2 -> listOf(2)
                3 -> listOf(3)
                4 -> listOf(4)
                5 -> listOf(5)
                6 -> listOf(3, 3)
                7 -> listOf(3, 4)
                8 -> listOf(4, 4)
                9 -> listOf(4, 5)
                10 -> listOf(5, 5)
                11 -> listOf(3, 4, 4)
                12 -> listOf(4, 4, 4)
                13 -> listOf(1, 4, 4, 4)
                14 -> listOf(4, 5, 5)
                else -> listOf(5, 5, 5)
            }

}
