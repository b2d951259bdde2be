/*
 * Calls bannerRow with the stored banners and click callback, passing along the composer it
 * receives.
 */
package com.melnolor.list.headers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.norvotec.refactormodel.RestBanner

// Recomposes the banner row with the captured arguments.
internal class BannerSectionContent(private val changedFlags: Int, private val variant: Int, private val banners: List<RestBanner>, private val onBannerClicked: (RestBanner, Int) -> Unit) :
     Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // 1 is ORed into changedFlags before it passes through updateChangedFlags; variant 0
            // and any other value lead to this same bannerRow call.
            0 -> bannerRow(updateChangedFlags(changedFlags or 1), composer,
                banners,
                onBannerClicked)
            
            else -> bannerRow(updateChangedFlags(changedFlags or 1), composer,
                banners,
                onBannerClicked)
            
        }
    }
}
