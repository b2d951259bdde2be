package com.melnolor.account.credit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norvotec.refactormodel.RestCreditDetails

private class AccountCreditsParameterProvider : PreviewParameterProvider<RestCreditDetails?> {
    /**
     * Yields two previews: details whose recent items 100.0 + 20.0 match the 120.0 total, and
     * null, which the screen also receives when no credits exist.
     */
    override val values = sequenceOf(
        RestCreditDetails(
            totalAvailableCredit = 120.0,
            recentCreditItems = listOf(
                RestCreditDetails.RestCreditRecentItem(
                    expiryDate = "03 Jun 2023",
                    creditAmount = 100.0,
                    name = "Example First Reward Credit"
                ),
                RestCreditDetails.RestCreditRecentItem(
                    expiryDate = "12 Dec 2024",
                    creditAmount = 20.0,
                    name = "Example Test Credit"
                )
            )
        ),
        null
    )
}
