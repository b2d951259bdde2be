/*
 * Supplies a TopAppBar titled from R.string.affiliate_shop_statistics_title with
 * NavigationIcons.Cross, handing it the NavigationManager read from LocalNavigationManager at
 * composition time.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle

internal object AffiliateShopStatisticsScreenLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            val change = p_2.a_2
            // If the last mask lists defaulted parameters as in the text calls, 2008 sets bits 3,
            // 4 and 6 to 10, so the first three arguments and the false at index 5 are passed
            // explicitly and the rest take defaults.
            TopAppBar(
                TopAppBarTitle(
                    kotlin.reflect.full.a.c0(
                        R.string.affiliate_shop_statistics_title,
                        composer,
                    ),
                ),
                NavigationIcons.Cross,
                composer.consume(LocalNavigationManager) as NavigationManager,
                null,
                null,
                false,
                null,
                false,
                0L,
                null,
                null,
                composer,
                197168,
                0,
                2008,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
