/*
 * Wraps a benefits composable call in a Function2<Composer, Int, Unit> object that holds the link
 * and terms callbacks, remote config and benefits state, so the call can be run later with a
 * Composer. invoke picks which composable to draw from variant.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.config.RemoteConfigRepository

class BenefitsDialogLambda(
    private val onKfLinkClick: () -> Unit,
    private val showTermsDialog: (String) -> Unit,
    private val config: RemoteConfigRepository,
    private val state: ProductDetailMelnolorFirstBenefitsState,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The low bit is set on the stored flags before updateChangedFlags adjusts them, and the
        // result goes to the composable as changed1; the incoming p2 is ignored.
        val tmp = updateChangedFlags(flags or 1)
        // variant 0 draws KfBenefitsCard, and any other value draws KfBenefitsJoinBanner. The card
        // gets showTermsDialog as onCreditOfferClick.
        when (variant) {
            0 -> KfBenefitsCard(
                onKfLinkCLick = onKfLinkClick,
                onCreditOfferClick = showTermsDialog,
                config = config,
                state = state,
                composer = p1,
                changed1 = tmp
            )

            else -> KfBenefitsJoinBanner(
                onKfLinkCLick = onKfLinkClick,
                showTermsDialog = showTermsDialog,
                config = config,
                state = state,
                composer = p1,
                changed1 = tmp
            )
        }
    }
}
