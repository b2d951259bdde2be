/*
 * Supplies Compose previews of the credits screen with two states: one populated sample and null.
 */
package com.melnolor.account.credit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norvotec.refactormodel.RestCreditDetails

internal class AccountCreditsParameterProvider : PreviewParameterProvider<RestCreditDetails?> {
    /**
     * The first value has two items, so the list branch renders, and its 100.0 + 20.0 item
     * balances add up to the 120.0 total; null drives the empty state, because null details count
     * as having no items.
     */
    override val values = sequenceOf(
        RestCreditDetails(
            balance = 120.0,
            items = listOf(
                RestCreditDetails.RestCreditRecentItem(
                    expiry = "03 Jun 2023",
                    balance = 100.0,
                    name = "Example First Reward Credit"
                ),
                RestCreditDetails.RestCreditRecentItem(
                    expiry = "12 Dec 2024",
                    balance = 20.0,
                    name = "Example Test Credit"
                )
            )
        ),
        null
    )
}
