/*
 * Builds the checkout screen's Compose content as three nested layers chosen by switchId. Any id
 * other than 0 or 1 provides the dialog as the back-press dispatcher owner and the view model's
 * analytics as composition locals, then composes layer 1. Layer 1 wraps layer 0 in the app theme,
 * and layer 0 hosts the checkout view model. Each layer creates the next one as a new instance
 * with the same fragment.
 */
package com.melnolor.checkout

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import com.google.android.material.bottomsheet.BottomSheetDialog
import locals.LocalCheckoutAnalytics
import app.melnolor.util.MelnolorAppUtils

class CheckoutComposeLambda(private val fragment: CheckoutFragment, private val switchId: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                // Skips only when the masked flags equal 0b0010 and the composer is skipping:
                // changed 2 masks to 2 and may skip, while changed 3 masks to 3 and always
                // composes.
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    CheckoutComposables.ViewModelHost(fragment.checkoutViewModel, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    MelnolorAppUtils.MelnolorThemeWrapper(
                        composableLambda(composer, 318214676, true, CheckoutComposeLambda(fragment, 0)),
                        composer,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    // Fails if the fragment has no dialog or its dialog is not a
                    // BottomSheetDialog.
                    val dialog = fragment.dialog as BottomSheetDialog
                    CompositionLocalProvider(
                        arrayOf(
                            LocalOnBackPressedDispatcherOwner provides dialog,
                            LocalCheckoutAnalytics provides fragment.checkoutViewModel.checkoutAnalytics,
                        ),
                        composableLambda(composer, 879914527, true, CheckoutComposeLambda(fragment, 1)),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
