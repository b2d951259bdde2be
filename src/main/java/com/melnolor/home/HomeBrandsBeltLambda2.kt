/*
 * Previews WishlistRepository.brandBelt with ten IndexItem values indexed 0 to 9 and two callbacks
 * that ignore both arguments. Its modifier is made from n0_2.a(), read through the composer, plus
 * a.u with 16f, and it passes flags 440 and 0.
 */
package com.melnolor.home

import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import com.melnolor.utils.IndexItem

internal object HomeBrandsBeltLambda2 : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // When the masked bits equal 0b0010, as for $changed 2 or 6, E() decides whether Y() runs.
        // If it does, the preview returns with nothing drawn.
        if ((`$changed` and 0b1011) == 0b0010 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        val items = List(10) { IndexItem(it) }
        WishlistRepository.brandBelt(
            items,
            { _, _ -> },
            { _, _ -> },
            androidx.compose.foundation.layout.a.u(
                androidx.compose.foundation.g_2.e(
                    Modifier,
                    ((`$composer` as o_2).m(p0_2.a) as n0_2).a(),
                    androidx.compose.ui.graphics.z_2.a_2,
                ),
                16f,
            ),
            `$composer`,
            440,
            0,
        )
    }
}
