/*
 * Renders a banner item's image through coil in one of two layouts chosen by variant, reading the
 * Context from LocalContext to build the image request. Variant 0 uses o0_2.n with 150 and the
 * product placeholder. Variant 1 stacks i_2.e, o0_2.o with 150 and 60, and k_2.p with 8, and uses
 * the banner placeholder. The index argument is never read.
 */
package com.melnolor.home

import android.content.Context
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.graphics.t
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.platform.LocalContext
import coil.compose.b_2
import coil.request.h_2
import com.melnolor.R
import com.melnolor.utils.ViewUtils
import query.BannerItem

class ProductImage(val variant: Int) : Function4<BannerItem, Int, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(item: BannerItem, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the low bits of changed are zero, the composer is asked whether item
                // changed, adding 4 if so and 2 if not. For example, changed 0 with an unchanged
                // item gives 2, and 2 and 0x28b is 2, not 130, so the image is drawn.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
                if ((dirty and 0x28b) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = o0_2.n(Modifier, 150)
                    val context: Context = composer.consume(LocalContext)
                    val builder = h_2(context)
                    val url = item.imageUrl
                    // A null URL becomes an empty string here, while variant 1 passes imageUrl as
                    // it is.
                    builder.c = url ?: ""
                    builder.b()
                    ViewUtils.applyPlaceholder(builder, R.drawable.placeholder_product, composer)
                    b_2.a(builder.a(), item.contentDescription, modifier, g_2.a, composer, 1573256, 952)
                }
            }
            else -> {
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
                if ((dirty and 0x28b) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = k_2.p(o0_2.o(i_2.e(Modifier, t.e, C_2.a), 150, 60), 8)
                    val context: Context = composer.consume(LocalContext)
                    val builder = h_2(context)
                    builder.b()
                    builder.c = item.imageUrl
                    ViewUtils.applyPlaceholder(builder, R.drawable.placeholder_banner_default, composer)
                    b_2.a(builder.a(), item.contentDescription, modifier, g_2.b, composer, 1573256, 952)
                }
            }
        }
    }

    companion object {
        @JvmField
        val banner = ProductImage(0)

        @JvmField
        val compact = ProductImage(1)
    }
}
