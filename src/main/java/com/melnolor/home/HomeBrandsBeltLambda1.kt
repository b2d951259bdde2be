/*
 * Renders one brand tile for a TileItem, using the same change check as the banner tile. It wraps
 * Modifier through g_2.e, then l1_2.p with 150f by 60f, then a.u with 8f. It builds an image
 * request from the item's URL with a placeholder and passes it, with the content description and
 * h_2.b, to b_2.a.
 */
package com.melnolor.home

import android.content.Context
import androidx.compose.foundation.layout.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j0_2
import images.ResourceUtils
import model.TileItem

@Suppress("UnusedReceiverParameter")
internal object HomeBrandsBeltLambda1 : (TileItem, Int, Composer, Int) -> Unit {
    override fun invoke(
        item: TileItem,
        `$index`: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var dirty = `$changed`
        // g(item) is consulted only when bits 0b1110 of $changed are clear, adding 0b0100 on true
        // and 0b0010 on false.
        if ((`$changed` and 0b1110) == 0) {
            dirty = dirty or if ((`$composer` as o_2).g(item)) 0b0100 else 0b0010
        }
        // Example: $changed 0x80 with g false gives 0x82, which masks with 0x28b to 130, so E()
        // decides. Setting bit 0x01 or 0x08 makes the mask differ, and the tile is drawn.
        if ((dirty and 0x28b) == 130 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        val modifier = androidx.compose.foundation.layout.a.u(
            l1_2.p(
                androidx.compose.foundation.g_2.e(
                    Modifier,
                    androidx.compose.ui.graphics.r.e,
                    androidx.compose.ui.graphics.z_2.a_2,
                ),
                150f,
                60f,
            ),
            8f,
        )
        val localContext = j0_2.b
        val context = (`$composer` as o_2).m(localContext) as Context
        val request = coil.request.g_2(context).apply {
            // Here b() runs before c is set, the reverse of the banner tile, and the URL goes in
            // with no null fallback.
            b()
            c = item.imageUrl()
            // The placeholder is passed as the literal 2131165498, where the banner tile uses an
            // R.drawable constant.
            ResourceUtils.placeholder(this, 2131165498, `$composer`)
        }.a()
        androidx.compose.ui.text.platform.extensions.b_2.a(
            request,
            item.contentDescription,
            modifier,
            androidx.compose.ui.layout.h_2.b,
            `$composer`,
            1572872,
            952,
        )
    }
}
