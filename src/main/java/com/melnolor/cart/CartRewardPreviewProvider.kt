/*
 * Feeds two sample states to the reward row preview, together covering both tint branches and both
 * subtitle cases.
 */
package com.melnolor.cart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnolor.R
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class CartRewardPreviewProvider : PreviewParameterProvider<CartRewardState> {
    override val values: Sequence<CartRewardState> = sequenceOf(
        CartRewardState(
            icon = R.drawable.ic_reward_credit,
            titleHtml = "You'll earn ${"$23.0"} Rewards Credit",
            iconTintPrimary = true,
            subtitle = null
        ),
        CartRewardState(
            icon = R.drawable.ic_qantas_point,
            titleHtml = "Earning points to Qantas FF Account: 123455",
            iconTintPrimary = false,
            subtitle = "Earn 1 Qantas point per $2 spent on all products in this order!"
        )
    )

}
