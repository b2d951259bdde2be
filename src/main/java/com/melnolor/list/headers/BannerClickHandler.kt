/*
 * Fixes a banner and its position so the two-argument callback can run as a no-argument function.
 */
package com.melnolor.list.headers

import com.norvotec.refactormodel.RestBanner

class BannerClickHandler(
    val onBannerClicked: (RestBanner, Int) -> Unit,
    val banner: RestBanner,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        onBannerClicked(banner, position)
    }
}
