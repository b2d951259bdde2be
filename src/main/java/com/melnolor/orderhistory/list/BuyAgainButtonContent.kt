package com.melnolor.orderhistory.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.k_2
import com.melnolor.R
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.compose.composables.MelnolorComposablesKt
import com.melnolor.views.MelnolorButtonIconStyle
import com.melnolor.views.MelnolorButtonVariant
import kotlin.jvm.internal.Lambda

internal class BuyAgainButtonContent(
    private val buttonState: BuyAgainButtonState,
    private val buyAgain: (String) -> Unit,
    private val productSku: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) {
        // Skips the content when nothing changed and the composer may skip
        if ((changed and 0xb) == 2) {
            // The mask 0xb keeps bits 0, 1 and 3: changed 2 or 6 gives 2 and may skip, while 3
            // gives 3 and always runs the body.
            val composerImpl = content as o_2
            if (composerImpl.E()) {
                composerImpl.Y()
                return
            }
        }
        val baseModifier = k_2.c
        // First state shows the active button, second the inactive one, any other state shows nothing
        when (buttonState.ordinal) {
            // Opens two groups with e0 and closes both with v(false): one after the stored action,
            // one after MelnolorButton.
            0 -> {
                val composerImpl = content as o_2
                composerImpl.e0(-197990239)
                // Reuses the click action while buyAgain and productSku stay the same
                composerImpl.e0(-197990196)
                // or does not short-circuit, so g(productSku) runs even after i(buyAgain) returns
                // true.
                val inputsChanged = composerImpl.i(buyAgain) or composerImpl.g(productSku)
                var onClick = composerImpl.I()
                // The action is rebuilt and stored when an input changed or I() returned i_2.a;
                // otherwise the stored instance is reused.
                if (inputsChanged || onClick === i_2.a) {
                    onClick = BuyAgainButtonAction(
                        buyAgain = buyAgain,
                        productSku = productSku,
                    )
                    composerImpl.p0(onClick)
                }
                val action = onClick as () -> Unit
                composerImpl.v(false)
                MelnolorComposablesKt.MelnolorButton(
                    action,
                    androidx.compose.foundation.layout.a.w(baseModifier, 0.0f, 4, 1),
                    false,
                    MelnolorButtonIconStyle(
                        MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary,
                        R.drawable.ic_plus,
                    ),
                    MelnolorButtonWidthPolicy.Wrap,
                    OrderLineItemButtonLabels.buyAgain,
                    composerImpl,
                    221232,
                    4,
                )
                composerImpl.v(false)
            }

            // Same modifier, icon and width as the active button, but a no-op action and the
            // addedToCart label, so tapping does nothing.
            1 -> {
                val composerImpl = content as o_2
                composerImpl.e0(-197989770)
                val modifier = androidx.compose.foundation.layout.a.w(baseModifier, 0.0f, 4, 1)
                val leadingIcon = MelnolorButtonIconStyle(
                    MelnolorButtonVariant.MelnolorButtonColorVariant.BrandPrimary,
                    R.drawable.ic_plus,
                )
                val widthPolicy = MelnolorButtonWidthPolicy.Wrap
                MelnolorComposablesKt.MelnolorButton(
                    BuyAgainButtonEmptyAction,
                    modifier,
                    false,
                    leadingIcon,
                    widthPolicy,
                    OrderLineItemButtonLabels.addedToCart,
                    composerImpl,
                    221622,
                    0,
                )
                composerImpl.v(false)
            }

            else -> {
                val composerImpl = content as o_2
                composerImpl.e0(-197989332)
                // Nothing is drawn, yet a group is still opened and closed, keeping each branch's
                // e0 and v(false) calls paired.
                composerImpl.v(false)
            }
        }
    }
}
