/*
 * Splits a banner list into rows of SmallBanner, each keeping its position in the whole list, so a
 * row item can find its painter in the painters list kept alongside. The row sizes come from a
 * fixed table keyed by the banner count.
 */
package com.melnolor.list.headers

import androidx.compose.ui.graphics.painter.Painter
import com.norvotec.refactormodel.RestBanner

internal class BannerRowLayout(
    banners: ArrayList<RestBanner>,
    painters: ArrayList<Painter>,
) {
    internal val painters: List<Painter> = painters

    internal val rows: List<List<SmallBanner>>

    init {
        // Number of banners in each row, chosen by the total banner count
        val spans = when(banners.size) {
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

        var i = 0

        // A running offset hands each row the next span of banners; for example, 7 banners give
        // spans 3 and 4, so the second row covers banners 3 to 6 with painterIndex 3 to 6. Counts
        // that reach the else branch take at most the first 15 banners.
        rows = spans.map { span ->
            val tmpI = i
            i += span

            banners.subList(tmpI, i)
                .mapIndexed { index, banner ->
                    SmallBanner(
                        banner = banner,
                        painterIndex = index + tmpI,
                    )
                }
        }
    }
}
