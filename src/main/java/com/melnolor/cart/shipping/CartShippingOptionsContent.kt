package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.f0_2
import androidx.glance.appwidget.protobuf.E0_2
import app.adapter.CallbackDispatcher
import app.util3.getParcelableArrayListCompat
import com.melnolor.cart.CartFragment
import com.melnolor.compose.composables.AppTheme

/**
 * Kind 2 provides the CartFragment local around kind 1, kind 1 wraps kind 0 in AppTheme, and kind
 * 0 draws the sheet.
 */
class CartShippingOptionsContent(
    val fragment: CartShippingOptionsFragment,
    val kind: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$changed`: Int
    ) {
        when (kind) {
            0 -> {
                // Skips when the masked flags equal 2 and the composer allows skipping; each kind
                // applies the same check.
                if (`$changed` and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A missing "options" entry gives an empty list, and a missing title or
                    // learn-more text gives an empty string.
                    val argumentsVal = fragment.requireArguments()
                    val options =
                        getParcelableArrayListCompat(
                            argumentsVal,
                            "options",
                            CartShippingOptionItem::class.java
                        ) ?: emptyList()
                    E0_2.h(
                        options,
                        fragment.requireArguments().getString("title") ?: "",
                        fragment.requireArguments().getString("learn_more_text") ?: "",
                        CallbackDispatcher(fragment, 19),
                        fragment::dismiss,
                        composer,
                        8
                    )
                }
            }

            1 -> {
                if (`$changed` and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppTheme(
                        composableLambda(composer, -2007112556, true, CartShippingOptionsContent(fragment, 0)),
                        composer,
                        6
                    )
                }
            }

            else -> {
                if (`$changed` and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val parentFragment = fragment.parentFragment
                    // Throws when there is no parent fragment or it is not a CartFragment.
                    CompositionLocalProvider(
                        f0_2.o provides (parentFragment as CartFragment).providedLocalValue(),
                        composableLambda(composer, -1788632151, true, CartShippingOptionsContent(fragment, 1)),
                        composer,
                        56
                    )
                }
            }

        }
    }
}
