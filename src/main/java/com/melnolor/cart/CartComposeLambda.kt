package com.melnolor.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import common.AppUtils

/**
 * The shared instances below choose their body by index; the scope argument is never read.
 */
class CartComposeLambda(val index: Int) : Function3<Any?, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // changed and 0x51 equals 16 only when, of bits 0x51, just 0x10 is set; only then,
                // while the composer is skipping, is the group skipped instead of recomposed. The
                // label is shown as text in the theme's default style.
                if ((((changed and 0x51) != 16) || !composer.skipping)) { androidx.compose.material3.G3_2.b(AppUtils.getStringRes(composer, 2132017927), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) } else { composer.skipToGroupEnd() }
            }
            1 -> {
                // This branch composes on every call and never checks for skipping.
                androidx.work.impl.model.f_2.f(null, true, composer, 0b110000, 0x1)
            }
            else -> {
                if ((((changed and 0x51) != 16) || !composer.skipping)) { androidx.compose.material3.j_2.b(null, 0x8, (composer.consume(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).n, composer, 0b110000, 0x1) } else { composer.skipToGroupEnd() }
            }
        }
    }

    companion object {
        @JvmField
        val BUTTON_CONTENT = CartComposeLambda(0)

        @JvmField
        val ANIMATED_VISIBILITY_CONTENT = CartComposeLambda(1)

        @JvmField
        val ITEM_CONTENT = CartComposeLambda(2)
    }
}
