/*
 * Renders one banner-belt tile for a TileItem. After a check on what changed, it builds an image
 * request from the item's URL with a placeholder drawable. It passes that request, the item's
 * content description and a modifier from l1_2.o with 150f to b_2.a.
 */
package com.melnolor.home

import android.content.Context
import androidx.compose.foundation.layout.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j0_2
import com.melnolor.R
import images.ResourceUtils
import model.TileItem

@Suppress("UnusedReceiverParameter")
internal object HomeBannerBeltLambda1 : (TileItem, Int, Composer, Int) -> Unit {
    override fun invoke(
        item: TileItem,
        `$index`: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var dirty = `$changed`
        // The item is compared through g(item) only when the caller left bits 0b1110 clear: true
        // adds 0b0100 to dirty and false adds 0b0010.
        if ((`$changed` and 0b1110) == 0) {
            dirty = dirty or if ((`$composer` as o_2).g(item)) 0b0100 else 0b0010
        }
        // Example: $changed 0x80 with g false gives dirty 0x82, which masks with 0x28b to 130, so
        // E() decides the early return. With g true, dirty is 0x84, which masks to 0x80, so the
        // tile is drawn.
        if ((dirty and 0x28b) == 130 && (`$composer` as o_2).E()) {
            (`$composer` as o_2).Y()
            return
        }
        val modifier = l1_2.o(Modifier, 150f)
        val localContext = j0_2.b
        val context = (`$composer` as o_2).m(localContext) as Context
        val request = coil.request.g_2(context).apply {
            // A null URL falls back to an empty string before b() and the placeholder step run.
            c = item.imageUrl() ?: ""
            b()
            ResourceUtils.placeholder(
                this,
                R.drawable.product_tile_image_example,
                `$composer`,
            )
        }.a()
        androidx.compose.ui.text.platform.extensions.b_2.a(
            request,
            item.contentDescription,
            modifier,
            androidx.compose.ui.layout.h_2.a,
            `$composer`,
            1573256,
            952,
        )
    }
}
