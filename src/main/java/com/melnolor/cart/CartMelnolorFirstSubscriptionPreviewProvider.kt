/*
 * Builds two cart first-subscription preview states that differ only in which option is selected;
 * every other field holds fixed sample text, prices and benefits with no-op click handlers.
 */
package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.compose.composables.KfShippingBenefit
import com.melnolor.compose.composables.ShippingBenefit

internal class CartMelnolorFirstSubscriptionPreviewProvider : PreviewParameterProvider<CartMelnolorFirstSubscriptionState> {
    /**
     * Maps true then false into states; the refusal option receives !selected, so the two options
     * are never both selected, e.g. true gives the k1 option selected and the refusal option
     * unselected.
     */
    override val values: Sequence<CartMelnolorFirstSubscriptionState>
        get() = sequenceOf(true, false).map { selected ->
            CartMelnolorFirstSubscriptionState(
                k1SelectOption = SelectionState(
                    titleHtml = "Save an extra <b>$13.33</b> with <img alt=\"Melnolor First\" />",
                    selected = selected,
                    onClick = {},
                ),
                noK1SelectOption = RefusedSelectionState(!selected, {}, true, "No thanks", "No thanks"),
                subTitle = "FREE 14 day trial. Ongoing $59 / year. Cancel anytime.",
                footNoteHtml = "Learn more about <span style='color: secondary'><u>Melnolor First</u></span>",
                kfBenefits = KfBenefits(ShippingBenefit("Free shipping", KfShippingBenefit.FreeShipping), "$13.33", true, "$5.00", true, ""),
                promoPillTitle = "",
            )
        }
}
