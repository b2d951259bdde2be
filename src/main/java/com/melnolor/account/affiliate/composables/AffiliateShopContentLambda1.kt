/*
 * Draws the text from R.string.button_share_my_shop as a composable body with no state of its own.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.R

internal object AffiliateShopContentLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only for a skipping composer whose changed bits mask to 2; e.g. 2 and 0xB = 2 may
        // skip, while 8 and 0xB = 8 draws the text.
        if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            val change = p_2.a_2
            // Text with only the string set; the last mask leaves every other parameter at its default.
            b7_2.b(
                kotlin.reflect.full.a.c0(R.string.button_share_my_shop, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x0001FFFE,
            )
        } else {
            // Skipping reuses the text emitted on the last run.
            composer.skipToGroupEnd()
        }
    }
}
